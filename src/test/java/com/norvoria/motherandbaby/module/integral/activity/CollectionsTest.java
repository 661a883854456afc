/*
 * Checks removing products from the favorites grid. Two favorites are seeded and the grid fills;
 * then the title bar's right button is tapped, the second cell is chosen, delete is pressed and
 * the confirm dialog's right button is tapped. The removal request must name only the chosen
 * product.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;


import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void chosenCollectedProductsAreRemovedAfterAsking() {
        rule.signIn();
        // A points item with point 200 is what the first cell's price assertion expects: 200
        // followed by the points word.
        rule.server.store("member/home/v1/shop/favorites", Map.of("product_id", "7", "product_name", "奶瓶", "currency_type", "XMXB_Point", "point", "200"));
        rule.server.store("member/home/v1/shop/favorites", Map.of("product_id", "8", "product_name", "湿巾", "currency_type", "RMB", "price", "12.5"));
        ProductCollectionActivity activity = Robolectric.buildActivity(ProductCollectionActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_product_collection);
        MainLooper.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals("200积分", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_product_sell_price)).getText().toString());

        // The right button is tapped before any cell so that the cell tap that follows chooses it.
        // The order of these taps matters.
        activity.findViewById(R.id.tv_ntb_right).performClick();
        grid.getChildAt(1).performClick();
        // Runs the main-looper tasks queued by the cell tap before delete is pressed.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.select_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/shop/favorite") != null);
        // Only product 8, in the second cell, was chosen, so product_ids holds that single id.
        assertEquals("8", rule.lastReceived("member/home/v1/shop/favorite").get("product_ids"));
    }
}
