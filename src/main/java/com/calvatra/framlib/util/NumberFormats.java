/*
 * Converts between numeric strings and display text, using integer truncation, two-decimal half-up
 * rounding and thousands grouping.
 */
package com.calvatra.framlib.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormats {

    public static int parseLeadingInt(String value) {
        int valueInt = 0;
        if (!TextUtils.isEmpty(value)) {
            // 查詢是否有小数点 若有提取符合
            valueInt = Integer.parseInt(value.contains(".") ? value.substring(0, value.indexOf(".")) : value);
        }
        return valueInt;
    }

    public static String formatTwoDecimals(double dNum) {

        // new BigDecimal(double) uses the exact binary value, so 2.675 (stored as 2.67499…) rounds
        // to "2.67".
        BigDecimal bDecimal = new BigDecimal(dNum); //传入需要舍入的数字
        dNum = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(dNum);
    }

    public static String formatTwoDecimals(float fNum) {

        BigDecimal bDecimal = new BigDecimal(fNum); //传入需要舍入的数字
        double dNum = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(dNum);
    }

    public static String formatThousands(float fNum) {

        // Grouping uses the default locale's separator; 1234567 gives "1,234,567", and fractions
        // round half-even, so 2.5 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");

        return decimalFormat.format(fNum);
    }

    public static String formatThousands(int fNum) {

        DecimalFormat decimalFormat = new DecimalFormat("#,##0");

        return decimalFormat.format(fNum);
    }
}
