/*
 * Provides a no-op base for OnMultiListener, which combines refresh, load-more, state-change and
 * header/footer movement callbacks in one interface. A subclass registers once and overrides only
 * what it needs. Header and footer events come in matching pairs (moving, released, start
 * animator, finish), each carrying the component and its height and maximum drag height.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * Every OnMultiListener callback is left empty, so a subclass overrides only the events it cares about. Any
 * call that is not overridden does nothing.
 */
public class SimpleMultiPurposeListener implements OnMultiListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * Left empty, so a subclass that is used for load-more must override this itself.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {

    }

    /**
     * Left empty, so a subclass that is used for pull-to-refresh must override this itself.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {

    }

    /**
     * Receives both the old and the new state, so an override can react to a specific transition.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
