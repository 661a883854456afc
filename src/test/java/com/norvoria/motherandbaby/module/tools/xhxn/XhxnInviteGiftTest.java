/*
 * A Robolectric test of the xinhu invitation gift list and the screens it leads to, against the
 * server held by the rule. One invitation can still be claimed and one has shipped. The list
 * action opens the gift claim screen for the first and the gift detail for the second. The detail
 * shows the order number, state and latest logistics remark, and links on to the logistics screen.
 * That screen is filled from the gift_delivery record, requested by record_id.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGetGiftActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGiftDetailActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteGiftActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnLogisticsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhxnInviteGiftTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Reads a label's text from an activity by view id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void invitedGiftsLeadToGettingOneOrToItsShippedDetailsAndLogistics() {
        rule.signIn();
        // The state "2" invitation is expected to show 领取礼品 and open the gift claim screen.
        rule.server.store("member/tool/v1/xinhu/invitations", Map.of("real_name", "李娜", "state", "2"));
        // State "4" marks the shipped invitation; its record_id links the detail and delivery
        // records.
        String shipped = rule.server.store("member/tool/v1/xinhu/invitations", Map.of("record_id", "8", "real_name", "王芳", "state", "4")).get("record_id");
        // The detail shows the order number, the state as 已发货 and the remark of the logistics
        // entry.
        rule.server.store("member/tool/v1/xinhu/record", Map.of("record_id", shipped, "state", "4", "order_no", "G2001", "bill_no", "SF100",
                "gif_name", "摇铃", "number", "1", "logistics", "[{\"remark\":\"已签收\",\"datetime\":\"2026-12-01 10:00\"}]"));
        // The delivery record supplies the company and bill number labels and a one-entry list for
        // the logistics screen.
        rule.server.store("member/tool/v1/xinhu/gift_delivery", Map.of("record_id", shipped, "delivery_type", "2", "company", "顺丰", "bill_no", "SF100",
                "region", "山西省太原市", "address", "长风街1号", "list", "[{\"datetime\":\"1764554400000\",\"remark\":\"已签收\"}]"));
        XhxnInviteGiftActivity activity = Robolectric.buildActivity(XhxnInviteGiftActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invite_gift);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The rows follow the order in which the invitations were stored.
        assertEquals("领取礼品", ((TextView) row(list, 0).findViewById(R.id.tv_item_gift_record_jum)).getText().toString());
        XhXnComplaintTest.tap(row(list, 0).findViewById(R.id.tv_item_gift_record_jum));
        assertEquals(XhxnGetGiftActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        XhXnComplaintTest.tap(row(list, 1).findViewById(R.id.tv_item_gift_record_jum));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhxnGiftDetailActivity.class.getName(), detail.getComponent().getClassName());

        XhxnGiftDetailActivity gift = Robolectric.buildActivity(XhxnGiftDetailActivity.class, detail).setup().get();
        // The order number appearing marks the end of the detail load.
        MainLooper.idleUntil(() -> "G2001".equals(text(gift, R.id.tv_gift_order_num)));
        assertEquals("已发货", text(gift, R.id.tv_gift_order_state));
        assertEquals("已签收", text(gift, R.id.tv_gift_logic_data));
        XhXnComplaintTest.tap(gift.findViewById(R.id.rl_gift_order_logic_jump));
        Intent logistics = shadowOf(gift).getNextStartedActivity();
        assertEquals(XhxnLogisticsActivity.class.getName(), logistics.getComponent().getClassName());

        XhxnLogisticsActivity track = Robolectric.buildActivity(XhxnLogisticsActivity.class, logistics).setup().get();
        // The labels prefix the stored values, so bill_no "SF100" reads "快递单号：SF100".
        MainLooper.idleUntil(() -> "快递单号：SF100".equals(text(track, R.id.tv_logistics_bill_no)));
        assertEquals("物流公司：顺丰", text(track, R.id.tv_logistics_company));
        // Three adapter items are expected from this record, even though its list holds one entry.
        assertEquals(3, ((RecyclerView) track.findViewById(R.id.rv_xhxn_logistics)).getAdapter().getItemCount());
        // The logistics request carries the record_id passed along from the list.
        assertEquals(shipped, rule.lastReceived("member/tool/v1/xinhu/gift_delivery").get("record_id"));
    }
}
