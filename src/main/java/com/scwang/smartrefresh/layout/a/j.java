package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    j g(@NonNull g_2 header);

    @NonNull
    ViewGroup getLayout();

    /**
     * May return null; callers must check it.
     */
    @Nullable
    f_2 getRefreshFooter();

    @NonNull
    com.scwang.smartrefresh.layout.b.b_2 getState();

    /**
     * The annotation limits rate to the range 1 to 10.
     */
    j h(@FloatRange(from = 1, to = 10) float rate);

    j i(com.scwang.smartrefresh.layout.c.c_2 listener);

    j j(boolean enabled);

    j k(boolean enabled);

    j l(com.scwang.smartrefresh.layout.c.e_2 listener);

    j m();

    j n(boolean enabled);

    j o(com.scwang.smartrefresh.layout.c.b_2 listener);

    j p(int value);

    j q(boolean enabled);

    j r(boolean enabled);

    j s(boolean enabled);

    j t(com.scwang.smartrefresh.layout.c.d_2 listener);

    j u(boolean enabled);
}
