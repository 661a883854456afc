package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.j;

/**
 * Every c_2 callback is left empty, so a subclass overrides only the events it cares about. Any
 * call that is not overridden does nothing.
 */
public class g_2 implements c_2 {
    @Override
    public void s(com.scwang.smartrefresh.layout.a.g_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void r(com.scwang.smartrefresh.layout.a.g_2 header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void c(com.scwang.smartrefresh.layout.a.g_2 header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void o(com.scwang.smartrefresh.layout.a.g_2 header, boolean success) {

    }

    @Override
    public void h(com.scwang.smartrefresh.layout.a.f_2 footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void e(com.scwang.smartrefresh.layout.a.f_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void n(com.scwang.smartrefresh.layout.a.f_2 footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void l(com.scwang.smartrefresh.layout.a.f_2 footer, boolean success) {

    }

    @Override
    public void g(@NonNull j layout) {

    }

    @Override
    public void m(@NonNull j layout) {

    }

    /**
     * Also empty. Override it to react to the move from oldState to newState.
     */
    @Override
    public void a(@NonNull j layout, @NonNull com.scwang.smartrefresh.layout.b.b_2 oldState, @NonNull com.scwang.smartrefresh.layout.b.b_2 newState) {

    }
}
