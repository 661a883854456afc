/*
 * Drives the points checkout from start to end. A cart row or a product list leads to the affirm
 * screen. That screen loads the default address, asks the server through address_verify whether
 * the products sell to it, and leaves paying disabled when they do not. Paying there creates a
 * trade and opens the confirm screen with its number; that screen loads the trade, sends the
 * payment and opens the result screen with PAY_STATUS. The last test installs a global RxJava
 * error handler and resets it in finally so that other tests are not affected.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;
import com.norvoria.motherandbaby.module.tools.pay.activity.PayResultActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PointsPaymentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aPointsOrderIsPaidAndTheResultShown() {
        rule.signIn();
        // The trade is paid in points only: bonus_sum 300, money_sum 0.
        rule.server.store("member/home/v1/shop/pre_trade", Map.of("trade_no", "T100", "bonus_sum", "300", "money_sum", "0", "end_time", "900"));
        ConfirmPaymentActivity activity = Robolectric.buildActivity(ConfirmPaymentActivity.class,
                new Intent().putExtra("INP_ORDER_NO", "T100")).setup().get();
        TextView total = activity.findViewById(R.id.tv_order_total_price);
        // An empty total means the pre-trade fetch has not been answered yet.
        MainLooper.idleUntil(() -> total.getText().length() > 0);
        assertEquals("300积分", total.getText().toString());

        activity.findViewById(R.id.tv_confirm_payment).performClick();
        // The screen finishes once the payment has gone out and the result screen has been
        // started.
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("T100", rule.lastReceived("member/home/v1/shop/payment").get("trade_no"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("PAY_STATUS", false));

        // The result screen is built from the started intent, so it reads the same PAY_STATUS.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started).setup().get();
        assertEquals("兑换成功~", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void aRefusedPaymentShowsTheFailedResult() {
        // No sign-in is done here. PAY_TYPE 1 with PAY_STATUS false gives the failure text and a
        // retry label.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                new Intent().putExtra("PAY_TYPE", 1).putExtra("PAY_STATUS", false)).setup().get();
        assertEquals("兑换失败~", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.btn_pay_result_end)).getText().toString());
    }

    @Test
    public void anOrderOutsideTheDeliveryAreaCannotBeConfirmed() {
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setPoints(1000);
        // 1000 points cover the 400-point order, so only the region check can stop it.
        Dapplication.setPersonalInfo(info);
        // The default address (default_flag 1) is the one the screen shows. Its province_code
        // 140000 is not among the product's sale regions.
        String address = rule.server.store("member/user/v1/user/address", Map.of("name", "王芳", "mobile", "13800000001", "region", "山西省", "address", "长风街1号", "default_flag", "1", "province_code", "140000")).get("address_id");
        // The check answers from the product's sale regions, here Guangdong only.
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "5", "product_name", "奶瓶", "region", "[{\"province_code\":\"440000\"}]"));
        PointProduct product = new PointProduct();
        product.setProduct_id(5);
        product.setProduct_name("奶瓶");
        product.setCurrency_type("XMXB_Point");
        product.setPoint(200);
        product.setQuantity(2);
        ArrayList<PointProduct> products = new ArrayList<>();
        products.add(product);
        AffirmPaymentActivity activity = Robolectric.buildActivity(AffirmPaymentActivity.class,
                new Intent().putParcelableArrayListExtra("PRODUCTINFOS", products).putExtra("PRODUCTTYPE", 1)).setup().get();
        // Shown before any fetch is awaited: point 200 × quantity 2 = 400.
        assertEquals("400积分", ((TextView) activity.findViewById(R.id.tv_product_points)).getText().toString());
        // Both conditions are awaited, because the verify request and the panel appearing are
        // separate steps.
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/shop/address_verify") != null
                && activity.findViewById(R.id.rl_service_data).getVisibility() == View.VISIBLE);
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(address, rule.lastReceived("member/home/v1/shop/address_verify").get("address_id"));
        // product_ids carries the id of the single product passed in.
        assertEquals("5", rule.lastReceived("member/home/v1/shop/address_verify").get("product_ids"));
        // The refused region leaves the pay button disabled.
        assertFalse(activity.findViewById(R.id.tv_affirm_payment).isEnabled());
    }

    /** A cart row takes its product's name and its sku's points; the address ships; the trade made is paid in points. */
    @Test
    public void aCartRowTakesItsProductAndSkuAndItsTradeIsPaidInPoints() {
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setPoints(1000);
        Dapplication.setPersonalInfo(info);
        // This address's province_code 440000 is among the product's regions, so the verify
        // passes.
        rule.server.store("member/user/v1/user/address", Map.of("name", "王芳", "mobile", "13800000001", "default_flag", "1", "province_code", "440000"));
        // The product row has no point of its own. The cart row's sku_id 16 picks the skuStock
        // entry with skuCode 16, which gives its 150 points.
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "7", "product_name", "奶瓶", "currency_type", "XMXB_Point",
                "region", "[{\"province_code\":\"440000\"}]", "skuStock", "[{\"skuCode\":\"16\",\"point\":150}]"));
        rule.server.store("member/home/v1/shop/shopping_cart", Map.of("product_id", "7", "sku_id", "16", "quantity", "2"));
        ProductCartActivity cart = Robolectric.buildActivity(ProductCartActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.rv_product_cart_list);
        MainLooper.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("奶瓶", ((TextView) rows.getChildAt(0).findViewById(R.id.desc_product_cart)).getText().toString());
        // Choosing the row fills the total: 150 × 2 = 300 points and no money.
        cart.findViewById(R.id.tv_product_cart).performClick();
        assertEquals("300积分+0.00元", ((TextView) cart.findViewById(R.id.tv_product_money)).getText().toString());
        // Runs queued main-looper work before settling.
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.tv_product_settle_accounts).performClick();

        // The affirm screen is built from the intent the cart started, so it gets the cart's
        // products.
        AffirmPaymentActivity affirm = Robolectric.buildActivity(AffirmPaymentActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        // Paying stays disabled until the verify answer comes back for an address in the region.
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/shop/address_verify") != null && affirm.findViewById(R.id.tv_affirm_payment).isEnabled());
        affirm.findViewById(R.id.tv_affirm_payment).performClick();
        MainLooper.idleUntil(() -> shadowOf(affirm).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(affirm).getNextStartedActivity();
        // The trade number comes from the trade created by paying; it must not be empty.
        String tradeNo = confirm.getStringExtra("INP_ORDER_NO");
        assertFalse(tradeNo.isEmpty());
        ConfirmPaymentActivity pay = Robolectric.buildActivity(ConfirmPaymentActivity.class, confirm).setup().get();
        MainLooper.idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_order_total_price)).getText().length() > 0);
        pay.findViewById(R.id.tv_confirm_payment).performClick();
        MainLooper.idleUntil(pay::isFinishing);
        // The payment request names the trade the affirm screen made.
        assertEquals(tradeNo, rule.lastReceived("member/home/v1/shop/payment").get("trade_no"));
    }

    /** An address edited before a checkout opens leaves its event behind, which the checkout gets before its addresses load: no crash. */
    @Test
    public void aCheckoutOpensAfterAnAddressWasEdited() {
        rule.signIn();
        // Region codes are stored with the address and copied onto the bean below, so the edit
        // screen saves a complete address.
        Map<String, String> stored = rule.server.store("member/user/v1/user/address", Map.of("name", "王芳", "mobile", "13800000001", "region", "山西省 太原市 小店区",
                "address", "长风街1号", "default_flag", "1", "province_code", "14", "city_code", "1401", "county_code", "140105"));
        ReceivingAddress address = new ReceivingAddress();
        address.setAddress_id(Long.parseLong(stored.get("address_id")));
        address.setName("王芳");
        address.setMobile("13800000001");
        address.setRegion("山西省 太原市 小店区");
        address.setAddress("长风街1号");
        address.setProvince_code("14");
        address.setCity_code("1401");
        address.setCounty_code("140105");
        // APPEND_ADDRESS_TYPE 2 opens the screen on the existing address passed as
        // APPEND_ADDRESS_BEAN.
        AppendAddressActivity edit = Robolectric.buildActivity(AppendAddressActivity.class,
                new Intent().putExtra("APPEND_ADDRESS_TYPE", 2).putExtra("APPEND_ADDRESS_BEAN", address).putExtra("INP_ADDRESS_DEFAULT", 1)).setup().get();
        edit.findViewById(R.id.tv_ntb_right).performClick();
        // Saving finishes the edit screen.
        MainLooper.idleUntil(edit::isFinishing);

        PointProduct product = new PointProduct();
        product.setProduct_id(5);
        product.setCurrency_type("XMXB_Point");
        product.setPoint(200);
        product.setQuantity(1);
        ArrayList<PointProduct> products = new ArrayList<>();
        products.add(product);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava could not deliver to a subscriber go into crashes instead of the
        // thread's handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            AffirmPaymentActivity activity = Robolectric.buildActivity(AffirmPaymentActivity.class,
                    new Intent().putParcelableArrayListExtra("PRODUCTINFOS", products).putExtra("PRODUCTTYPE", 1)).setup().get();
            TextView name = activity.findViewById(R.id.tv_user_name);
            MainLooper.idleUntil(() -> name.getText().length() > 0);
            // The name shown comes from the address saved above, which stays the default.
            assertEquals("王芳", name.getText().toString());
            // An empty list means no undeliverable error was raised while the checkout opened.
            assertEquals(List.of(), crashes);
        } finally {
            // The handler is global to RxJava, so it is reset even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
