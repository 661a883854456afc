/*
 * Opens ClubOrderDetailActivity for orders in different states and checks the title, the exchange
 * code and the buttons each state shows. It also checks what the cancel, delete and
 * view-evaluation buttons do. open() seeds the order and passes only its id, so the shown detail
 * must come from what the activity loads.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
public class ClubOrderDetailActivityTest {
    /**
     * Endpoint path where the tests seed orders and later check what is left.
     */
    private static final String ORDER = "member/home/v1/order/service_order";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Signs in, stores the order and reads the order_id back from the record that store returns.
     * Gson's fromJson reads the unquoted key, and the resulting parcel carries only that id. The
     * method returns once the title has text, which shows the detail has loaded.
     */
    private ClubOrderDetailActivity open(Map<String, String> order) {
        rule.signIn();
        String id = rule.server.store(ORDER, order).get("order_id");
        ClubServiceOrder parcel = new Gson().fromJson("{order_id:" + id + "}", ClubServiceOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubOrderDetailActivity.class).putExtra("CLUB_SERVICE_ORDER", parcel);
        ClubOrderDetailActivity activity = Robolectric.buildActivity(ClubOrderDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_club_order_detail_title).length() > 0);
        return activity;
    }

    @Test
    public void aWaitingOrderShowsItsDetailAndIsCancelledAfterConfirming() {
        // State 1 reads as "待接单". It hides the exchange code and offers "取消订单" on the right
        // button.
        ClubOrderDetailActivity activity = open(Map.of("order_state", "1", "service_name", "产后修复", "order_no", "SO123"));
        View root = activity.getWindow().getDecorView();
        assertEquals("待接单", text(root, R.id.tv_club_order_detail_title));
        assertEquals("预约服务:产后修复", text(root, R.id.tv_order_detail_service_name));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_service_exchange_code).getVisibility());
        assertEquals("取消订单", text(root, R.id.tv_club_order_detail_right));
        activity.findViewById(R.id.tv_club_order_detail_right).performClick();
        // The dialog's right button confirms. The cancellation request must carry the stored
        // order's id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/order/service_order_cancelation") != null);
        assertEquals(rule.server.stored(ORDER).get(0).get("order_id"),
                rule.lastReceived("member/home/v1/order/service_order_cancelation").get("order_id"));
    }

    @Test
    public void aServedOrderShowsItsSpentCodeAndIsDeletedAfterConfirming() {
        // State 4 with evaluation_id "0" shows the order number as a spent code and offers "评价" in
        // the middle button.
        ClubOrderDetailActivity activity = open(Map.of("order_state", "4", "order_no", "SO123", "evaluation_id", "0"));
        View root = activity.getWindow().getDecorView();
        assertEquals("订单完成", text(root, R.id.tv_club_order_detail_title));
        assertEquals("SO123", text(root, R.id.tv_service_exchange_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_service_exchange_invalid).getVisibility());
        assertEquals("评价", text(root, R.id.tv_club_order_detail_center));
        activity.findViewById(R.id.tv_club_order_detail_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        // After the delete is confirmed, the activity finishes and the order is gone from the
        // store.
        MainLooper.idleUntil(activity::isFinishing);
        assertTrue(rule.server.stored(ORDER).isEmpty());
    }

    @Test
    public void anEvaluatedOrderOpensItsEvaluation() {
        // The evaluation is stored first so that its id can be put in the order. With that id set,
        // the middle button opens the evaluation instead of offering one.
        String id = rule.server.store("member/home/v1/order/service_order_evaluation", Map.of("nickname", "小美", "content", "很专业", "reply", "谢谢")).get("evaluation_id");
        ClubOrderDetailActivity activity = open(Map.of("order_state", "4", "evaluation_id", id));
        activity.findViewById(R.id.tv_club_order_detail_center).performClick();
        ClubCommentDetailActivity comment = Robolectric.buildActivity(ClubCommentDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = comment.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(root, R.id.tv_service_comment_content).equals("很专业"));
        // The test expects the reply with a "商家回应" prefix and no colon, unlike the details
        // screen's list.
        assertEquals("商家回应谢谢", text(root, R.id.tv_service_reply_content));
    }
}
