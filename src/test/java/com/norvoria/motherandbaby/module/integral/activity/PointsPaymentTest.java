package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.pay.activity.PayResultActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PointsPaymentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aPointsOrderIsPaidAndTheResultShown() {
        rule.signIn();
        rule.server.store("member/home/v1/shop/pre_trade", Map.of("trade_no", "T100", "bonus_sum", "300", "money_sum", "0", "end_time", "900"));
        ConfirmPaymentActivity activity = Robolectric.buildActivity(ConfirmPaymentActivity.class,
                new Intent().putExtra("INP_ORDER_NO", "T100")).setup().get();
        TextView total = activity.findViewById(R.id.tv_order_total_price);
        MainLooper.idleUntil(() -> total.getText().length() > 0);
        assertEquals("300积分", total.getText().toString());

        activity.findViewById(R.id.tv_confirm_payment).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("T100", rule.lastReceived("member/home/v1/shop/payment").get("trade_no"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("PAY_STATUS", false));

        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started).setup().get();
        assertEquals("兑换成功~", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void aRefusedPaymentShowsTheFailedResult() {
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                new Intent().putExtra("PAY_TYPE", 1).putExtra("PAY_STATUS", false)).setup().get();
        assertEquals("兑换失败~", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_pay_result_end)).getText().toString());
    }
}
