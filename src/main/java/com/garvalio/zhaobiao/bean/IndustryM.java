/*
 * Holds one row of an article list: id, type, title, browse, city and sec as strings, plus nested
 * user and userinfo objects. Its nested classes are separate types from those in IndustryDetailM
 * even though their fields match, and both are Serializable like the outer class, so a whole row
 * can go through Java serialization.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Article list row (industry, studio, join-investment lists).
 */
public class IndustryM implements Serializable {
    private String id;
    private String type;
    private String title;
    /**
     * browse is a String, so sorting rows by it needs parsing first; as plain strings "10" sorts
     * before "9".
     */
    private String browse;
    private String city;
    private String sec;
    private UserBean user;
    private UserinfoBean userinfo;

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

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Its fields match IndustryDetailM.UserBean, but the two are unrelated types, so a value from
     * one cannot be assigned to the other without copying.
     */
    public static class UserBean implements Serializable {
        private String img;
        private String type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Null until setUserinfo is called, so callers must check getUserinfo() before reading
     * realname or company.
     */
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
