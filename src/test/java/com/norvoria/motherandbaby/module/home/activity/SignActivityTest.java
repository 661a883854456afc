/*
 * Covers the sign (check-in) screen. Each test signs in and primes the server with the profile,
 * sign and product answers the screen loads on start. It then builds SignActivity and idles the
 * main looper until the async replies reach the views. The first test taps the sign button and
 * checks that the points total, the today text, the run-of-days text and the button state all
 * update from the server's answer. The second checks which screen each tap on a product or link
 * opens.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.integral.activity.PointsMallActivity;
import com.norvoria.motherandbaby.module.integral.activity.PointsProductDetailsActivity;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /**
     * Path of the sign endpoint, primed with the week's days and the state of today's sign.
     */
    private static final String SIGNS = "member/user/v1/home/signs";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds a two-day list: an earlier day already signed, and today with sign_flag set to the
     * argument, 5 base points and 2 extra, so day(0) gives an unsigned today.
     */
    private static String day(int signed) {
        return "[{\"day\":\"12.14\",\"sign_flag\":1,\"points_value\":5},{\"day\":\"12.15\",\"today_flag\":1,\"sign_flag\":"
                + signed + ",\"points_value\":5,\"points_addition\":2}]";
    }

    @Test
    public void signingInShowsThePointsWon() {
        rule.signIn();
        rule.server.store("member/user/v1/user/user_profile", Map.of("points", "20")); // the operator's opening balance
        // sign_flag "0" leaves today unsigned so the sign button can be tapped; today_points 7 is
        // what the today text shows before signing.
        rule.server.store(SIGNS, Map.of("sign_flag", "0", "today_points", "7", "list", day(0)));
        // The product list is primed too, since the test waits on the product grid before tapping.
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "9", "product_name", "奶瓶", "currency_type", "XMXB_Point", "point", "300"));
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_sign_count_point);
        TextView today = activity.findViewById(R.id.tv_tomorrow_point);
        // The profile's points arrive asynchronously; waiting for "20" ensures the first replies
        // are handled before other views are read.
        MainLooper.idleUntil(() -> "20".equals(points.getText().toString()));
        assertEquals("今天可获得 7 积分", today.getText().toString());
        // The two entries from day(0) give two rows in the days list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_sign_time_data)).getAdapter().getItemCount());
        MainLooper.idleUntil(() -> ((GridView) activity.findViewById(R.id.nsgv_sign_change_data)).getAdapter().getCount() == 1);

        // The server works out today's sign, the run of days and the points won (5 + 2).
        activity.findViewById(R.id.img_sign_data).performClick();
        // The opening 20 points plus 7 won gives 27, so this text shows the sign reply has been
        // applied.
        MainLooper.idleUntil(() -> "27".equals(points.getText().toString()));
        assertEquals("签到成功 +7 积分", today.getText().toString());
        assertEquals("已连续签到1天，签到中断从第1天算起", ((TextView) activity.findViewById(R.id.tv_sign_continu)).getText().toString());
        // After a successful sign the button is disabled.
        assertFalse(activity.findViewById(R.id.img_sign_data).isEnabled());
    }

    @Test
    public void aProductTheRulesThePointsAndTheMallOpenFromTheSignPage() {
        rule.signIn();
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "9", "product_name", "奶瓶", "currency_type", "XMXB_Point", "point", "300"));
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        GridView products = activity.findViewById(R.id.nsgv_sign_change_data);
        // Products come from the server, so the grid must be filled before a row can be built and
        // tapped.
        MainLooper.idleUntil(() -> products.getAdapter().getCount() == 1);
        products.getAdapter().getView(0, null, products).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointsProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(9, product.getLongExtra("PRODUCT_ID", 0));
        // The two arrays are parallel: each view id in clicks must open the screen class at the
        // same index in opens.
        int[] clicks = {R.id.tv_sign_rules, R.id.img_sign_detailed, R.id.tv_sign_jump_point};
        Class<?>[] opens = {SignRulesActivity.class, MyIntegralListActivity.class, PointsMallActivity.class};
        for (int i = 0; i < clicks.length; i++) {
            // Runs the work queued by the previous tap before the next click is made.
            ShadowLooper.idleMainLooper();
            activity.findViewById(clicks[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Also builds the rules screen by itself, so its setup must run without throwing for this
        // test to pass.
        Robolectric.buildActivity(SignRulesActivity.class).setup();
    }
}
