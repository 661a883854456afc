package com.calvatra.framlib.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The verification-code button's 60 s countdown: start() disables the button and shows the
 * seconds left through the format string (e.g. "%d秒后重新获取"); at the end, or on cancel(),
 * the button's own text comes back and it can be tapped again.
 */
public class CountDownHelper {
    private static final long TOTAL_MILLIS = 60 * 1000L;

    private final TextView button;
    private final int formatRes;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownHelper(TextView button, int formatRes) {
        this.button = button;
        this.formatRes = formatRes;
    }

    public void start() {
        cancel();
        normalText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(button.getContext().getString(formatRes, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                restore();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        button.setText(normalText);
        button.setEnabled(true);
    }
}
