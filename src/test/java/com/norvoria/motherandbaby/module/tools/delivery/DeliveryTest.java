package com.norvoria.motherandbaby.module.tools.delivery;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryDetailsActivity;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryPlanActivity;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryRemindActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Runs under the framework's base application rather than the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryTest {

    /**
     * Paths below are formed from this prefix: schedules for the plan, schedule for one checkup,
     * reminder for the reminder, recorder for saving a checkup's notes.
     */
    private static final String API = "member/tool/v1/prepregnancy/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void thePlanListsItsCheckupsAndOneIsMarkedDone() {
        rule.signIn();
        // The checklist is stored as a JSON array string inside the record and becomes the rows of
        // the plan.
        rule.server.store(API + "schedules", Map.of("stage", "2", "down_date", "12", "checklist",
                "[{\"checklist_id\":5,\"title\":\"NT检查\",\"state\":0,\"schedule_datetime\":1700000000,\"period_name\":\"孕11-13周\"}]"));
        DeliveryPlanActivity plan = Robolectric.buildActivity(DeliveryPlanActivity.class).setup().get();
        RecyclerView checkups = plan.findViewById(R.id.rv_delivery_plan);
        MainLooper.idleUntil(() -> checkups.getAdapter().getItemCount() == 1);
        // The down_date value 12 is placed into the header's count of days.
        assertEquals("距离下次产检还有 12 天", text(plan.getWindow().getDecorView(), R.id.tv_delivery_plan));
        assertEquals("NT检查", text(row(checkups, 0), R.id.tv_delivery_abstract));
        // A checkup stored with state 0 is shown as not done.
        assertEquals("未完成", text(row(checkups, 0), R.id.tv_delivery_state));

        // Tapping the confirm image sends the same checklist id and datetime with state set to 1.
        tap(row(checkups, 0).findViewById(R.id.img_delivery_confirm));
        MainLooper.idleUntil(() -> rule.lastReceived(API + "schedule") != null);
        Map<String, String> sent = rule.lastReceived(API + "schedule");
        assertEquals("5", sent.get("checklist_id"));
        assertEquals("1", sent.get("state"));
        assertEquals("1700000000", sent.get("schedule_datetime"));
    }

    @Test
    public void theReminderShowsItsTimeOfDayAndOnlyAChangeIsSaved() {
        rule.signIn();
        // A reminder_datetime of 30600 seconds is 8.5 hours, which the screen shows as 08:30:00;
        // flag 2 gives the day-before text.
        rule.server.store(API + "reminder", Map.of("reminder_flag", "2", "reminder_datetime", "30600"));
        DeliveryRemindActivity remind = Robolectric.buildActivity(DeliveryRemindActivity.class).setup().get();
        View page = remind.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_delivery_remind).startsWith("产检"));
        assertEquals("产检前一天  08:30:00", text(page, R.id.tv_delivery_remind));
        // Submitting the loaded values unchanged is refused with a toast.
        tap(remind.findViewById(R.id.tv_ntb_right));
        assertEquals("提交的内容不能相同", ShadowToast.getTextOfLatestToast());

        tap(remind.findViewById(R.id.tv_delivery_remind));
        // Submitting the picker at its default choice turns the reminder off.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        assertEquals("不提醒", text(page, R.id.tv_delivery_remind));
        tap(remind.findViewById(R.id.tv_ntb_right));
        // The activity finishes once the save succeeds, so waiting for that makes sure the request
        // has been recorded.
        MainLooper.idleUntil(remind::isFinishing);
        // Turning the reminder off sends both the flag and the time as 0.
        assertEquals("0", rule.lastReceived(API + "reminder").get("reminder_flag"));
        assertEquals("0", rule.lastReceived(API + "reminder").get("reminder_datetime"));
    }

    @Test
    public void aCheckupsAdviceIsSavedOnlyWhenItChanged() {
        rule.signIn();
        // The details record keeps the checkup's content, weight, doctor's advice and an empty
        // image list.
        rule.server.store(API + "schedule", Map.of("checklist_id", "5", "content", "<p>NT检查</p>", "weight", "52.5",
                "doctor_advice", "多喝水", "images_src", "[]"));
        // The checklist id is passed as a long extra; a different type would not reach the screen.
        DeliveryDetailsActivity details = Robolectric.buildActivity(DeliveryDetailsActivity.class,
                new Intent().putExtra("INP_CHECKLIST_ID", 5L)).setup().get();
        View page = details.getWindow().getDecorView();
        // The weight text is the signal that the record has loaded into the form.
        MainLooper.idleUntil(() -> text(page, R.id.tv_pregnant_weight).equals("52.5"));
        assertEquals("多喝水", text(page, R.id.ed_proposal));
        ((EditText) details.findViewById(R.id.ed_proposal)).setText("下次空腹来");
        tap(details.findViewById(R.id.tv_ntb_right));
        MainLooper.idleUntil(details::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "recorder");
        assertEquals("5", sent.get("checklist_id"));
        assertEquals("下次空腹来", sent.get("doctor_advice"));
        // The weight was left unchanged, so it is missing from the saved request while the edited
        // advice is present.
        assertEquals(null, sent.get("weight"));
    }

    /** A list field that the record lacks comes as an empty list. */
    @Test
    public void aPlanWithoutCheckupsOpensEmpty() {
        rule.signIn();
        // The record has no checklist field at all.
        rule.server.store(API + "schedules", Map.of("stage", "2", "down_date", "12"));
        DeliveryPlanActivity plan = Robolectric.buildActivity(DeliveryPlanActivity.class).setup().get();
        // With no rows to count, the header's day count is the sign that loading has finished.
        MainLooper.idleUntil(() -> text(plan.getWindow().getDecorView(), R.id.tv_delivery_plan).contains("12"));
        assertEquals(0, ((RecyclerView) plan.findViewById(R.id.rv_delivery_plan)).getAdapter().getItemCount());
    }
}
