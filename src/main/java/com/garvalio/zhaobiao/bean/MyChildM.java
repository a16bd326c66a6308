/*
 * Holds one sub-account row: an img string and a nested Serializable info object with realname and
 * company.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Sub-account row (mine/son_account).
 */
public class MyChildM implements Serializable {
    private String img;
    /**
     * Null until setInfo is called, so reading getInfo().getRealname() needs a null check first;
     * getInfo returns the same object that was passed in.
     */
    private InfoBean info;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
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
