/*
 * Holds one publication row: id, type, title, topNums, seeNum, city, sec and topStatus, all
 * strings with plain accessors and no checks.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * My publication row (mine/issue, under "message"); topStatus "1"/"2".
 */
public class MyPushM implements Serializable {
    private String id;
    private String type;
    private String title;
    /**
     * topNums is text, so arithmetic with it needs parsing and a null check.
     */
    private String topNums;
    private String seeNum;
    private String city;
    private String sec;
    /**
     * Nothing here limits topStatus to the two codes, so an unexpected value or null passes
     * through unchanged.
     */
    private String topStatus;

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

    public String getTopNums() {
        return topNums;
    }

    public void setTopNums(String topNums) {
        this.topNums = topNums;
    }

    public String getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(String seeNum) {
        this.seeNum = seeNum;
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

    public String getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(String topStatus) {
        this.topStatus = topStatus;
    }
}
