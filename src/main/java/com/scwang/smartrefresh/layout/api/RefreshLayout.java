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
 * Builder style: most setters return j, so calls can be chained.
 */
public interface j {

    j a(boolean enabled);

    j b();

    j c();

    j d(boolean enabled);

    j e(boolean enabled);

    j f(int value);

    j g(@NonNull RefreshHeader header);

    @NonNull
    ViewGroup getLayout();

    /**
     * May return null; callers must check it.
     */
    @Nullable
    RefreshFooter getRefreshFooter();

    @NonNull
    RefreshState getState();

    /**
     * The annotation limits rate to the range 1 to 10.
     */
    j h(@FloatRange(from = 1, to = 10) float rate);

    j i(OnMultiListener listener);

    j j(boolean enabled);

    j k(boolean enabled);

    j l(OnRefreshLoadMoreListener listener);

    j m();

    j n(boolean enabled);

    j o(OnLoadMoreListener listener);

    j p(int value);

    j q(boolean enabled);

    j r(boolean enabled);

    j s(boolean enabled);

    j t(OnRefreshListener listener);

    j u(boolean enabled);
}
