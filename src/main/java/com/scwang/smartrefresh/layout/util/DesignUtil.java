/*
 * Links a refresh layout to a CoordinatorLayout's app bar. When the given root is a
 * CoordinatorLayout, nested scrolling is turned off on the kernel's refresh layout, and each
 * AppBarLayout child reports its offset to the listener as expanded and collapsed flags. Any other
 * root is left untouched.
 */
package com.scwang.smartrefresh.layout.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    /**
     * 将 CoordinatorLayout 中 AppBarLayout 的滚动状态同步给监听器
     * @param root 要检查的视图
     * @param kernel 刷新内核
     * @param listener 状态变化回调
     */
    public static void checkCoordinatorLayout(View root, RefreshKernel kernel, final CoordinatorLayoutListener listener) {
        try {
            if (root instanceof CoordinatorLayout) {
                // Turned off before the children are scanned, so it stays off even when no
                // AppBarLayout child exists.
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup coordinator = (ViewGroup) root;
                // Walks the children from last to first. Every AppBarLayout found gets its own
                // listener, not just the first one.
                for (int i = coordinator.getChildCount() - 1; i >= 0; i-- ){
                    View view = coordinator.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout)view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Expanded when the offset is 0 or more. Collapsed when offset
                                // plus total scroll range is at most 0; for example, a range of
                                // 300 and an offset of -300 gives 0, so it counts as collapsed.
                                listener.onCoordinatorUpdate(verticalOffset >= 0,
                                        verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable ignored) {
            // Any Throwable is printed and swallowed, so steps already done, such as disabling
            // nested scroll, stay in effect.
            ignored.printStackTrace();
        }

    }

}
