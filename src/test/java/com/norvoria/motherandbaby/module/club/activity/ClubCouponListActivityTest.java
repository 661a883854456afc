/*
 * Checks the club coupon screens in Robolectric against coupon records seeded into the rule's
 * server. seed signs in and stores one coupon with state 1 and one with state 2, both for service
 * 3. The list test reaches each ViewPager page's RecyclerView through list(), and the use test
 * opens ClubUseCouponActivity for service 3. Rows appear only after the main looper has run, so
 * each check first waits with MainLooper.idleUntil.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubCouponListActivityTest {
    /**
     * Endpoint path under which both tests seed coupons and later read the parameters the screens
     * sent.
     */
    private static final String COUPONS = "member/home/v1/coupon/member_coupons";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Coupon 1 is unused (state 1) and has a code and a decrease_condition of 20. Coupon 2 is in
     * state 2 and has neither. Both carry service_id 3, the id the use test passes in.
     */
    private void seed() {
        rule.signIn();
        rule.server.store(COUPONS, Map.of("coupon_id", "1", "coupon_name", "满100减20", "coupon_type", "2", "coupon_state", "1", "service_id", "3", "decrease_condition", "20", "coupon_code", "C123"));
        rule.server.store(COUPONS, Map.of("coupon_id", "2", "coupon_name", "产后修复兑换券", "coupon_type", "1", "coupon_state", "2", "service_id", "3"));
    }

    @Test
    public void eachTabListsItsStateUnusedOnesCanBeUsedAndTheSearchSendsTheName() {
        seed();
        ClubCouponListActivity activity = Robolectric.buildActivity(ClubCouponListActivity.class).setup().get();
        RecyclerView unused = list(activity, 0);
        // Only coupon 1 has state 1, so the unused tab settles at exactly one row.
        MainLooper.idleUntil(() -> unused.getAdapter().getItemCount() == 1);
        assertReadsInWords(activity);
        assertEquals(View.VISIBLE, row(unused, 0).findViewById(R.id.tv_use_club_coupon).getVisibility());
        // The amount comes from decrease_condition "20", not from the 100 in the coupon's name.
        assertEquals("¥20", ToolsViews.text(row(unused, 0), R.id.tv_coupon_money));
        row(unused, 0).findViewById(R.id.tv_use_club_coupon).performClick();
        // The intent the list started is fed into building the details screen, so that screen
        // receives the same extras it would in the app.
        CouponDetailsActivity details = Robolectric.buildActivity(CouponDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("¥20", ToolsViews.text(details.getWindow().getDecorView(), R.id.tv_coupon_details_money));
        assertEquals("C123", ToolsViews.text(details.getWindow().getDecorView(), R.id.tv_coupon_details_code));

        ((ViewPager) activity.findViewById(R.id.vp_club_coupon_manage)).setCurrentItem(1);
        // Page 1 is the used tab, and its one row is coupon 2.
        RecyclerView used = list(activity, 1);
        MainLooper.idleUntil(() -> used.getAdapter().getItemCount() == 1);
        // A used coupon hides its use button and shows a state image instead.
        assertEquals(View.GONE, row(used, 0).findViewById(R.id.tv_use_club_coupon).getVisibility());
        assertEquals(View.VISIBLE, row(used, 0).findViewById(R.id.img_club_coupon_state).getVisibility());

        // The search field is still empty at this point, and the expected toast asks for a coupon
        // name.
        activity.findViewById(R.id.tv_club_coupon_search).performClick();
        assertEquals("请输入抵用券名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_club_coupon_content)).setText("满100");
        ToolsViews.tap(activity.findViewById(R.id.tv_club_coupon_search));
        // The typed name must reach the server as the keyword parameter of the coupon request.
        MainLooper.idleUntil(() -> "满100".equals(rule.lastReceived(COUPONS).get("keyword")));
    }

    @Test
    public void usingACouponNeedsAChoiceAndHandsTheChosenOneBack() {
        seed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubUseCouponActivity.class).putExtra("INP_CLUB_SERVICE_ID", 3L);
        ClubUseCouponActivity activity = Robolectric.buildActivity(ClubUseCouponActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_club_coupon_use);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The use screen asks only for coupon_state 1, which is why coupon 2 is left out and one
        // row remains.
        assertEquals("1", rule.lastReceived(COUPONS).get("coupon_state"));
        // Pressing use before choosing a row only shows a toast and leaves no result intent.
        activity.findViewById(R.id.tv_club_use_coupon).performClick();
        assertEquals("请选择抵用券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());

        // Choosing row 0 and confirming returns RESULT_OK with the chosen ClubCoupon parcelled
        // under CLUB_COUPON_BEAN.
        row(list, 0).performClick();
        ToolsViews.tap(activity.findViewById(R.id.tv_club_use_coupon));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1L, ((ClubCoupon) shadowOf(activity).getResultIntent().getParcelableExtra("CLUB_COUPON_BEAN")).getCoupon_id());
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". The
     * fragment for the page must already exist, or the getView call fails on null.
     */
    private static RecyclerView list(ClubCouponListActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp_club_coupon_manage);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page)
                .getView().findViewById(R.id.rv_club_coupon_manage);
    }
}
