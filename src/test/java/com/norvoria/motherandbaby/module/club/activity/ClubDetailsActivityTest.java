/*
 * Opens ClubDetailsActivity for store 7 after seeding the store and related records. Each test
 * waits for the views to fill and then checks shown text, dialogs, started intents and the
 * parameters the activity sent. The tests cover the header and collect and call actions, the
 * coupon sheet's states, the activity and evaluation tabs with their filter, and paging of
 * evaluations.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.testing.Gestures;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubDetailsActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with its own rule and an
     * empty server.
     */
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void detailsShowTheStoreAndItsServicesAndCollectTogglesTheFlag() {
        rule.signIn();
        // collection_flag starts at "0", which is why the later collect click is expected to send
        // "1". telphone supplies the number used by the call intent.
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所",
                "address", "南山路1号", "collection_flag", "0", "feedback_quantity", "12000", "level", "4.5", "telphone", "075512345", "introduce", "<p>月子护理</p>"));
        rule.server.store("member/home/v1/store/online_services", Map.of("store_id", "7", "service_id", "3",
                "service_name", "产后修复", "reservation_quantity", "5"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailsActivity.class).putExtra("INP_STORE_ID", 7L);
        ClubDetailsActivity activity = Robolectric.buildActivity(ClubDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_store_name);
        MainLooper.idleUntil(() -> name.getText().length() > 0);
        assertEquals("月子会所", name.getText().toString());
        // The address is shown with a "地址:" prefix.
        assertEquals("地址:南山路1号", ((TextView) activity.findViewById(R.id.tv_club_region)).getText().toString());
        RecyclerView services = activity.findViewById(R.id.rv_online_book);
        MainLooper.idleUntil(() -> services.getAdapter().getItemCount() == 1);
        row(services, 0).performClick();
        // A service row opens its service, passing the seeded service_id 3 as a long extra.
        assertEquals(3L, shadowOf(activity).getNextStartedActivity().getLongExtra("INP_CLUB_SERVICE_ID", 0));
        activity.findViewById(R.id.rl_create_info_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Runs what the dialog posted to the main looper before the next clicks.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.img_club_business_collect).performClick();
        // The collect icon turns selected once the collection request has been handled.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_club_business_collect).isSelected());
        assertEquals("1", rule.lastReceived("member/home/v1/store/store_collection").get("collection_flag"));
        assertTrue(rule.lastReceived("member/home/v1/store/store_collection").get("store_id").equals("7"));

        // The call permission is granted first; the test expects the dialog's number click to
        // start ACTION_CALL with "tel:" followed by the stored number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.img_call_club_tel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_club_telphone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:075512345", call.getDataString());
    }

    /** A coupon is claimed while both the person's allowance and the stock last; a claimed one opens its use. */
    @Test
    public void theCouponSheetOffersClaimsUsesAndSoldOutByAllowanceAndStock() {
        rule.signIn();
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所", "level", "4"));
        // Each entry holds coupon_id, person_limit_quantity, surplus_quantity and coupon_type.
        // Coupon 1 (limit 1, stock 5) can be claimed. Coupons 2 and 3 (limit 0, stock 5) show as
        // claimed, and coupon 3 is type 1. Coupon 4 (limit 1, stock 0) is sold out. The assertions
        // read rows by index, so they rely on the sheet listing coupons in the order stored.
        String[][] coupons = {{"1", "1", "5", "2"}, {"2", "0", "5", "2"}, {"3", "0", "5", "1"}, {"4", "1", "0", "2"}};
        for (String[] c : coupons) {
            rule.server.store("member/home/v1/coupon/store_coupons", Map.of("store_id", "7", "coupon_id", c[0],
                    "person_limit_quantity", c[1], "surplus_quantity", c[2], "coupon_type", c[3], "service_id", "3"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailsActivity.class).putExtra("INP_STORE_ID", 7L);
        ClubDetailsActivity activity = Robolectric.buildActivity(ClubDetailsActivity.class, intent).setup().get();
        // The coupon icon is waited for, because the test opens the sheet only once that icon is
        // visible.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_club_business_coupon).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.img_club_business_coupon).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_club_coupon_list);
        assertEquals("去领取", text(row(sheet, 0), R.id.tv_receive_club_coupon));
        assertEquals("已领取", text(row(sheet, 1), R.id.tv_receive_club_coupon));
        // The sold-out coupon hides its button and shows a state image.
        assertEquals(View.GONE, row(sheet, 3).findViewById(R.id.tv_receive_club_coupon).getVisibility());
        assertEquals(View.VISIBLE, row(sheet, 3).findViewById(R.id.img_club_coupon_state).getVisibility());

        row(sheet, 1).findViewById(R.id.tv_receive_club_coupon).performClick();
        // A claimed coupon of type 2 opens CouponDetailsActivity.
        assertEquals(CouponDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ToolsViews.tap(row(sheet, 2).findViewById(R.id.tv_receive_club_coupon));
        Intent meal = shadowOf(activity).getNextStartedActivity();
        // A claimed coupon of type 1 opens ClubMealDetailActivity for its service, with id 3.
        assertEquals(ClubMealDetailActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals(3L, meal.getLongExtra("INP_CLUB_SERVICE_ID", 0));
        ToolsViews.tap(row(sheet, 3).findViewById(R.id.tv_receive_club_coupon));
        // Tapping the sold-out row starts nothing and sends no claim request.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(rule.lastReceived("member/home/v1/coupon/coupon_receive"));

        ToolsViews.tap(row(sheet, 0).findViewById(R.id.tv_receive_club_coupon));
        // Claiming coupon 1 sends coupon_receive with its id, and the row then reads as claimed.
        MainLooper.idleUntil(() -> text(row(sheet, 0), R.id.tv_receive_club_coupon).equals("已领取"));
        assertEquals("1", rule.lastReceived("member/home/v1/coupon/coupon_receive").get("coupon_id"));
        // The claimed coupon is now one of the member's.
        assertEquals("1", rule.server.stored("member/home/v1/coupon/member_coupons").get(0).get("coupon_id"));
    }

    /** The activities tab lists the store's activities and opens one; the evaluations tab shows its counts and filters. */
    @Test
    public void theActivityAndEvaluationTabsListTheStoresAndFilterByType() {
        rule.signIn();
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所", "level", "4.5"));
        rule.server.store("member/home/v1/activity/activities", Map.of("store_id", "7", "activity_id", "21", "activity_title", "孕妈课堂", "activity_type", "3"));
        // Counts of 3 in total and 2 low-score entries should appear as "全部(3)" and "低分(2)".
        rule.server.store("member/home/v1/order/service_order_evaluation_statistics", Map.of("whole_total", "3", "images_total", "1", "low_score_total", "2"));
        rule.server.store("member/home/v1/order/service_order_evaluations", Map.of("store_id", "7", "nickname", "小美", "content", "很好", "level", "5", "reply", "谢谢"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailsActivity.class).putExtra("INP_STORE_ID", 7L);
        ClubDetailsActivity activity = Robolectric.buildActivity(ClubDetailsActivity.class, intent).setup().get();
        // the tabs are set up once the club has loaded
        MainLooper.idleUntil(() -> activity.findViewById(R.id.nslv_club_action) != null);
        ListView actions = activity.findViewById(R.id.nslv_club_action);
        MainLooper.idleUntil(() -> actions.getAdapter() != null && actions.getAdapter().getCount() == 1);
        // The test expects this title for the seeded activity, which has activity_type 3.
        assertEquals("优生会已结束", text(row(actions, 0), R.id.tv_club_action_time_title));
        row(actions, 0).performClick();
        // Opening an activity passes its activity_id 21 under ACTIVITY_ID.
        assertEquals(21L, shadowOf(activity).getNextStartedActivity().getLongExtra("ACTIVITY_ID", 0));

        ListView comments = activity.findViewById(R.id.nslv_service_comment_list);
        MainLooper.idleUntil(() -> comments.getAdapter().getCount() == 1);
        assertEquals("全部(3)", text(activity.getWindow().getDecorView(), R.id.tv_all_evaluate));
        assertEquals("低分(2)", text(activity.getWindow().getDecorView(), R.id.tv_low_evaluate));
        // The store's reply is shown with a "商家回应:" prefix.
        assertEquals("商家回应:谢谢", text(row(comments, 0), R.id.tv_service_reply_content));
        activity.findViewById(R.id.tv_low_evaluate).performClick();
        // The low-score filter sends search_type "3" together with the store id.
        MainLooper.idleUntil(() -> "3".equals(rule.lastReceived("member/home/v1/order/service_order_evaluations").get("search_type")));
        assertEquals("7", rule.lastReceived("member/home/v1/order/service_order_evaluations").get("store_id"));
    }

    /** A full first page of evaluations is followed by the next one when the list is pulled up. */
    @Test
    public void theEvaluationsTabLoadsItsNextPageOnPullingUp() {
        rule.signIn();
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所", "level", "4"));
        // Eleven evaluations are seeded so that the first page, which the test expects to hold 10,
        // is full and one evaluation is left for page 2.
        for (int i = 1; i <= 11; i++) {
            rule.server.store("member/home/v1/order/service_order_evaluations", Map.of("store_id", "7", "nickname", "妈妈" + i, "content", "好", "level", "5"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailsActivity.class).putExtra("INP_STORE_ID", 7L);
        ClubDetailsActivity activity = Robolectric.buildActivity(ClubDetailsActivity.class, intent).setup().get();
        // the tabs are set up once the club has loaded
        MainLooper.idleUntil(() -> activity.findViewById(R.id.nslv_service_comment_list) != null);
        ListView comments = activity.findViewById(R.id.nslv_service_comment_list);
        MainLooper.idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 10);
        ((ViewPager) activity.findViewById(R.id.vp_club_business)).setCurrentItem(2);
        Gestures.pullUp(activity.findViewById(R.id.srl_club_business));
        MainLooper.idleUntil(() -> comments.getAdapter().getCount() == 11);
        // The pull must request page "2", and the list grows from 10 to 11.
        assertEquals("2", rule.lastReceived("member/home/v1/order/service_order_evaluations").get("page"));
    }
}
