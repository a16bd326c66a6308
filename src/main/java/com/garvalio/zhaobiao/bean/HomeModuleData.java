/*
 * Serializable name and img pair for one tile, both Strings with plain accessors and no checks.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * One home tile from index/nav.
 */
public class HomeModuleData implements Serializable {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
