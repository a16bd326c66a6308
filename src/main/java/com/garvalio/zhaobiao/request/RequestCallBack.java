package com.garvalio.zhaobiao.request;

/**
 * Answer of one request made through RequestUtil, delivered on the main thread.
 * code is the server's status (900 = success, 100307 = token invalid) or -1 when the request
 * failed; body is the payload text or a readable message, never null.
 */
public interface RequestCallBack {
    void response(int code, String body);
}
