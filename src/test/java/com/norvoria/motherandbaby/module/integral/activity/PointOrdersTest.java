/*
 * Covers the points-order screens: the order list tabs, cancelling a pending order, paying for one
 * in points, and a shipped order's logistics and receipt. order seeds one trade in a given state
 * and returns the id the server assigned to it. details opens the details screen for that trade
 * and waits until the order number is filled in. confirm taps the right button of the most recent
 * dialog. Trade numbers are T plus the state, so a test can predict the trade_no that a request
 * should carry.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.pay.activity.PayResultActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointOrdersTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * One line of product 7 with bonus_price 150 and quantity 2. 150 × 2 = 300 agrees with the
     * bonus_sum and product_num stored with each trade.
     */
    private static final String PRODUCTS = "[{\"product_id\":7,\"product_name\":\"奶瓶\",\"currency_type\":\"XMXB_Point\",\"bonus_price\":150,\"quantity\":2}]";

    /**
     * Orders differ only in state and trade number; end_time and the product list are shared.
     */
    private String order(String state) {
        return rule.server.store("member/home/v1/shop/trades", Map.of("trade_no", "T" + state, "state", state, "bonus_sum", "300",
                "product_num", "2", "end_time", "900", "product_list", PRODUCTS)).get("trade_id");
    }

    /**
     * The id is parsed to a long because it is put as the long extra INP_ORDER_ID. Returning only
     * after the number text is set means the detail fetch has been answered.
     */
    private PointOrderDetailsActivity details(String id, String no) {
        PointOrderDetailsActivity activity = Robolectric.buildActivity(PointOrderDetailsActivity.class,
                new Intent().putExtra("INP_ORDER_ID", Long.parseLong(id)).putExtra("INP_ORDER_ON", no)).setup().get();
        TextView number = activity.findViewById(R.id.tv_order_number);
        MainLooper.idleUntil(() -> number.getText().length() > 0);
        return activity;
    }

    /**
     * Takes whichever dialog opened last, so it must follow the tap that opens the dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
    }

    @Test
    public void theAllTabListsOrdersInEveryState() {
        rule.signIn();
        order("1");
        order("5");
        MyPointOrderActivity activity = Robolectric.buildActivity(MyPointOrderActivity.class, new Intent().putExtra("ACTIVITY_JUMP_MARK", 0)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_my_order);
        // getView() is non-null only if getItem(0) hands back the fragment already attached to the
        // pager.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_my_order);
        // Both the state-1 and the state-5 order appear on tab 0.
        MainLooper.idleUntil(() -> list.getChildCount() == 2);
    }

    @Test
    public void thePendingTabListsOnlyPendingOrdersAndCancelsOneAfterAsking() {
        rule.signIn();
        String pending = order("1");
        order("5");
        MyPointOrderActivity activity = Robolectric.buildActivity(MyPointOrderActivity.class,
                new Intent().putExtra("ACTIVITY_JUMP_MARK", 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_my_order);
        // ACTIVITY_JUMP_MARK 1 opens the pager on its second tab.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_my_order);
        // Only the state-1 order shows here; the state-5 one is left out.
        MainLooper.idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The row text comes from product_num 2 and bonus_sum 300.
        assertEquals("共计2件商品", ((TextView) row.findViewById(R.id.tv_quantity_goods)).getText().toString());
        assertEquals("300积分", ((TextView) row.findViewById(R.id.tv_order_total_price)).getText().toString());

        row.findViewById(R.id.tv_cancel_order).performClick();
        confirm();
        // The row is removed once the cancel has been sent, which leaves the list empty.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(pending, rule.lastReceived("member/home/v1/shop/trade").get("trade_id"));
    }

    @Test
    public void aPendingOrderIsPaidInPointsOnlyWhenThereAreEnough() throws InterruptedException {
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setPoints(200);
        // Sets the points the screen compares with the 300-point total: 200 is too few.
        Dapplication.setPersonalInfo(info);
        PointOrderDetailsActivity activity = details(order("1"), "T1");
        TextView pay = activity.findViewById(R.id.tv_proder_order_operation);
        assertEquals("立即兑换", pay.getText().toString());
        assertEquals("300积分", ((TextView) activity.findViewById(R.id.tv_product_order_total_prices)).getText().toString());

        pay.performClick();
        confirm();
        assertEquals("积分不足,不能兑换", ShadowToast.getTextOfLatestToast());
        // A refused exchange sends no payment request at all.
        assertNull(rule.lastReceived("member/home/v1/shop/payment"));

        // The same PersonalInfo object is raised to 500, which covers the 300 total. The screen
        // picks up the new value on the next tap.
        info.setPoints(500);
        Thread.sleep(1100); // the click throttle takes a second tap on the same view after a second
        ShadowLooper.idleMainLooper();
        pay.performClick();
        confirm();
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/shop/payment") != null);
        assertEquals("T1", rule.lastReceived("member/home/v1/shop/payment").get("trade_no"));
        // A result screen is opened after the payment request, with PAY_STATUS true.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("PAY_STATUS", false));
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsConfirmedAfterAsking() {
        rule.signIn();
        String shipped = order("4");
        PointOrderDetailsActivity activity = details(shipped, "T4");
        TextView operation = activity.findViewById(R.id.tv_proder_order_operation);
        // State 4 turns the operation button into a logistics link and the state label into
        // shipped.
        assertEquals("查看物流", operation.getText().toString());
        assertEquals("已发货", ((TextView) activity.findViewById(R.id.tv_order_state)).getText().toString());
        operation.performClick();
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        // The logistics screen receives the order id as ORDER_LOGISTICS_NUM.
        assertEquals(Long.parseLong(shipped), logistics.getLongExtra("ORDER_LOGISTICS_NUM", 0));

        View receipt = activity.findViewById(R.id.tv_confirmation_receipt);
        assertEquals(View.VISIBLE, receipt.getVisibility());
        // Runs queued main-looper work before the receipt tap.
        ShadowLooper.idleMainLooper();
        receipt.performClick();
        confirm();
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/shop/confirm") != null);
        // Confirming receipt sends the trade_no, which order built as T4.
        assertEquals("T4", rule.lastReceived("member/home/v1/shop/confirm").get("trade_no"));
    }
}
