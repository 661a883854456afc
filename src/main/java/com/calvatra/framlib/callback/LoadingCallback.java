/*
 * LoadSir state page shown while data is loading.
 */
package com.calvatra.framlib.callback;

import android.content.Context;
import android.view.View;

import com.calvatra.framlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
