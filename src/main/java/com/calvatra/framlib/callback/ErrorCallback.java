/*
 * LoadSir state page shown when loading fails, with tap-to-retry.
 */
package com.calvatra.framlib.callback;

import com.calvatra.framlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：加载失败，点击重试
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_error;
    }
}
