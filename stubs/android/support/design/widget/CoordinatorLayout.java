/*
 * Stand-in for the Android support library's CoordinatorLayout, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * AndroidX's layout under the old name.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
