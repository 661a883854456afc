/*
 * Stand-in for the Android support library's ContextCompat, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * It hands each call to AndroidX's ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
