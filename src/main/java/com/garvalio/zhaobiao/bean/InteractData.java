/*
 * Holds one interaction entry: a createTime, a value text and an img, plus a nested Serializable
 * userinfo object carrying realname and company.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Interaction message row (read/interact).
 */
public class InteractData implements Serializable {
    /**
     * Stored exactly as set; nothing here parses or formats it, so its layout is whatever the
     * setter was given.
     */
    private String createTime;
    private String value;
    private String img;
    /**
     * Null until set; calling getUserinfo().getRealname() on an entry that lacks it throws
     * NullPointerException.
     */
    private UserinfoBean userinfo;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoBean implements Serializable {
        private String realname;
        private String company;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
