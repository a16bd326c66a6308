/*
 * Holds one message row: id, title, createTime and read, all strings stored and returned as given.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * System / platform message row; read "1" = read.
 */
public class MyMsgM implements Serializable {
    private String id;
    private String title;
    private String createTime;
    /**
     * Null before setRead runs, so a check written as "1".equals(getRead()) avoids a
     * NullPointerException.
     */
    private String read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
