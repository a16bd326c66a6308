/*
 * Stand-in for Umeng push (plain stand-in; the push service is not rebuilt): the answer to
 * PushAgent.register().
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
