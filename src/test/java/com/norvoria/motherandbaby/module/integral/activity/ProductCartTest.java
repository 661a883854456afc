package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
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

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductCartTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set by open from the server's answer to storing the second line; the removal test checks
     * that the delete request names this id and no other.
     */
    private String secondCartId;

    /**
     * The points argument becomes the balance on the PersonalInfo placed in Dapplication. The
     * first stored line holds points only, with quantity 1. The second costs points plus cash,
     * with quantity 2. The tests take row 0 to be the first stored line.
     */
    private ProductCartActivity open(int points) {
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setPoints(points);
        Dapplication.setPersonalInfo(info);
        rule.server.store("member/home/v1/shop/shopping_cart", Map.of("product_id", "7", "product_name", "奶瓶", "currency_type", "XMXB_Point", "point", "200", "quantity", "1", "stock", "10"));
        secondCartId = rule.server.store("member/home/v1/shop/shopping_cart", Map.of("product_id", "8", "product_name", "湿巾", "currency_type", "XMXB_Point_RMB", "point", "50", "price", "12.5", "quantity", "2", "stock", "10")).get("cart_id");
        ProductCartActivity activity = Robolectric.buildActivity(ProductCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_product_cart_list);
        // The rows bind only after the server's answer arrives, so reading a row before both
        // children exist would return null.
        MainLooper.idleUntil(() -> list.getChildCount() == 2);
        return activity;
    }

    /**
     * Returns the i-th child view on screen, which matches the adapter position only while no row
     * is scrolled off.
     */
    private static View row(ProductCartActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.rv_product_cart_list)).getChildAt(i);
    }

    private static String text(ProductCartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCountChangeUpdatesTheCheckedTotalAndCheckoutTakesTheChecked() {
        ProductCartActivity activity = open(1000);
        // Checking only the first line gives 1 × 200 = 200 points and 0.00 yuan, because that line
        // has no cash price.
        row(activity, 0).findViewById(R.id.ll_product_cart).performClick();
        assertEquals("200积分+0.00元", text(activity, R.id.tv_product_money));

        // The new quantity goes to the server before the total changes, so the test waits for 2 ×
        // 200 = 400 and then checks that quantity "2" was sent.
        row(activity, 0).findViewById(R.id.ivStepperPlus).performClick();
        MainLooper.idleUntil(() -> text(activity, R.id.tv_product_money).equals("400积分+0.00元"));
        assertEquals("2", rule.lastReceived("member/home/v1/shop/shopping_cart").get("quantity"));

        // Select-all adds the second line: 400 + 2 × 50 = 500 points and 2 × 12.50 = 25.00 yuan,
        // and the settle button counts two lines.
        activity.findViewById(R.id.tv_product_cart).performClick();
        assertEquals("500积分+25.00元", text(activity, R.id.tv_product_money));
        assertEquals("去结算(2)", text(activity, R.id.tv_product_settle_accounts));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_product_settle_accounts).performClick();
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(AffirmPaymentActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout intent carries PRODUCTTYPE 2 and both checked lines as parcelables.
        assertEquals(2, checkout.getIntExtra("PRODUCTTYPE", 0));
        List<PointProduct> chosen = checkout.getParcelableArrayListExtra("PRODUCTINFOS");
        assertEquals(2, chosen.size());
    }

    @Test
    public void checkoutNeedsEnoughPoints() {
        // With nothing changed, the full cart costs 200 + 2 × 50 = 300 points, so a balance of 299
        // falls one point short.
        ProductCartActivity activity = open(299);
        activity.findViewById(R.id.tv_product_cart).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_product_settle_accounts).performClick();
        assertEquals("你的余额不足，无法结算", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAsksFirstAndDropsOnlyTheChosen() {
        ProductCartActivity activity = open(1000);
        // After the title bar's right-hand control is tapped, delete stays disabled until a row is
        // checked.
        activity.findViewById(R.id.tv_ntb_right).performClick();
        assertFalse(activity.findViewById(R.id.tv_delete_product).isEnabled());
        row(activity, 1).findViewById(R.id.ll_product_cart).performClick();
        activity.findViewById(R.id.tv_delete_product).performClick();
        // Nothing is removed until the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_product_cart_list);
        // The test waits on the adapter's count rather than the child views, since the removal
        // completes only after the server answers.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(secondCartId, rule.lastReceived("member/home/v1/shop/shopping_cart").get("cart_ids"));
        assertEquals("奶瓶", ((TextView) row(activity, 0).findViewById(R.id.desc_product_cart)).getText().toString());
        // Both the screen and the server's store keep only the first line, so the delete reached
        // exactly the checked row.
        assertEquals("奶瓶", rule.server.stored("member/home/v1/shop/shopping_cart").get(0).get("product_name"));
        assertEquals(1, rule.server.stored("member/home/v1/shop/shopping_cart").size());
    }
}
