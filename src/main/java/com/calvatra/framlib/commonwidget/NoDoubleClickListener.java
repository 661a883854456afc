package com.calvatra.framlib.commonwidget;

import android.view.View;

/**
 * A {@link SafeClickListener} whose callback is named onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
