/*
 * Formats doubles as short display strings.
 */
package com.xu.xbase.tools;

import java.math.BigDecimal;

/**
 * 数字格式
 */
public class NumberUtils {
    /**
     * 保留两位小数（四舍五入），去掉末尾的 0
     */
    public static String getDecimal(double number) {
        // Parsing String.valueOf keeps 2.675 exact, so it rounds to "2.68", and 100.0 prints as
        // "100".
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
