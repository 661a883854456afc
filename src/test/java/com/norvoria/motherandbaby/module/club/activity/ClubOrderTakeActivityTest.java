/*
 * Opens the screen for answering a rescheduled club order, with a Gson-built order id 5 passed in
 * the intent, and checks that the staff name is shown. It then refuses the new time, chooses to
 * cancel in the first dialog and confirms in the second. The test waits until the activity
 * finishes and reads the confirmation request the server last received under its path, which must
 * carry the order id from the intent and the confirmation and refusal codes.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubOrderTakeActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Refusing the new time and choosing to cancel puts confirmation 2 with refusal 1 and closes. */
    @Test
    public void refusingTheNewTimeCancelsTheOrderAfterConfirming() {
        rule.signIn();
        // Only order_id and staff_name are set, which is enough for the screen to show the name
        // and for the request to carry id 5.
        ClubServiceOrder order = new Gson().fromJson("{order_id:5,staff_name:'王护士'}", ClubServiceOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubOrderTakeActivity.class).putExtra("CLUB_SERVICE_ORDER", order);
        ClubOrderTakeActivity activity = Robolectric.buildActivity(ClubOrderTakeActivity.class, intent).setup().get();
        assertEquals("王护士", ((TextView) activity.findViewById(R.id.tv_club_order_take_name)).getText().toString());
        // The refuse button opens a dialog of choices rather than sending anything, and the cancel
        // choice opens a second confirmation dialog.
        activity.findViewById(R.id.tv_club_order_take_fail).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_refusal_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn));
        // The activity only finishes after the server has answered, so waiting for isFinishing
        // also means the request is on record.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/home/v1/order/service_order_confirmation");
        assertEquals("5", sent.get("order_id"));
        assertEquals("2", sent.get("confirmation_type"));
        assertEquals("1", sent.get("refusal_type"));
    }
}
