/*
 * Robolectric tests of the screen that chooses the date a record is filed under. It is started
 * with FILE_CREATE naming the selected option and with FILE_TIME and FILE_TIME1 in epoch seconds;
 * its result intent carries the option chosen and the times. Dates are turned into day starts in
 * seconds by parsing DATE_PATTERN text with AppTimeInfo and dividing by 1000.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecordTimeActivityTest {

    @Test
    public void theShotDayIsMarkedAndTodayCanBeChosenInstead() throws InterruptedException {
        // The day start of the shot date, in seconds.
        long shot = AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, "2023-11-14") / 1000;
        RecordTimeActivity activity = Robolectric.buildActivity(RecordTimeActivity.class,
                new Intent().putExtra("FILE_CREATE", 0).putExtra("FILE_TIME", shot + 3600)).setup().get();
        // Option 0 marks the shot-day row and leaves the current-day row unmarked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_record_create).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_record_current).getVisibility());

        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        activity.findViewById(R.id.ll_record_current).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next tap
        Intent result = shadowOf(activity).getResultIntent();
        // Tapping the current-day row returns option 1.
        assertEquals(1, result.getIntExtra("FILE_CREATE", -1));
        assertEquals(shot, result.getLongExtra("FILE_TIME", 0));
        // Today's day start, worked out by formatting now as a date and parsing it back.
        long today = AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN,
                AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, System.currentTimeMillis() / 1000)) / 1000;
        assertEquals(today, result.getLongExtra("INP_FILE_TIME2", 0));
    }

    @Test
    public void aCustomDayBeforeTodayCanBePicked() throws InterruptedException {
        long earlier = AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, "2023-11-14") / 1000;
        RecordTimeActivity activity = Robolectric.buildActivity(RecordTimeActivity.class,
                new Intent().putExtra("FILE_CREATE", 2).putExtra("FILE_TIME", earlier).putExtra("FILE_TIME1", earlier)).setup().get();
        activity.findViewById(R.id.ll_record_defined).performClick();
        Thread.sleep(1001); // the pick's own ClickThrottle check drops a pick within a second of the tap
        // Submitting without changing the picker keeps the earlier day in FILE_TIME1 and option 2.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("FILE_CREATE", -1));
        assertEquals(earlier, result.getLongExtra("FILE_TIME1", 0));
    }
}
