/*
 * Stand-in for the Android support library's NestedScrollingChild, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * A marker the layout checks its content against.
 */
package android.support.v4.view;

public interface NestedScrollingChild {
}
