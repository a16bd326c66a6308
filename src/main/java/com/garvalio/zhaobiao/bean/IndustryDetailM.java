/*
 * Holds one article's detail as flat string fields plus two nested objects: one for an image and
 * type, and one for a real name and company. The outer object keeps references to these nested
 * beans, and a getter returns the same instance its setter received, so changes made through it
 * show in the parent. Every class here implements Serializable, including both nested ones, so the
 * whole graph can go through Java serialization. Fields start as null and no setter checks its
 * input.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Article detail (industry, studio and join-investment details).
 */
public class IndustryDetailM implements Serializable {
    private String id;
    private String user_id;
    private String title;
    private String intro;
    private String tel;
    /**
     * Kept as a String rather than a boolean, so any test on it must compare text and handle null.
     */
    private String isPublic;
    private String city;
    /**
     * browse and collect hold numbers as text; nothing here parses them or keeps them
     * non-negative.
     */
    private String browse;
    private String collect;
    private String detail;
    private String require;
    private String site;
    private String name;
    private String partner;
    /**
     * Null until setUser is called, so reading getUser().getImg() needs a null check first.
     */
    private UserBean user;
    private UserinfoBean userinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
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
     * Scoped to this class, so it is a different type from the same-named nested classes in the
     * other beans even where the fields match; an instance cannot be assigned across without
     * copying.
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
     * Kept apart from UserBean: realname and company live here while img and type live there, so
     * showing a poster's full details needs both objects.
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
