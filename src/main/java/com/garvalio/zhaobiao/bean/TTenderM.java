/*
 * Holds one list row as a single flat object with no nested beans: id, avatar, isPublic, company,
 * type, rname, detail, seeNum, cityName, time and cname, all strings.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Resource-sharing list row (ttender/lists).
 */
public class TTenderM implements Serializable {
    private String id;
    private String avatar;
    /**
     * isPublic is a String, so tests on it compare text and must allow for null, which is its
     * value until setIsPublic runs.
     */
    private String isPublic;
    private String company;
    private String type;
    private String rname;
    private String detail;
    private String seeNum;
    /**
     * The field is cityName here, whereas IndustryM and MyPushM use city, so code that reads
     * several row types needs the right getter for each.
     */
    private String cityName;
    /**
     * time is stored as given; no parsing or formatting happens in this class.
     */
    private String time;
    private String cname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(String seeNum) {
        this.seeNum = seeNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
