/*
 * Holds a single name string for one announcement type, stored and returned as given with no
 * checks.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Announcement type from ztender/type.
 */
public class HomeTab1TypeData implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
