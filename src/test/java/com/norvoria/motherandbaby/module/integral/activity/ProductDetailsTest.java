package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.view.snappingstepper.SnappingStepper;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * The stock value is used both as the product stock and as the SKU's quantity. Extra holds
     * flat key/value pairs, so an odd count throws an ArrayIndexOutOfBoundsException at extra[i +
     * 1].
     */
    private PointsProductDetailsActivity open(long stock, String... extra) {
        rule.signIn();
        // The map is copied into a HashMap because Map.of is immutable and the extra pairs may
        // overwrite these keys; cart_num 2 is the count the cart badge starts from.
        Map<String, String> product = new HashMap<>(Map.of("product_id", "7", "product_name", "奶瓶", "currency_type", "XMXB_Point",
                "stock", String.valueOf(stock), "cart_num", "2",
                "skuStock", "[{\"quantity\":" + stock + ",\"point\":200,\"skuCode\":\"11\",\"currency_type\":\"XMXB_Point\"}]",
                "skuPropertyUnit", "[{\"spec_name\":\"颜色\",\"skuPropertyValueUnit\":[{\"code\":11,\"spec_value\":\"蓝色\"}]}]"));
        for (int i = 0; i < extra.length; i += 2) product.put(extra[i], extra[i + 1]);
        rule.server.store("member/home/v1/shop/product", product);
        PointsProductDetailsActivity activity = Robolectric.buildActivity(PointsProductDetailsActivity.class,
                new Intent().putExtra("PRODUCT_ID", 7L)).setup().get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        // A non-empty name is the sign that the detail answer has been bound to the screen.
        MainLooper.idleUntil(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void aProductIsCollectedAndAddedToTheCart() {
        PointsProductDetailsActivity activity = open(30);
        assertEquals("200积分", ((TextView) activity.findViewById(R.id.tv_product_price)).getText().toString());
        assertEquals("购物车(2)", ((TextView) activity.findViewById(R.id.tv_cart_num)).getText().toString());

        activity.findViewById(R.id.img_product_love).performClick();
        MainLooper.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite tap sends favorite "1", and the test waits for the success toast before
        // reading the request.
        assertEquals("1", rule.lastReceived("member/home/v1/shop/favorite").get("favorite"));

        // The cart button opens a sheet with a stepper. Confirming 3 sends SKU 11 with quantity 3,
        // and the badge goes from 2 to 2 + 3 = 5 once the server answers.
        activity.findViewById(R.id.tv_good_detail_shop_cart).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SnappingStepper) sheet.findViewById(R.id.ss_product_num)).setValue(3);
        sheet.findViewById(R.id.tv_comfirm).performClick();
        TextView cart = activity.findViewById(R.id.tv_cart_num);
        MainLooper.idleUntil(() -> cart.getText().toString().equals("购物车(5)"));
        Map<String, String> added = rule.lastReceived("member/home/v1/shop/shopping_cart");
        assertEquals("11", added.get("sku_id"));
        assertEquals("3", added.get("quantity"));
    }

    @Test
    public void buyingNeedsEnoughPointsForTheWholeQuantity() throws InterruptedException {
        // The balance is set before the screen opens, so the sheet checks against 300 points.
        PersonalInfo info = new PersonalInfo();
        info.setPoints(300);
        Dapplication.setPersonalInfo(info);
        PointsProductDetailsActivity activity = open(30);
        activity.findViewById(R.id.tv_good_detail_buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SnappingStepper) sheet.findViewById(R.id.ss_product_num)).setValue(2);
        sheet.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((SnappingStepper) sheet.findViewById(R.id.ss_product_num)).setValue(1);
        Thread.sleep(1100); // the click throttle takes a second tap on the same view after a second
        ShadowLooper.idleMainLooper();
        // The order intent carries the SKU the sheet resolved, along with that SKU's spec name and
        // value taken from skuPropertyUnit.
        activity.findViewById(R.id.tv_good_detail_buy).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        PointProduct chosen = order.<PointProduct>getParcelableArrayListExtra("PRODUCTINFOS").get(0);
        assertEquals(11L, chosen.getSku_id());
        assertEquals("颜色", chosen.getSpec_name());
        assertEquals("蓝色", chosen.getSpec_value());
    }

    @Test
    public void theExchangeRegionsShowWhetherTheyMayOrMayNotExchange() {
        // Two regions with sale_region_flag 1 make the state line read "may not exchange", and the
        // dialog joins the region addresses with "、" in their stored order.
        PointsProductDetailsActivity activity = open(30, "region", "[{sale_region_flag:1,address:'北京'},{sale_region_flag:1,address:'上海'}]");
        assertEquals("不可以兑换哦", ((TextView) activity.findViewById(R.id.tv_exchange_state)).getText().toString());
        activity.findViewById(R.id.rl_exchange_state).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        assertEquals("不可以兑换区域", ((TextView) regions.findViewById(R.id.tv_exchange_region_title)).getText().toString());
        assertEquals("北京、上海", ((TextView) regions.findViewById(R.id.tv_exchange_region)).getText().toString());
    }
}
