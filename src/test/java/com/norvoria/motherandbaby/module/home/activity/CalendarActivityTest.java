/*
 * Checks the period calendar. A 28-day cycle and a 5-day period are stored in Dapplication's
 * personal info, and the schedule row for today offers to mark a period's start or end. A click
 * updates both the stored info and the request sent to the server. open() zeroes today's time,
 * backdates the period start by the given number of days and returns the first schedule row. It
 * also sets the fields the tests read afterwards, so it must run first in each test. The last test
 * pages back to January and reads a drawn pixel to see the period marked there.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.view.calendar.month.RecordMonthView;
import com.norvoria.motherandbaby.view.calendar.schedule.ScheduleLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Shared with the tests; open() truncates it to local midnight.
     */
    private final Calendar today = Calendar.getInstance();
    private long todaySeconds;
    private CalendarActivity activity;

    /** Opens the calendar on today for a period that began some days ago and lasts 5 days. */
    private View open(int periodBeganDaysAgo) {
        rule.signIn();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Seconds since the epoch at local midnight, the unit the menstrual date is stored in.
        todaySeconds = today.getTimeInMillis() / 1000;
        PersonalInfo info = new PersonalInfo();
        info.setMenstrual_date(todaySeconds - periodBeganDaysAgo * 86400L);
        info.setMenstrual_cycle(28);
        info.setMenstrual_days(5);
        Dapplication.setPersonalInfo(info);
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        return ((RecyclerView) activity.findViewById(R.id.rvScheduleList)).getChildAt(0);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_show_check_title)).getText().toString();
    }

    @Test
    public void todayCanBeMarkedAsThePeriodsStart() {
        // Worked example: a period that began 10 days ago is over after 5 days, so today offers to
        // mark a new start.
        View row = open(10);
        assertEquals(String.format("%d年%02d月", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("大姨妈来了", title(row));
        row.findViewById(R.id.ll_show_check_data).performClick();
        // Marking a start moves the stored menstrual date to today.
        MainLooper.idleUntil(() -> Dapplication.getPersonalInfo().getMenstrual_date() == todaySeconds);
        // The last request the server received carries the new date in seconds.
        assertEquals(String.valueOf(todaySeconds), rule.server.received().get(rule.server.received().size() - 1).params.get("menstrual_date"));
    }

    @Test
    public void aDayInsideThePeriodEndsItThere() {
        // Worked example: the period began 2 days ago, so today is day 3 of 5 and the row offers
        // to end it.
        View row = open(2);
        assertEquals("大姨妈走了", title(row));
        row.findViewById(R.id.ll_show_check_data).performClick();
        // Ending on day 3 shortens the stored period length to 3: the two earlier days plus today.
        MainLooper.idleUntil(() -> Dapplication.getPersonalInfo().getMenstrual_days() == 3);
        assertEquals("3", rule.server.received().get(rule.server.received().size() - 1).params.get("menstrual_days"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the month's cells are read from what it draws
    public void theJanuaryAfterADecemberPeriodShowsItsPeriod() {
        Calendar december = Calendar.getInstance();
        december.set(today.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1, 0, 0, 0);
        // Days from last December 1 to today, so the stored period begins December 1.
        open((int) ((today.getTimeInMillis() - december.getTimeInMillis()) / 86400000L));
        // Runs a second of main-looper time so that delayed work in the month view finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One left tap per month back from the current one; MONTH is 0-based, so in January there
        // are no taps, and in March there are two.
        for (int i = 0; i < today.get(Calendar.MONTH); i++) {
            activity.findViewById(R.id.image_left).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(today.get(Calendar.YEAR) + "年01月", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecordMonthView month = ((ScheduleLayout) activity.findViewById(R.id.slSchedule)).getMonthCalendar().getCurrentMonthView();
        // The bitmap is drawn at the month view's own size, so cell positions map directly to
        // pixels.
        Bitmap drawn = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(drawn));
        december.set(today.get(Calendar.YEAR), Calendar.JANUARY, 1);
        // Cells fill a 7-column grid from the first day of the week; January 1 sits at index
        // DAY_OF_WEEK − 1, with Sunday as 0, and January 27 is 26 cells later.
        int cell = 26 + december.get(Calendar.DAY_OF_WEEK) - 1; // January 27, in the period that begins 56 days after December 1
        // Samples 8 px into the cell's column and halfway down its row, taking the month as six
        // rows; any colour other than white means the day is marked.
        assertNotEquals(Color.WHITE, drawn.getPixel(month.getWidth() / 7 * (cell % 7) + 8, month.getHeight() / 6 * (cell / 7) + month.getHeight() / 12));
    }
}
