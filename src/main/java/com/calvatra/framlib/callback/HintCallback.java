/*
 * LoadSir state page that shows a hint.
 */
package com.calvatra.framlib.callback;

import com.calvatra.framlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：提示
 */
public class HintCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_hint;
    }
}
