/*
 * Wraps one collected item in two levels. addr sits on the outer object. The item itself, with id,
 * type, title, realname, browse, seeNum, time and cname, sits in a nested Serializable InfoBean.
 * Callers reach the item through getInfo(), which returns the same object passed to setInfo.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * My collect row (mine/collect): addr plus the collected item.
 */
public class MyCllectM implements Serializable {
    private String addr;
    private InfoBean info;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String id;
        /**
         * type is kept as a String with no checked set of values, so callers that branch on it
         * compare text.
         */
        private String type;
        private String title;
        private String realname;
        /**
         * browse and seeNum are both Strings; nothing here parses them or relates one to the
         * other.
         */
        private String browse;
        private String seeNum;
        /**
         * time is stored as given with no parsing, so any date handling is left to the caller.
         */
        private String time;
        private String cname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getSeeNum() {
            return seeNum;
        }

        public void setSeeNum(String seeNum) {
            this.seeNum = seeNum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
