package com.calvatra.framlib.commonwidget;

import android.view.View;

/**
 * A {@link SafeClickListener} whose callback is named onViewClick.
 */
public abstract class OnViewClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
