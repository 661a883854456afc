/*
 * Verifies how FlowLayout wraps its children. Three 120x40 children with 10px right margins are
 * measured against an exact 300px width and an unbounded height, then laid out, and their
 * positions show where the row breaks.
 */
package com.calvatra.framlib.commonwidget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowLayoutTest {

    @Test
    public void tagsThatDoNotFitWrapToTheNextLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity);
        for (int i = 0; i < 3; i++) {
            View tag = new View(activity);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(120, 40);
            lp.rightMargin = 10;
            flow.addView(tag, lp);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 300, flow.getMeasuredHeight());

        // Each child takes 120 + 10 = 130 px. Two fit in 260 of 300 px, while a third would need
        // 390, so it wraps. Two rows of 40 give a height of 80; the second child starts at 130,
        // and the third at left 0, top 40.
        assertEquals(80, flow.getMeasuredHeight());
        assertEquals(130, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());
    }
}
