package com.garvalio.zhaobiao.bean;

import java.util.List;

/**
 * Calculator category with its sub-items.
 */
public class TestFirstData {
    private String name;
    private List<TestSecondData> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TestSecondData> getList() {
        return list;
    }

    public void setList(List<TestSecondData> list) {
        this.list = list;
    }
}
