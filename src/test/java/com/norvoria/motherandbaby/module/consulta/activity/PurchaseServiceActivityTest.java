/*
 * Checks the purchase screen for a paid question. The screen loads the user's coupons for the
 * expert, applies one to the price, posts the order to question_fee and then opens the pay-state
 * screen. coupon() stores a coupon on the rule's server, and purchase() opens the screen with a
 * 100-yuan Alipay question and waits until the 8折 label shows. Coupons must therefore be stored
 * before purchase() is called, and one of them must be an 8 coupon. The second test builds the
 * coupon list activity itself and hands its result back to the purchase screen by hand.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.QuestionExpertBean;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PurchaseServiceActivityTest {
    /**
     * Common path prefix of the consultation endpoints on the rule's server.
     */
    private static final String API = "tp5/public/index.php/api/v2/consulation/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores a coupon for expert 12, style 2, and returns the id the server gave it; a discount of
     * "8" shows as 8折 and turns a price of 100 into 80.0.
     */
    private String coupon(String discount) {
        Map<String, String> coupon = new HashMap<>();
        coupon.put("expert_id", "12");
        coupon.put("style", "2");
        coupon.put("discount", discount);
        return rule.server.store(API + "my_coupons", coupon).get("coupon_id");
    }

    private PurchaseServiceActivity purchase() {
        // The expert id and style match those of the coupons that coupon() stores.
        QuestionExpertBean question = new QuestionExpertBean();
        question.setExpert_id(12);
        question.setExpert_name("李医生");
        question.setStyle(2);
        question.setPay_platform("alipay");
        question.setPre_price(100);
        question.setPrice(100);
        question.setContent("宝宝湿疹反复怎么办");
        Intent intent = new Intent().putExtra("INP_QUESTION_EXPERT_BEAN", question);
        PurchaseServiceActivity activity = Robolectric.buildActivity(PurchaseServiceActivity.class, intent).setup().get();
        // purchase() always waits for 8折, so every caller must store an "8" coupon first, as both
        // tests do.
        MainLooper.idleUntil(() -> "8折".equals(text(activity, R.id.tv_coupon_value)));
        return activity;
    }

    @Test
    public void anAlipayPurchaseWithACouponIsPostedAndAnswersUnpaid() {
        rule.signIn();
        String couponId = coupon("8");
        PurchaseServiceActivity activity = purchase();
        // Worked example: a price of 100 at 8折 is 100 × 8 / 10 = 80.0, which saves 20.0.
        assertEquals("¥80.0", text(activity, R.id.tv_pay_value));
        assertEquals("-¥20.0", text(activity, R.id.tv_coupon_amount));

        activity.findViewById(R.id.tv_purchase_service).performClick();
        ShadowLooper.idleMainLooper();
        // The order post and the next screen both happen asynchronously, so the looper is polled
        // until the pay-state intent is recorded.
        MainLooper.idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        Map<String, String> sent = rule.lastReceived(API + "question_fee");
        assertEquals("alipay", sent.get("pay_platform"));
        assertEquals(couponId, sent.get("coupon_id"));
        // The price is sent as the discounted amount, in the same one-decimal form as on screen.
        assertEquals("80.0", sent.get("price"));
        Intent payState = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayStateActivity.class.getName(), payState.getComponent().getClassName());
        // The test expects state 0, unpaid; the default of -1 tells an absent extra apart from it.
        assertEquals(0, payState.getIntExtra("INP_PAY_STATE", -1));
    }

    @Test
    public void anotherCouponChosenFromTheListSetsThePrice() {
        rule.signIn();
        coupon("8");
        coupon("9");
        PurchaseServiceActivity activity = purchase();
        activity.findViewById(R.id.rl_coupon_layout).performClick();
        // Tapping the coupon area starts the coupon list for a result, and the list activity is
        // built from that same intent.
        Intent toList = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, toList).setup().get();
        RecyclerView coupons = list.findViewById(R.id.rv_coupon_list);
        // Row 1 is the second stored coupon, the 9 one, as the assertions below confirm.
        ConsultTesting.row(coupons, 1).findViewById(R.id.ll_coupon_layout).performClick();
        // The list's result intent is delivered to the purchase screen by hand, as it would arrive
        // through onActivityResult.
        Shadows.shadowOf(activity).receiveResult(toList, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
        assertEquals("9折", text(activity, R.id.tv_coupon_value));
        // 100 at 9折 gives 90.0.
        assertEquals("¥90.0", text(activity, R.id.tv_pay_value));
    }
}
