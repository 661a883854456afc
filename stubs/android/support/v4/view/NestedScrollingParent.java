/*
 * Stand-in for the Android support library's NestedScrollingParent, which the served SmartRefreshLayout 2.x
 * (io.github.scwang90) was built against; the app is on AndroidX, which no Jetifier rewrites here.
 * The framework's ViewGroup already holds the nested-scroll callbacks.
 */
package android.support.v4.view;

public interface NestedScrollingParent {
}
