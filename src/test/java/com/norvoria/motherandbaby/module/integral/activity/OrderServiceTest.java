/*
 * Exercises four order-service screens against the rule's server: logistics details, the
 * after-sale hotline, product evaluation and customer service. Each test signs in, seeds the rows
 * the screen will fetch and builds the activity with the intent extras it reads. It then waits on
 * the main looper until the fetched data shows and checks the text, the request sent or the intent
 * started. The hotline test also has to get past a click throttle, so its second tap waits out a
 * second.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderServiceTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void logisticsShowTheCourierAndItsSteps() {
        rule.signIn();
        // The two entries in list give the two step rows awaited below. The header text joins no
        // and company.
        rule.server.store("member/home/v1/shop/shop_trade_delivery", Map.of("trade_id", "5", "delivery_type", "2", "no", "SF1", "company", "顺丰",
                "list", "[{\"remark\":\"已揽收\",\"datetime\":\"2024-05-01 10:00\"},{\"remark\":\"已签收\",\"datetime\":\"2024-05-02 09:00\"}]"));
        // ORDER_LOGISTICS_NUM is passed as a long and matches the seeded trade_id 5.
        LogisticsDetailsActivity activity = Robolectric.buildActivity(LogisticsDetailsActivity.class,
                new Intent().putExtra("ORDER_LOGISTICS_TYPE", 1).putExtra("ORDER_LOGISTICS_NUM", 5L)).setup().get();
        RecyclerView steps = activity.findViewById(R.id.sv_logistics_details);
        MainLooper.idleUntil(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals("物流单号：SF1(顺丰)", ((TextView) activity.findViewById(R.id.tv_logistics_details)).getText().toString());
        // With delivery_type 2 and a courier number, the self_feeding panel is expected to be
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_self_feeding).getVisibility());
    }

    @Test
    public void afterSaleDialsTheHotlineOnlyWithThePhonePermission() {
        rule.signIn();
        rule.server.store("member/home/v1/shop/after_sale", Map.of("trade_no", "T1", "telphone", "4001234567"));
        ApplySaleActivity activity = Robolectric.buildActivity(ApplySaleActivity.class,
                new Intent().putExtra("AFTER_SALE_TYPE", 1).putExtra("AFTER_SALE_TRADE_NO", "T1")).setup().get();
        TextView hotline = activity.findViewById(R.id.tv_after_sale_hotline);
        MainLooper.idleUntil(() -> hotline.getText().length() > 0);
        assertEquals("服务热线：4001234567", hotline.getText().toString());

        // Without CALL_PHONE the tap only shows the permission toast; no dial intent is started.
        activity.findViewById(R.id.tv_call_hotline).performClick();
        assertEquals("请开启电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Just over a second passes so that the second tap on the same view is taken. An interrupt
        // fails the test rather than being swallowed.
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs queued main-looper work before the retry.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_call_hotline).performClick();
        // With the permission granted, the tap starts an ACTION_DIAL intent whose data is a tel:
        // URI built from the hotline number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void anEvaluationSendsTheRatingAndHandsItBack() {
        rule.signIn();
        PointProduct product = new PointProduct();
        product.setProduct_id(12);
        product.setProduct_name("婴儿车");
        ProductEvaluateActivity activity = Robolectric.buildActivity(ProductEvaluateActivity.class,
                new Intent().putExtra("PRODUCT_DATA", product).putExtra("INP_ORDER_NO", "T1")).setup().get();
        // No rating is touched before submitting, so the values checked below are the screen's
        // starting rating.
        activity.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/home/v1/shop/review");
        assertEquals("12", sent.get("product_id"));
        // The rating reaches the server as the string 5.0 and is handed back to the caller as the
        // float extra INP_EVALUATION_LEVEL.
        assertEquals("5.0", sent.get("review"));
        // A delta of 0 asks for an exact float match.
        assertEquals(5.0f, shadowOf(activity).getResultIntent().getFloatExtra("INP_EVALUATION_LEVEL", 0), 0);
    }

    @Test
    public void customerServiceCopiesTheWeChatNumber() {
        rule.signIn();
        // Type 2 is the row kind that the assertion expects to be labelled as copying a WeChat
        // number.
        rule.server.store("member/home/v1/shop/customer_service", Map.of("type", "2", "number", "mumbaby01"));
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_point_service_data);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Builds row 0 straight from the adapter, so it carries the adapter's click listener even
        // though the ListView has not been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("复制微信号", ((TextView) row.findViewById(R.id.tv_customer_jump)).getText().toString());
        row.findViewById(R.id.tv_customer_jump).performClick();
        // The clipboard's primary clip must hold the seeded number as its first item.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("mumbaby01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
