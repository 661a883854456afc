/*
 * Robolectric tests of the xinhu order list, order details and the cancel and delete flows, run
 * against the server held by the rule. Orders are stored under ORDERS with a state code. The list
 * fragment for each tab requests that path with a "state" parameter, which lastState reads back to
 * tell which tab has loaded. Each test finds the fragment currently on screen, waits for its
 * RecyclerView to fill and checks row text and button visibility. It then acts through dialogs and
 * checks what was posted to the singular order path.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnOrderListTest {

    /**
     * Order lists are fetched from this path, and the "state" of the last request identifies the
     * tab that asked.
     */
    private static final String ORDERS = "member/tool/v1/xinhu/orders";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theToBeConfirmedTabListsThoseOrdersAndOpensOne() {
        rule.signIn();
        // State "1" is expected to show as 待确认, with cancel visible and delete hidden; the state
        // "3" order must not appear in this tab.
        String order = rule.server.store(ORDERS, Map.of("state", "1", "order_no", "X1001", "title", "六月龄礼盒", "price", "199", "cycle_number", "6")).get("order_id");
        rule.server.store(ORDERS, Map.of("state", "3", "order_no", "X1002", "title", "一岁礼盒", "price", "299", "cycle_number", "12"));
        XhXnOrderActivity activity = Robolectric.buildActivity(XhXnOrderActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.stl_xhxn_order);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        // The pager can keep several fragments attached; only the current tab's is resumed, has a
        // true visible hint and has a view. The loop keeps the last such match.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getUserVisibleHint() && f.getView() != null) list = f.getView().findViewById(R.id.rv_xhxn_order);
        }
        // A final copy is needed so the lambda below can capture the list.
        RecyclerView orders = list;
        // The default tab could also show rows, so the count of one only counts once the last
        // request carried state "1".
        MainLooper.idleUntil(() -> "1".equals(lastState()) && orders.getAdapter().getItemCount() == 1);
        View row = row(orders, 0);
        assertEquals("编号：X1001", ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("待确认", ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete_order).getVisibility());

        XhXnComplaintTest.tap(row);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhXnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The server hands out ids as strings while the intent carries a long, so the extra is
        // converted back for the comparison.
        assertEquals(order, String.valueOf(details.getLongExtra("order_id", 0)));
    }

    @Test
    public void anOrderToBeConfirmedIsCancelledForAChosenReason() {
        rule.signIn();
        String order = rule.server.store(ORDERS, Map.of("state", "1", "order_no", "X1001", "title", "六月龄礼盒", "price", "199", "cycle_number", "6")).get("order_id");
        rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "order", "content", "不想要了"));
        // The second stored reason is the one the dialog picks at index 1, so its feedback_id must
        // be the one posted.
        String reason = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "order", "content", "信息填错")).get("feedback_id");
        XhXnOrderDetailsActivity activity = Robolectric.buildActivity(XhXnOrderDetailsActivity.class,
                new Intent().putExtra("order_id", Long.parseLong(order))).setup().get();
        TextView cancel = activity.findViewById(R.id.tv_cancel_order);
        // The order number appearing marks the end of the detail load; tapping cancel earlier
        // would act on an empty screen.
        MainLooper.idleUntil(() -> "X1001".contentEquals(((TextView) activity.findViewById(R.id.tv_delivery_no)).getText()));
        assertEquals("取消订单", cancel.getText().toString());

        XhXnComplaintTest.tap(cancel);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_show_content) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup reasons = dialog.findViewById(R.id.ll_show_content);
        // The reason rows follow the order in which the feedbacks were stored, so child 1 is
        // "信息填错".
        reasons.getChildAt(1).findViewById(R.id.ll_show_cancal_content).performClick();
        dialog.findViewById(R.id.cancal_dialog_rightbtn).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/tool/v1/xinhu/order");
        assertEquals(order, sent.get("order_id"));
        assertEquals(reason, sent.get("feedback_id"));
        // The screen opened after cancelling carries ORDER_STATUS 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("ORDER_STATUS", 0));
        // The order reloads cancelled.
        XhXnOrderDetailsActivity again = Robolectric.buildActivity(XhXnOrderDetailsActivity.class,
                new Intent().putExtra("order_id", Long.parseLong(order))).setup().get();
        MainLooper.idleUntil(() -> "已取消".contentEquals(((TextView) again.findViewById(R.id.tv_order_detail_state)).getText()));
    }

    @Test
    public void aCancelledOrderInTheAllTabIsDeletedAfterConfirming() {
        rule.signIn();
        // State "2" is a cancelled order, shown with the delete button.
        String order = rule.server.store(ORDERS, Map.of("state", "2", "order_no", "X1003", "title", "六月龄礼盒")).get("order_id");
        XhXnOrderActivity activity = Robolectric.buildActivity(XhXnOrderActivity.class).setup().get();
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getUserVisibleHint() && f.getView() != null) list = f.getView().findViewById(R.id.rv_xhxn_order);
        }
        RecyclerView orders = list;
        MainLooper.idleUntil(() -> orders.getAdapter().getItemCount() == 1);
        // The default tab is the all tab and requests with state "0".
        assertEquals("0", lastState());
        XhXnComplaintTest.tap(row(orders, 0).findViewById(R.id.tv_delete_order));
        // Deleting needs the confirmation dialog's right button; the tap alone posts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(() -> orders.getAdapter().getItemCount() == 0);
        // Replacing "orders" with "order" gives the singular path that receives the delete.
        assertEquals(order, rule.lastReceived(ORDERS.replace("orders", "order")).get("order_id"));
        // The record is gone from the server, not just from the adapter.
        assertEquals(0, rule.server.stored(ORDERS).size());
    }

    @Test
    public void anOrderIsCancelledFromTheListForTheOnlyReason() {
        rule.signIn();
        String order = rule.server.store(ORDERS, Map.of("state", "1", "order_no", "X1004", "title", "六月龄礼盒")).get("order_id");
        String reason = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "order", "content", "信息填错")).get("feedback_id");
        XhXnOrderActivity activity = Robolectric.buildActivity(XhXnOrderActivity.class).setup().get();
        // The default tab is on screen at start, so the first fragment is taken directly without
        // the visibility search.
        RecyclerView orders = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_xhxn_order);
        MainLooper.idleUntil(() -> orders.getAdapter().getItemCount() == 1);
        XhXnComplaintTest.tap(row(orders, 0).findViewById(R.id.tv_cancel_order));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_show_content) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup reasons = dialog.findViewById(R.id.ll_show_content);
        reasons.getChildAt(0).findViewById(R.id.ll_show_cancal_content).performClick();
        // With one stored reason the dialog builds exactly one row.
        assertEquals(1, reasons.getChildCount());
        dialog.findViewById(R.id.cancal_dialog_rightbtn).performClick();
        // Peeking leaves the started intent queued, so getNextStartedActivity below still returns
        // it.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(reason, rule.lastReceived("member/tool/v1/xinhu/order").get("feedback_id"));
        Intent status = shadowOf(activity).getNextStartedActivity();
        // Cancelling from the list passes the order under "ORDER_ID" as a long, unlike the
        // "order_id" extra used by the details screen.
        assertEquals(Long.parseLong(order), status.getLongExtra("ORDER_ID", 0));
    }

    /**
     * Returns null before any list request has arrived, otherwise the state parameter of the most
     * recent one.
     */
    private String lastState() {
        Map<String, String> last = rule.lastReceived(ORDERS);
        return last == null ? null : last.get("state");
    }
}
