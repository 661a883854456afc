/*
 * Stand-in for the Android support library's AppBarLayout, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * Material's AppBarLayout under the old name; its offset listener is passed on.
 */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(AppBarLayout.this, offset));
    }
}
