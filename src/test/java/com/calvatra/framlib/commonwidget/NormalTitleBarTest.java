/*
 * Exercises NormalTitleBar's setters and its back button. The title and the right text are set,
 * the right image becomes visible once it is given a source, and two back clicks in a row reach
 * the SafeClickListener only once.
 */
package com.calvatra.framlib.commonwidget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NormalTitleBarTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void titleBarShowsItsTextsAndTheBackClickIsTakenOncePerSecond() {
        NormalTitleBar bar = new NormalTitleBar(activity);
        final int[] backs = {0};
        bar.setNtbWhiteBg(true);
        bar.setTitleText("我的积分");
        bar.setRightTitle("规则");
        bar.setRightTitleVisibility(true);
        // Clicks arrive in onSafeClick. The counter is a one-element array so that the anonymous
        // class can change it.
        bar.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                backs[0]++;
            }
        });

        assertEquals("我的积分", ((TextView) bar.findViewById(R.id.tv_ntb_title)).getText().toString());
        assertEquals(View.VISIBLE, bar.getRightTextView().getVisibility());
        bar.setRightImagSrc(android.R.drawable.ic_menu_share);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.img_ntb_right).getVisibility());
        View back = bar.findViewById(R.id.img_ntb_back);
        // Both clicks happen at the same instant. The final count of 1 shows that the second
        // click, inside the one-second window named by the test, is dropped.
        back.performClick();
        back.performClick();
        assertEquals(1, backs[0]);
    }
}
