/*
 * Checks the prize list and prize order screens. Three unclaimed prizes are stored: a points
 * prize, a goods prize and an expired goods prize. The points prize is claimed directly, and the
 * goods prize is claimed through the address picker. A second test confirms a shipped order as
 * received. tap() spaces every click more than a second of real time apart, and valid() gives an
 * expiry one hour ahead.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyPrizeTest {

    private static final String AWARDS = "tp5/public/index.php/api/v1/lottery/myawards";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Sleeps 1001 ms of real time before each click, so successive taps are always more than a
     * second apart. An interruption fails the test.
     */
    private static void tap(View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private static String valid() {
        // Current epoch seconds plus 3600, so the prize is still valid for an hour.
        return String.valueOf(System.currentTimeMillis() / 1000 + 3600);
    }

    @Test
    public void unclaimedPrizesAreClaimedDirectlyOrWithAnAddress() {
        rule.signIn();
        // Category 2 is claimed at once. Category 1, as the next row shows, needs a receiving
        // address first.
        rule.server.store(AWARDS, Map.of("type", "1", "record_id", "7", "award_name", "100积分", "category", "2", "validity_time", valid()));
        rule.server.store(AWARDS, Map.of("type", "1", "record_id", "8", "award_name", "婴儿车", "category", "1", "validity_time", valid()));
        // A validity_time of 1000 seconds after the epoch is long past. Row 2 therefore shows the
        // expired text and hides its claim button.
        rule.server.store(AWARDS, Map.of("type", "1", "record_id", "9", "award_name", "奶瓶", "category", "1", "validity_time", "1000"));
        MyPrizeActivity activity = Robolectric.buildActivity(MyPrizeActivity.class).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_my_prize);
        // Rows follow the order the records were stored in: 7, 8, 9.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("没有在规定时间内领取，奖品失效", ((TextView) row(list, 2).findViewById(R.id.tv_prize_order_state)).getText().toString());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_prize_order_details).getVisibility());

        // Row 0, record 7, is exchanged with no address, and a success dialog names the prize.
        tap(row(list, 0).findViewById(R.id.tv_prize_order_details));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_receive_title) != null);
        assertEquals("7", rule.lastReceived("tp5/public/index.php/api/v1/lottery/exchange").get("record_id"));
        assertEquals("已成功兑换100积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_receive_title)).getText().toString());

        tap(row(list, 1).findViewById(R.id.tv_prize_order_details));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), picker.getComponent().getClassName());
        ReceivingAddress address = new ReceivingAddress();
        address.setAddress_id(31);
        // The picker's result carries address 31. The exchange for record 8 is then sent with that
        // address_id.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("INP_RECEIVING_ADDRESS", address));
        // The test waits on record_id 8, because the exchange for record 7 stays the last one
        // received until the new request arrives.
        MainLooper.idleUntil(() -> "8".equals(rule.lastReceived("tp5/public/index.php/api/v1/lottery/exchange").get("record_id")));
        assertEquals("31", rule.lastReceived("tp5/public/index.php/api/v1/lottery/exchange").get("address_id"));
    }

    @Test
    public void aShippedPrizeOrderIsConfirmedAsReceived() {
        rule.signIn();
        // State 4 is shown as the shipped label, and trade_no fills the order number line.
        rule.server.store("tp5/public/index.php/api/v1/lottery/order", Map.of("record_id", "8", "state", "4", "end_time", "3600",
                "trade_no", "P8", "name", "王芳", "award_list", "[{\"name\":\"婴儿车\",\"number\":1}]"));
        // The record id goes in as a long extra.
        PrizeOrderActivity activity = Robolectric.buildActivity(PrizeOrderActivity.class,
                new Intent().putExtra("INP_PRIZE_RECORD_ID", 8L)).setup().get();
        TextView state = activity.findViewById(R.id.tv_order_state);
        MainLooper.idleUntil(() -> state.getText().length() > 0);
        assertEquals("已发货", state.getText().toString());
        assertEquals("订单号：P8", ((TextView) activity.findViewById(R.id.tv_order_number)).getText().toString());

        tap(activity.findViewById(R.id.tv_confirmation_receipt));
        // The receipt button only opens a confirm dialog. order_fulfillment is sent after its
        // right button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived("tp5/public/index.php/api/v1/lottery/order_fulfillment") != null);
        assertEquals("8", rule.lastReceived("tp5/public/index.php/api/v1/lottery/order_fulfillment").get("record_id"));
        // The success toast appears only after the fulfillment response, so the test polls for it.
        MainLooper.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
