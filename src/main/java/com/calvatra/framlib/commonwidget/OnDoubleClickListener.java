package com.calvatra.framlib.commonwidget;

import android.view.View;

/**
 * A {@link SafeClickListener} whose callback is named onDoubleClick.
 */
public abstract class OnDoubleClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onDoubleClick(v);
    }

    protected abstract void onDoubleClick(View v);
}
