/*
 * Tests the booking confirmation screen for a service parsed from JSON, with service 3 at store 7.
 * The first test loads a default address and is refused until a time is chosen. It then picks
 * tomorrow through the date and time pickers, takes a coupon from the chooser's result, and checks
 * both the posted order and the success screen built from it. The other two tests start with no
 * address: submitting posts no order, and an address added from the empty row shows once the
 * screen is back.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.module.tools.address.AddressTest;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubAppointConfirmActivityTest {
    /**
     * The path the booking is posted to, read back through lastReceived.
     */
    private static final String ORDERS = "member/home/v1/order/service_order";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds the screen with the service as an extra but does not sign in; each test signs in
     * before calling this.
     */
    private ClubAppointConfirmActivity open() {
        ClubService service = new Gson().fromJson("{\"service_id\":3,\"store_id\":7,\"service_name\":\"产后修复\",\"store_name\":\"月子会所\"}", ClubService.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubAppointConfirmActivity.class).putExtra("CLUB_SERVICE", service);
        return Robolectric.buildActivity(ClubAppointConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void withTheDefaultAddressAndATimeTomorrowTheBookingIsPostedAndSucceeds() {
        rule.signIn();
        // default_flag 1 makes this the address the screen loads on its own.
        rule.server.store("member/user/v1/user/addresses", Map.of("name", "王芳", "mobile", "13800000000", "default_flag", "1"));
        ClubAppointConfirmActivity activity = open();
        // The address arrives after setup, so the test waits for its row to show before
        // submitting.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rl_appoint_address_data).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_appoint_submit).performClick();
        // A submit with an address but no time is refused with the choose-a-time toast.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_appoint_time).performClick();
        // Calendar.add rolls the month and year as needed, so tomorrow is right on the last day of
        // a month or year.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time picker, which becomes the latest dialog read below.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Accepts the picker's preselected time; only the day is checked later.
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.rl_appoint_coupon).performClick();
        // The coupon row starts a chooser for a result, passing service id 3.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3L, chooser.intent.getLongExtra("INP_CLUB_SERVICE_ID", 0));
        ClubCoupon coupon = new Gson().fromJson("{coupon_name:'满100减20',coupon_code:'C88'}", ClubCoupon.class);
        // receiveResult hands the chooser's coupon back as if it returned RESULT_OK, and its name
        // then shows on the coupon row.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("CLUB_COUPON_BEAN", coupon));
        assertEquals("满100减20", ((TextView) activity.findViewById(R.id.tv_appoint_coupon)).getText().toString());
        ToolsViews.tap(activity.findViewById(R.id.tv_appoint_submit));
        // The screen finishes only after the booking request succeeds.
        MainLooper.idleUntil(() -> activity.isFinishing());

        Map<String, String> posted = rule.lastReceived(ORDERS);
        assertEquals("3", posted.get("service_id"));
        assertEquals("7", posted.get("store_id"));
        assertEquals("C88", posted.get("coupon_code"));
        // The test never set an address id, so the id the server gave the stored address is the
        // one expected.
        assertEquals(rule.server.stored("member/user/v1/user/addresses").get(0).get("address_id"), posted.get("address_id"));
        // reservation_datetime is in epoch seconds. Only the day of year is compared, so the
        // picker's preselected time does not matter.
        long seconds = Long.parseLong(posted.get("reservation_datetime"));
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), dayOfYear(seconds));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubAppointSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen's order carries the same seconds that were posted.
        assertEquals(seconds, ((ClubServiceOrder) next.getParcelableExtra("CLUB_SERVICE_ORDER")).getReservation_datetime());
        assertEquals(1, ((ClubServiceOrder) next.getParcelableExtra("CLUB_SERVICE_ORDER")).getOrder_state()); // It starts 待接单
        ClubAppointSuccessActivity success = Robolectric.buildActivity(ClubAppointSuccessActivity.class, next).setup().get();
        // The success screen shows those seconds formatted with the date-time pattern.
        assertEquals(AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, seconds),
                ((TextView) success.findViewById(R.id.tv_club_appoint_success_time)).getText().toString());
    }

    @Test
    public void withoutAnAddressNothingIsPosted() {
        rule.signIn();
        ClubAppointConfirmActivity activity = open();
        // Waits until the address request has been answered with no address, so the submit below
        // sees the empty state.
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/user/addresses") != null);
        activity.findViewById(R.id.tv_appoint_submit).performClick();
        assertEquals("请先设置您的地址", ShadowToast.getTextOfLatestToast());
        // The address check stops the submit before any booking request is sent.
        assertNull(rule.lastReceived(ORDERS));
    }

    @Test
    public void anAddressAddedFromTheEmptyAddressRowShowsOnReturn() {
        rule.signIn();
        ClubAppointConfirmActivity activity = open();
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/user/addresses") != null);
        activity.findViewById(R.id.ll_appoint_address_empty).performClick();
        // AddressTest.addAddress fills in and saves an address from the intent the empty row
        // started; the name checked below is the one that address carries.
        AddressTest.addAddress(rule, shadowOf(activity).getNextStartedActivity());
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rl_appoint_address_data).getVisibility() == View.VISIBLE);
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.tv_address_user_name)).getText().toString());
    }

    /**
     * Seconds are widened with 1000L before multiplying, and the default time zone is used as for
     * tomorrow above, so both sides count days alike.
     */
    private static int dayOfYear(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        return c.get(Calendar.DAY_OF_YEAR);
    }
}
