/*
 * LoadSir state page shown when a request returns no data.
 */
package com.calvatra.framlib.callback;

import com.calvatra.framlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：暂无数据
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_empty;
    }
}
