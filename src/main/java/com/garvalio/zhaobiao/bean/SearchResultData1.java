/*
 * Holds one search row with id, type, title, seeNum, province, vip and zb_coin strings. Unlike
 * SearchResultData, it has no nested objects.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Search row of rank 5 (tenders).
 */
public class SearchResultData1 implements Serializable {
    private String id;
    private String type;
    private String title;
    private String seeNum;
    private String province;
    /**
     * vip and zb_coin are kept as text, so callers that branch on vip or add up zb_coin must parse
     * them and handle null.
     */
    private String vip;
    private String zb_coin;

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

    public String getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(String seeNum) {
        this.seeNum = seeNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getZb_coin() {
        return zb_coin;
    }

    public void setZb_coin(String zb_coin) {
        this.zb_coin = zb_coin;
    }
}
