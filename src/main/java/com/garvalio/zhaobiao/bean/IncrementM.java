/*
 * Carries the num, money and validTime strings of one member rule; each setter stores whatever it
 * receives, so null or non-numeric text passes through unchanged.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Member rule: "top" (top placement) or "public" (open contact info) of member/index.
 */
public class IncrementM implements Serializable {
    /**
     * All three values are Strings, so any arithmetic on them needs the caller to parse them and
     * to allow for null before a setter has run.
     */
    private String num;
    private String money;
    private String validTime;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
