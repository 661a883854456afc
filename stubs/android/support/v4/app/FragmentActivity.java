/*
 * Stand-in for the Android support library's FragmentActivity, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * The app's activities are AndroidX ones, so none is of this type.
 */
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
