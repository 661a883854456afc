/*
 * Formats a distance given in metres as a short label, switching to kilometres with one decimal
 * above 1000.
 */
package com.calvatra.framlib.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class DistanceUtils {

    //格式化距离
    public static String formatDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "0m";
        }
        // Text that cannot be parsed leaves dis at 0, so it shows as "0m".
        float dis = 0;
        try {
            dis = Float.parseFloat(distance);
        } catch (Exception e) {

        }
        // Exactly 1000 shows as "1000m". 1500 gives "1.5km". Values at or below 1000 are
        // truncated, so 999.9 shows as "999m".
        if (dis > 1000) {
            return new DecimalFormat("##0.0").format(dis / 1000) + "km";
        } else {
            return (int) (dis) + "m";
        }
    }

}
