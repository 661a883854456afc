/*
 * Checks AppTimeInfo's conversions between server seconds, millisecond times and display strings,
 * along with its duration and age wording. It also checks CountDownHelper on a button. Parsing
 * returns milliseconds while several formatters take seconds, hence the repeated division by 1000.
 */
package com.calvatra.framlib.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppTimeInfoTest {

    @Test
    public void serverSecondsAndShownDatesConvertBothWays() {
        long millis = AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, "2024-03-08");
        assertEquals("2024-03-08", AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, millis / 1000));
        assertEquals("2024年03月08日", AppTimeInfo.formatSeconds(AppTimeInfo.DISPLAY_DATE_FORMAT, millis / 1000));
        assertEquals(millis, AppTimeInfo.parseDate(AppTimeInfo.BIRTHDAY_INPUT_FORMAT, "2024年3月8日"));
        // An empty string parses to 0 instead of throwing.
        assertEquals(0, AppTimeInfo.parseToMillis(AppTimeInfo.DATE_FORMAT, ""));
        assertEquals(3, AppTimeInfo.getMonth(millis / 1000));
        // Two times one day apart in milliseconds count as 1 day. Two times one hour apart on the
        // same date compare as 0, so compareDays compares dates, not instants.
        assertEquals(1, AppTimeInfo.daysBetween(millis, millis + 86_400_000L));
        assertEquals(0, AppTimeInfo.compareDays(millis, millis + 3_600_000L));
    }

    @Test
    public void durationsAndAgesReadAsPeopleSayThem() {
        // Ages under a month are shown in days: 20 days' worth of seconds from 0 reads 20天.
        assertEquals("20天", AppTimeInfo.getAgeText(0, 20 * 86_400L));
        // 95 000 ms is 1 min 35 s, shown as 01:35. 3 605 000 ms is 1 h 0 min 5 s and gains an hour
        // field. In a countdown, whole days come first, as 2天.
        assertEquals("01:35", AppTimeInfo.formatDuration(95_000));
        assertEquals("01:00:05", AppTimeInfo.formatTime(3_605_000L));
        assertEquals("2天00:00:05", AppTimeInfo.formatCountdown(2 * 86_400_000L + 5_000));
        long birth = AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, "2023-01-31") / 1000;
        // From 2023-01-31 to 2023-03-01 reads 1个月1天. From the same birth date to 2024-04-02 reads
        // 1岁2个月, so the day part is left out once years appear.
        assertEquals("1个月1天", AppTimeInfo.getAgeText(birth, AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, "2023-03-01") / 1000));
        assertEquals("1岁2个月", AppTimeInfo.getAgeText(birth, AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, "2024-04-02") / 1000));
    }

    @Test
    public void codeButtonCountsDownAndComesBackWhenCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        button.setText("获取验证码");
        // After five seconds of looper time the button is still disabled. Cancel then restores its
        // original text and enables it again.
        CountDownHelper helper = new CountDownHelper(button, android.R.string.untitled);
        helper.start();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(false, button.isEnabled());
        helper.cancel();
        assertEquals("获取验证码", button.getText().toString());
        assertEquals(true, button.isEnabled());
    }
}
