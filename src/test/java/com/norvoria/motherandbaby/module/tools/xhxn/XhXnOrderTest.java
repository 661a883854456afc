/*
 * Robolectric tests of the xinhu product details screen and the order flow that follows it,
 * against the server held by the rule. One test reloads the product with media lists of different
 * lengths and checks that the one-based page label and the total stay in range. The other chooses
 * a package, fills the order and confirms it. It then checks the posted ids and birthday and
 * follows the status screen to the order details. productOrdered is a shared helper: it stores the
 * product, drives the package sheet and returns the fill-order intent.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnFillOrderActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderStatusActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnOrderTest {

    /**
     * Confirmed orders are posted to ORDER; DETAILS is requested once at the first load and once
     * per refresh.
     */
    private static final String ORDER = "member/tool/v1/xinhu/order";
    private static final String DETAILS = "member/tool/v1/xinhu/period_info";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Opens the details with XHXN_PRODUCT_TYPE 1 and waits for the package sheet dialog to show.
     * Committing with nothing chosen must toast, and picking the first package then starts the
     * fill-order screen, whose intent is returned.
     */
    private Intent productOrdered() {
        // The sku string "12:3" uses the same period and package ids as the labels, and those ids
        // reappear in the posted order.
        rule.server.store("member/tool/v1/xinhu/period_info", Map.of("period_id", "12", "period", "6", "title", "六月龄礼盒",
                "describe", "适合六个月的宝宝", "details", "<p>详情</p>",
                "media", "[{\"type\":\"image\",\"images_src\":\"a.png\"}]",
                "period_label", "[{\"period_id\":12,\"period\":6,\"title\":\"六月龄礼盒\"}]",
                "package_label", "[{\"package_id\":3,\"price\":199,\"cycle_number\":6}]",
                "skuarr", "[{\"sku_id\":1,\"sku\":\"12:3\"}]"));
        XhXnProductDetailsActivity details = Robolectric.buildActivity(XhXnProductDetailsActivity.class,
                new Intent().putExtra("XHXN_PRODUCT_PERIOD", 12L).putExtra("XHXN_PRODUCT_TYPE", 1)).setup().get();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title is built from period 6.
        assertEquals("6月龄产品详情", ((TextView) details.findViewById(R.id.tv_ntb_title)).getText().toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        XhXnComplaintTest.tap(sheet.findViewById(R.id.tv_commit_order));
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup groups = sheet.findViewById(R.id.ll_sku_list);
        // The second group in the sheet holds the packages; the period labels come before it.
        RecyclerView mealList = groups.getChildAt(1).findViewById(R.id.recycler_sku_bottom);
        row(mealList, 0).findViewById(R.id.tv_sku_tag_meal).performClick();
        // Price 199 and cycle_number 6 produce "¥199,订购6个月(按月发放6期)".
        assertEquals("¥199,订购6个月(按月发放6期)", ((TextView) row(mealList, 0).findViewById(R.id.tv_sku_tag_meal)).getText().toString());
        XhXnComplaintTest.tap(sheet.findViewById(R.id.tv_commit_order));
        Intent fill = shadowOf(details).getNextStartedActivity();
        assertEquals(XhXnFillOrderActivity.class.getName(), fill.getComponent().getClassName());
        return fill;
    }

    @Test
    public void aRefreshOnALaterPageKeepsThePagerInRangeAndAProductWithoutMediaRefreshes() {
        // Three media items, a video then two images, give a total of "/3".
        String image = "{\"type\":\"image\",\"images_src\":\"a.png\"}", video = "{\"type\":\"video\",\"videos_src\":\"v.mp4\"}";
        rule.server.store(DETAILS, Map.of("period_id", "12", "period", "6", "media", "[" + video + "," + image + "," + image + "]"));
        ActivityController<XhXnProductDetailsActivity> controller = Robolectric.buildActivity(XhXnProductDetailsActivity.class,
                new Intent().putExtra("XHXN_PRODUCT_PERIOD", 12L)).setup();
        XhXnProductDetailsActivity details = controller.get();
        TextView page = details.findViewById(R.id.tv_icon_num_f), of = details.findViewById(R.id.tv_icon_num_s);
        MainLooper.idleUntil(() -> "/3".contentEquals(of.getText()));
        ((ViewPager) details.findViewById(R.id.xhxn_viewPager_data)).setCurrentItem(2);
        // The pager index is zero-based while the label is one-based, so item 2 shows "3".
        assertEquals("3", page.getText().toString());

        // The reload shrinks the media to one item while the pager still sits at index 2, beyond
        // the new range.
        rule.server.store(DETAILS, Map.of("period_id", "12", "period", "6", "media", "[" + image + "]"));
        SmartRefreshLayout refresh = details.findViewById(R.id.srl_xhxn_product);
        refresh.autoRefresh();
        MainLooper.idleUntil(() -> refresh.getState() == RefreshState.None && "/1".contentEquals(of.getText()));
        // After that reload the label resets to page "1" of "/1".
        assertEquals("1", page.getText().toString());
        // Pausing and resuming after the reload runs the activity's resume path against the
        // one-item media.
        controller.pause().resume();

        // a swipe after a reload reads the new product's media only
        rule.server.store(DETAILS, Map.of("period_id", "12", "period", "6", "media", "[" + image + "," + video + "]"));
        refresh.autoRefresh();
        MainLooper.idleUntil(() -> refresh.getState() == RefreshState.None && "/2".contentEquals(of.getText()));
        ((ViewPager) details.findViewById(R.id.xhxn_viewPager_data)).setCurrentItem(1);
        // After a reload to two items, index 1 shows "2", so the swipe reads only the new media.
        assertEquals("2", page.getText().toString());

        // With an empty media list each refresh must still return to RefreshState.None. The first
        // load and three refreshes make four requests, so the loop waits for the 4th and 5th in
        // turn.
        rule.server.store(DETAILS, Map.of("period_id", "12", "period", "6", "media", "[]"));
        for (long loads = 4; loads <= 5; loads++) {
            // A final copy lets the lambda read this iteration's count.
            long expected = loads;
            refresh.autoRefresh();
            MainLooper.idleUntil(() -> refresh.getState() == RefreshState.None
                    && rule.server.received().stream().filter(r -> r.path.equals(DETAILS)).count() == expected);
        }
    }

    @Test
    public void aProductOrderedFromItsDetailsIsPlacedAndLeftUnpaid() {
        rule.signIn();
        // The address flagged as default is expected to be preselected, so its generated id must
        // be the one posted.
        String address = rule.server.store("member/user/v1/user/address", Map.of("name", "王芳", "mobile", "13800000001",
                "region", "山西省 太原市 小店区", "address", "长风街1号", "default_flag", "1")).get("address_id");
        Intent fill = productOrdered();

        XhXnFillOrderActivity activity = Robolectric.buildActivity(XhXnFillOrderActivity.class, fill).setup().get();
        // The receiving address row turning visible marks the default address as loaded.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rl_recevi_address).getVisibility() == View.VISIBLE);
        XhXnComplaintTest.tap(activity.findViewById(R.id.tv_order_payment));
        // With no baby birthday stored, payment is refused with a toast.
        assertEquals("请您填写宝宝生日", ShadowToast.getTextOfLatestToast());

        // The birthday is stored in preferences under this key before a second fill screen is
        // built, and the order posts it as "1700000000".
        PrefsUtils.putLong("xhxn_baby_bith", 1_700_000_000L);
        XhXnFillOrderActivity again = Robolectric.buildActivity(XhXnFillOrderActivity.class, fill).setup().get();
        MainLooper.idleUntil(() -> again.findViewById(R.id.rl_recevi_address).getVisibility() == View.VISIBLE);
        XhXnComplaintTest.tap(again.findViewById(R.id.tv_order_payment));
        // The order is placed only after the confirmation dialog's right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(again::isFinishing);
        Map<String, String> posted = rule.lastReceived(ORDER);
        assertEquals("12", posted.get("period_id"));
        assertEquals("3", posted.get("package_id"));
        assertEquals(address, posted.get("address_id"));
        assertEquals("1700000000", posted.get("baby_birthday"));
        Intent status = shadowOf(again).getNextStartedActivity();
        assertEquals(XhXnOrderStatusActivity.class.getName(), status.getComponent().getClassName());
        // The order id comes from the server, so the test only requires it to be positive.
        assertTrue(status.getLongExtra("ORDER_ID", 0) > 0);
        XhXnOrderStatusActivity done = Robolectric.buildActivity(XhXnOrderStatusActivity.class, status).setup().get();
        XhXnComplaintTest.tap(done.findViewById(R.id.tv_see_order_details));
        Intent details = shadowOf(done).getNextStartedActivity();
        assertEquals(XhXnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The status screen passes the same id on, renamed to "order_id", for the details screen.
        assertEquals(status.getLongExtra("ORDER_ID", 0), details.getLongExtra("order_id", -1));
    }
}
