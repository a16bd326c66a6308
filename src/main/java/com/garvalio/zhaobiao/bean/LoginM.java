/*
 * Holds the uid, password, userAccessToken and isFinish strings of a login answer; each setter
 * overwrites its field with no checks.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Login answer (login/login, also read from mine/personage for the token).
 */
public class LoginM implements Serializable {
    private String uid;
    private String password;
    private String userAccessToken;
    /**
     * isFinish is text, not a boolean, so callers compare it as a string and must allow for null.
     */
    private String isFinish;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public void setUserAccessToken(String userAccessToken) {
        this.userAccessToken = userAccessToken;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
