/*
 * Stand-in for the Android support library's FragmentManager, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * Only reached through the old FragmentActivity, which no activity of the app is.
 */
package android.support.v4.app;

import java.util.Collections;
import java.util.List;

public abstract class FragmentManager {

    public List<Object> getFragments() {
        return Collections.emptyList();
    }
}
