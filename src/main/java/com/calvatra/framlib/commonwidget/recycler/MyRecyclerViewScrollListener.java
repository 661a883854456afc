/*
 * Shows a scroll-to-top button only when the list has come to rest away from its first item, and
 * hides it as soon as the user starts dragging.
 */
package com.calvatra.framlib.commonwidget.recycler;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private ImageView scrollTopButton;

    public MyRecyclerViewScrollListener(ImageView scrollTopButton) {
        this.scrollTopButton = scrollTopButton;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 获取第一个可见item的位置
        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // The position above needs a LinearLayoutManager or subclass, or the cast throws
        // ClassCastException; in SCROLL_STATE_SETTLING neither branch runs, so the button keeps
        // its visibility.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // On an empty list findFirstVisibleItemPosition returns NO_POSITION (-1), which is not
            // 0, so the button is shown.
            if (firstVisibleItemPosition == 0) {
                scrollTopButton.setVisibility(View.GONE);
            } else {
                scrollTopButton.setVisibility(View.VISIBLE);
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollTopButton.setVisibility(View.GONE);
        }
    }
}
