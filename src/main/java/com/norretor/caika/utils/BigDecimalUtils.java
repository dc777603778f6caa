/*
 * Formats doubles as plain decimal strings.
 */
package com.norretor.caika.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class BigDecimalUtils {

    /**
     * 去掉多余的0, 如 80.0 -> 80, 80.50 -> 80.5
     */
    public static String doubleTrans(double num) {
        // String.valueOf keeps the short decimal form, so 0.1 stays 0.1; toPlainString prints 80
        // rather than 8E+1.
        return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留scale位小数, 向上取整
     */
    public static String formatRoundUp(double num, int scale) {
        // UP rounds away from zero: 1.231 at scale 2 gives 1.24, and -1.231 gives -1.24.
        return new BigDecimal(String.valueOf(num)).setScale(scale, RoundingMode.UP).toPlainString();
    }
}
