/*
 * Multiplies and rounds doubles through BigDecimal values built from Double.toString. This uses
 * the short decimal form of each double rather than its exact binary value.
 */
package com.garvalio.basecode.utils;

import java.math.BigDecimal;

/**
 * 精确计算
 */
public class NumberUtil {

    /**
     * 精确乘法，e.g. 2.1176 * 0.96 = 2.032896
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数，e.g. formatDouble(2.032896, 4) = 2.0329
     */
    public static double formatDouble(double value, int scale) {
        // Rounds half up, so formatDouble(2.5, 0) gives 3.0 and formatDouble(2.032896, 4) gives
        // 2.0329.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
