package com.calvatra.framlib.commonwidget;

import android.view.View;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;

/**
 * Click listener that drops a repeated click on the same view within the throttle's window, so a
 * double tap opens a screen or posts a request once.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
