/*
 * Opens ClubMealDetailActivity for service 3 with the service, one evaluation and one claimable
 * coupon seeded. It then checks the shown details, claims the coupon from the sheet, collects the
 * service and starts a booking. Each action is checked both on screen and through the parameters
 * the activity sent.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubService;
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
public class ClubMealDetailActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void mealShowsItsCommentsAndCouponsClaimsACouponCollectsAndBooks() {
        rule.signIn();
        // images_list is given as the string "[]", so the service has no images.
        rule.server.store("member/home/v1/store/online_service", Map.of("service_id", "3", "store_id", "7",
                "service_name", "产后修复", "level", "4.5", "reservation_quantity", "5", "introduction", "<p>修复</p>", "images_list", "[]"));
        rule.server.store("member/home/v1/order/service_order_evaluations", Map.of("service_id", "3",
                "nickname", "小红", "content", "很好", "level", "5"));
        rule.server.store("member/home/v1/coupon/store_coupons", Map.of("service_id", "3", "coupon_id", "5",
                "coupon_name", "满100减20", "person_limit_quantity", "1", "surplus_quantity", "10"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubMealDetailActivity.class).putExtra("INP_CLUB_SERVICE_ID", 3L);
        ClubMealDetailActivity activity = Robolectric.buildActivity(ClubMealDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_club_meal_name);
        // The test waits until the name, the coupon entry and the comment count have all filled.
        // Only then do the later checks run, so none of them reads a view that is still empty.
        MainLooper.idleUntil(() -> name.getText().length() > 0
                && activity.findViewById(R.id.ll_fet_coupons).getVisibility() == View.VISIBLE
                && text(activity.getWindow().getDecorView(), R.id.tv_club_meal_comment_count).equals("(1)"));
        // reservation_quantity 5 is shown as "共预约:5个".
        assertEquals("共预约:5个", text(activity.getWindow().getDecorView(), R.id.tv_club_meal_appoint_nums));

        activity.findViewById(R.id.ll_fet_coupons).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.rv_club_coupon_list);
        row(list, 0).findViewById(R.id.tv_receive_club_coupon).performClick();
        // The claim request sends coupon_id 5, and the button then reads as claimed.
        MainLooper.idleUntil(() -> text(row(list, 0), R.id.tv_receive_club_coupon).equals("已领取"));
        assertEquals("5", rule.lastReceived("member/home/v1/coupon/coupon_receive").get("coupon_id"));

        activity.findViewById(R.id.ll_club_meal_collect).performClick();
        // Collecting sends collection_flag "1", and the label changes to "已收藏".
        MainLooper.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_club_meal_collect).equals("已收藏"));
        assertEquals("1", rule.lastReceived("member/home/v1/store/service_collection").get("collection_flag"));

        activity.findViewById(R.id.tv_reservation_service).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubAppointConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Booking opens ClubAppointConfirmActivity and passes the service as a ClubService
        // parcelable, with id 3.
        assertEquals(3L, ((ClubService) next.getParcelableExtra("CLUB_SERVICE")).getService_id());
    }
}
