/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): the
 * answer to an asynchronous call such as EMClient.login().
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
