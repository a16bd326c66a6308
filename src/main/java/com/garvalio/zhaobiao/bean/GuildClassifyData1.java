/*
 * Serializable id and name pair with plain accessors and no checks. It has the same fields as
 * CateM but is a separate type.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Industry category of mine/push ("cate").
 */
public class GuildClassifyData1 implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
