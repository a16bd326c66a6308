/*
 * Holds one footprint row in two levels: addr on the outer object and everything else in a nested
 * InfoBean. The nested bean carries avatar, rname and company alongside title, detail, cname,
 * seeNum, browse and time, all strings that start as null. Its field set matches neither
 * MyFootM1.InfoBean nor MyCllectM.InfoBean, so each row kind keeps its own type.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Footprint row (mine/history type 5, resource sharing).
 */
public class MyFootM implements Serializable {
    private String addr;
    /**
     * Null until setInfo runs, and every field of the footprint except addr lives behind it, so
     * callers check it before reading any item field.
     */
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

    /**
     * Its fields overlap TTenderM's (id, avatar, company, type, rname, detail, seeNum, time,
     * cname), but it is a separate type, so converting between them means copying field by field.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String type;
        private String avatar;
        private String rname;
        private String company;
        private String detail;
        private String title;
        private String cname;
        private String seeNum;
        private String browse;
        private String time;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getSeeNum() {
            return seeNum;
        }

        public void setSeeNum(String seeNum) {
            this.seeNum = seeNum;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
