/*
 * Holds a nickname, an image value and a creation time, all as strings.
 */
package com.garvalio.zhaobiao.bean;

public class YaoQingData {
    private String nickname;
    private String img;
    private String createTime;
}
