/*
 * Interface for a refresh container whose single-letter members all return RefreshLayout, so calls
 * chain. Alongside them it exposes the container view, the current footer and the current state.
 * Its header, footer, state and listener types come from the com.scwang.smart.refresh.layout
 * packages, not this one.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Builder style: most setters return RefreshLayout, so calls can be chained.
 */
public interface RefreshLayout {

    RefreshLayout a(boolean enabled);

    RefreshLayout b();

    RefreshLayout c();

    RefreshLayout d(boolean enabled);

    RefreshLayout e(boolean enabled);

    RefreshLayout f(int value);

    RefreshLayout g(@NonNull RefreshHeader header);

    /**
     * Declared non-null, so callers can use the ViewGroup without the check that getRefreshFooter
     * needs.
     */
    @NonNull
    ViewGroup getLayout();

    /**
     * May return null; callers must check it.
     */
    @Nullable
    RefreshFooter getRefreshFooter();

    /**
     * Also non-null, so an implementation must report some RefreshState at every point.
     */
    @NonNull
    RefreshState getState();

    /**
     * The annotation limits rate to the range 1 to 10.
     */
    RefreshLayout h(@FloatRange(from = 1, to = 10) float rate);

    RefreshLayout i(OnMultiListener listener);

    RefreshLayout j(boolean enabled);

    RefreshLayout k(boolean enabled);

    RefreshLayout l(OnRefreshLoadMoreListener listener);

    RefreshLayout m();

    RefreshLayout n(boolean enabled);

    RefreshLayout o(OnLoadMoreListener listener);

    RefreshLayout p(int value);

    RefreshLayout q(boolean enabled);

    RefreshLayout r(boolean enabled);

    RefreshLayout s(boolean enabled);

    RefreshLayout t(OnRefreshListener listener);

    RefreshLayout u(boolean enabled);
}
