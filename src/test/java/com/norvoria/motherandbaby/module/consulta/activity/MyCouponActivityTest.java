/*
 * Stores per-state coupon totals and one unused discount coupon, then opens MyCouponActivity. The
 * test checks that the three tab titles carry the counts. It then lays out the window, so the
 * first tab's fragment builds its list, and checks the coupon row's name, explanation and use
 * button.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.layout;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.row;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyCouponActivityTest {
    private static final String API = "tp5/public/index.php/api/v2/consulation/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theTabsCountTheCouponsAndTheUnusedOnesAreListed() {
        rule.signIn();
        // The counts feed the tab titles: 1 unused and 2 expired give 未使用(1) and 已过期(2); the used
        // tab's title is not checked.
        Map<String, String> total = new HashMap<>();
        total.put("coupon_not_used", "1");
        total.put("coupon_already_used", "0");
        total.put("coupon_expired", "2");
        rule.server.store(API + "my_coupons_total", total);
        Map<String, String> coupon = new HashMap<>();
        // coupon_state 1 puts the coupon in the unused list. The expected name and the sentence
        // "8折购买李医生的图文咨询服务" come from this record's type, discount, real_name and style.
        coupon.put("coupon_state", "1");
        coupon.put("type", "1");
        coupon.put("discount", "8");
        coupon.put("real_name", "李医生");
        coupon.put("style", "2");
        rule.server.store(API + "my_coupons", coupon);

        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_my_coupon);
        // The tabs are checked only once all three exist.
        MainLooper.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("未使用(1)", tabs.getTitleView(0).getText().toString());
        assertEquals("已过期(2)", tabs.getTitleView(2).getText().toString());

        // The fragment list makes rows only after the decor view is laid out, and idling then runs
        // the work the layout posted.
        layout(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        // Fragment 0 is taken as the unused tab's page.
        RecyclerView unused = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_my_coupon);
        MainLooper.idleUntil(() -> unused.getAdapter().getItemCount() == 1);
        View item = row(unused, 0);
        assertEquals("咨询折扣券", text(item, R.id.tv_coupon_name));
        assertEquals("8折购买李医生的图文咨询服务", text(item, R.id.tv_effective_explain));
        // The unused coupon must show its use button.
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_use_coupon).getVisibility());
    }
}
