package com.calvatra.framlib.util;

import java.text.DecimalFormat;

/**
 * Money amounts as shown: two decimals, e.g. 12.50.
 */
public class PriceUtils {

    public static String formatPrice(float price) {
        return new DecimalFormat("0.00").format(price);
    }
}
