/*
 * Checks the screen that shows an expert's summary of a consultation. The summary is a SummaryBean
 * parsed from JSON and passed as the INP_SUMMARY_BEAN extra. The follow-up line is hidden when
 * further_datetime is 0 and shown with a date when it is set.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.SummaryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SummaryDetailsActivityTest {

    private static SummaryDetailsActivity open(String json) {
        Intent intent = new Intent().putExtra("INP_SUMMARY_BEAN", new Gson().fromJson(json, SummaryBean.class));
        return Robolectric.buildActivity(SummaryDetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's text as a plain string.
     */
    private static String text(SummaryDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheExpertsSummaryAndHidesAnAbsentFollowUp() {
        // A further_datetime of 0 counts as no follow-up, so that line is GONE.
        SummaryDetailsActivity activity = open("{\"illness\":\"湿疹\",\"opinion\":\"保湿\",\"content\":\"每日两次\",\"further_datetime\":0}");
        assertEquals("湿疹", text(activity, R.id.tv_possible_disease));
        assertEquals("保湿", text(activity, R.id.tv_handl_opinions));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_consult_time).getVisibility());

        // The second screen is opened with only illness and a follow-up time set.
        activity = open("{\"illness\":\"湿疹\",\"further_datetime\":1700000000}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_consult_time).getVisibility());
        // The epoch-second value is formatted as a date, and only the year-and-month prefix is
        // compared, so the day may shift with the test machine's time zone.
        assertEquals(true, text(activity, R.id.tv_consult_time).startsWith("请在2023-11-"));
    }
}
