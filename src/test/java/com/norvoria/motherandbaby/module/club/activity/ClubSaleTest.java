/*
 * Walks through after-sale for a club service order with the rule's server storing and answering
 * requests. The first test applies for after-sale from an order passed in the intent: a missing
 * reason is refused, a picked reason is posted after confirming, and the detail screen opens with
 * a fresh state. The second test stores one application and one negotiation step linked by
 * after_sale_id. It opens the list, then the detail and negotiation screens, each built from the
 * intent the previous screen recorded, and finally withdraws the application. Nothing launches by
 * itself under Robolectric, so every next screen is built by hand from getNextStartedActivity.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** After-sale of a club service order: apply, list, detail with its withdrawal, negotiation. */
@RunWith(RobolectricTestRunner.class)
public class ClubSaleTest {
    /**
     * Path for applying and listing. The withdrawal path is this plus "_cancelation", so renaming
     * one changes both.
     */
    private static final String SALE = "member/home/v1/order/after_sale";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void anApplicationNeedsAReasonThenIsPostedAndOpensItsDetail() {
        rule.signIn();
        // The service name is all the screen shows from the order besides the id, and it is read
        // back under the service-name view.
        ClubServiceOrder order = new Gson().fromJson("{order_id:5,service_name:'产后修复'}", ClubServiceOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubApplySaleActivity.class).putExtra("CLUB_SERVICE_ORDER", order);
        ClubApplySaleActivity activity = Robolectric.buildActivity(ClubApplySaleActivity.class, intent).setup().get();
        assertEquals("预约服务:产后修复", text(activity.getWindow().getDecorView(), R.id.tv_club_apply_sale_service_name));
        assertReadsInWords(activity);
        // Submitting with no reason picked only shows a toast and sends nothing.
        activity.findViewById(R.id.tv_club_apply_sale_submit).performClick();
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.tv_apply_sale_reason));
        // Confirming the picker without moving it takes its preselected reason, which is the value
        // the after_sale_reason assertion below fixes.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        tap(activity.findViewById(R.id.tv_club_apply_sale_submit));
        // Submit opens a confirmation dialog, and only its right button posts the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("营养师未按时服务", rule.lastReceived(SALE).get("after_sale_reason"));
        assertEquals("5", rule.lastReceived(SALE).get("order_id"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubSaleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the order with after_sale_state 1, the state a new application
        // starts in.
        assertEquals(1, ((ClubServiceOrder) detail.getParcelableExtra("CLUB_SERVICE_ORDER")).getAfter_sale_state()); // It starts 待商家处理
    }

    @Test
    public void theListOpensAWaitingApplicationItsNegotiationAndItsWithdrawal() {
        rule.signIn();
        // The after_sale_id the server assigns here links the negotiation record stored next and
        // is what the withdrawal request must send back.
        String id = rule.server.store(SALE, Map.of("store_name", "月子会所", "after_sale_state", "1", "after_sale_reason", "其它")).get("after_sale_id");
        // This record is what the negotiation screen lists. Its rejection_reason and
        // after_sale_state both reach the single step's text checked below.
        rule.server.store("member/home/v1/order/after_sale_negotiation", Map.of("after_sale_id", id, "nickname", "小美", "state", "3", "rejection_reason", "已服务", "after_sale_state", "3"));
        ClubSaleActivity list = Robolectric.buildActivity(ClubSaleActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_club_sale_list);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("待商家处理", text(row(rows, 0), R.id.tv_club_order_state));
        row(rows, 0).performClick();
        ClubSaleDetailActivity detail = Robolectric.buildActivity(ClubSaleDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The take-user text only changes once the detail has loaded from the server, so the wait
        // marks that the detail data has arrived.
        MainLooper.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_sale_detail_take_user).equals("请等待商家处理"));
        assertEquals("其它", text(detail.getWindow().getDecorView(), R.id.tv_sale_detail_reason_data));

        detail.findViewById(R.id.rl_sale_detail_talk_process).performClick();
        ClubConsultProcessActivity process = Robolectric.buildActivity(ClubConsultProcessActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView steps = process.findViewById(R.id.rv_club_consult_process);
        MainLooper.idleUntil(() -> steps.getAdapter().getItemCount() == 1);
        // The step text joins an action label, the rejection reason "已服务" and a label for
        // after_sale_state 3 from the stored record.
        assertEquals("驳回售后,说明:已服务,状态:售后失败", text(row(steps, 0), R.id.tv_consult_process_opera));

        // The withdrawal button is shown for an application still in state 1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_after_sale_cancela).getVisibility());
        detail.findViewById(R.id.tv_after_sale_cancela).performClick();
        // The detail screen finishes once the withdrawal is answered, after which the request can
        // be read from the server.
        MainLooper.idleUntil(detail::isFinishing);
        assertEquals(id, rule.lastReceived(SALE + "_cancelation").get("after_sale_id"));
    }
}
