/*
 * Serializable id and title pair with plain accessors. Its label field is title rather than name,
 * so it does not match CateM's shape.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Industry category of mine/myCompany ("cate").
 */
public class GuildClassifyData implements Serializable {
    private String id;
    private String title;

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
}
