package com.garvalio.zhaobiao.bean;

/**
 * Calculator sub-item with its fee coefficient.
 */
public class TestSecondData {
    private String name;
    private double coefficient;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }
}
