/*
 * Drives the quick-complaint activity across its product, service and app pages against the rule's
 * server. Each test stores feedback types and problem orders, fills a page and presses submit
 * several times. Each press must show the next validation toast in turn: type, then contact, then
 * order, then product. Only the last press posts to the complaint endpoint, whose fields are then
 * checked. Three helpers are shared: tap, which the other xhxn test classes also use; pickOrder,
 * which plays the order picker and hands its result back; and openProducts, which reads the
 * product grid from the popup.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.QuickComplaintActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.SelectXhXnOrderActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.AppComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ProductComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ServiceComplaintFragment;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnComplaintTest {

    private static final String COMPLAINT = "member/tool/v1/xinhu/complaint";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A tap as a user makes it: taps on one view less than a second apart are dropped. */
    static void tap(View view) {
        try {
            // 1001 ms keeps the gap between two taps strictly above one second. The sleep is real
            // time, so every call adds about a second to the test.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs pending main-thread work, such as a response or a toast, before the click, so the
        // click sees the screen in its settled state.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    @Test
    public void appFeedbackChecksTheFormThenPostsAndCloses() {
        rule.signIn();
        rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "product", "content", "质量问题"));
        // A product-type feedback is stored as well, so the app page has to filter by type. The
        // page waits for exactly one row below, and only the app feedback's id may be posted.
        String feedback = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "app", "content", "闪退")).get("feedback_id");
        QuickComplaintActivity activity = Robolectric.buildActivity(QuickComplaintActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tab_quick_complaint);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppComplaintFragment) page = f.getView();
        }
        ListView modes = page.findViewById(R.id.nolv_complaint_mode);
        // Waits until the feedback types for this page have loaded. Submit is pressed only after
        // that, so the missing-type toast cannot be caused by an empty list.
        MainLooper.idleUntil(() -> modes.getAdapter().getCount() == 1);
        View submit = activity.findViewById(R.id.tv_submit_complaint);
        // Nothing is chosen or typed yet, so the first check, the complaint type, fails first.
        tap(submit);
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1080, 1920);
        assertEquals("闪退", ((TextView) modes.getChildAt(0).findViewById(R.id.tv_xhxn_feedbacks_name)).getText().toString());
        // The row's own click listener records the choice. The row is laid out first so that
        // getChildAt(0) exists.
        modes.getChildAt(0).performClick();
        ((TextView) page.findViewById(R.id.et_problem_descrip)).setText("打开就闪退");
        // The counter reads 5/200 because the description has five characters against a limit of
        // 200.
        assertEquals("5/200", ((TextView) page.findViewById(R.id.tv_problem_descrip_tip)).getText().toString());
        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("1380000");
        // The type and description now pass, so the seven-digit number is what draws the contact
        // toast. The eleven-digit number below passes.
        tap(submit);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());

        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("13800000001");
        tap(submit);
        // Waits until a dialog with a confirm button exists. Only after that is the posted request
        // read, so the post has already been sent.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine) != null);
        Map<String, String> posted = rule.lastReceived(COMPLAINT);
        assertEquals("app", posted.get("type"));
        assertEquals(feedback, posted.get("feedback_id"));
        assertEquals("打开就闪退", posted.get("content"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // Confirming the dialog closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProductComplaintNamesAnOrderAndOneOfItsProducts() {
        rule.signIn();
        String feedback = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "product", "content", "质量问题")).get("feedback_id");
        // The progress field is a JSON array of two entries, each with a progress_id and a period.
        // These become the two cells of the product grid once this order is picked.
        String order = rule.server.store("member/tool/v1/xinhu/problem_orders", Map.of("state", "3", "order_no", "X1001", "title", "六月龄礼盒",
                "progress", "[{\"progress_id\":21,\"period\":6},{\"progress_id\":22,\"period\":7}]")).get("order_id");
        // No tab is changed here, because the product page is the page shown after setup.
        QuickComplaintActivity activity = Robolectric.buildActivity(QuickComplaintActivity.class).setup().get();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductComplaintFragment) page = f.getView();
        }
        ListView modes = page.findViewById(R.id.nolv_complaint_mode);
        MainLooper.idleUntil(() -> modes.getAdapter().getCount() == 1);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1080, 1920);
        modes.getChildAt(0).performClick();
        ((TextView) page.findViewById(R.id.et_problem_descrip)).setText("包装破损");
        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("13800000001");
        tap(activity.findViewById(R.id.tv_submit_complaint));
        // The type, description and phone are valid, so the order is the first missing field. Once
        // the order is set, the product becomes the missing field.
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        // The picker is expected to list one row, and row 0 is the single stored order.
        pickOrder(activity, page, 1, 0);
        assertEquals("订单编号：X1001", ((TextView) page.findViewById(R.id.tv_order_number)).getText().toString());
        tap(activity.findViewById(R.id.tv_submit_complaint));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        GridView products = openProducts(activity, page);
        // Cell 1 is the second progress entry, {progress_id 22, period 7}. The label shows period
        // 7, and progress_id 22 is posted below as the string "22".
        tap(products.getChildAt(1));
        assertEquals("7月龄", ((TextView) page.findViewById(R.id.tv_select_product_name)).getText().toString());
        tap(activity.findViewById(R.id.tv_submit_complaint));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine) != null);
        Map<String, String> posted = rule.lastReceived(COMPLAINT);
        assertEquals("product", posted.get("type"));
        assertEquals(order, posted.get("order_id"));
        assertEquals("22", posted.get("progress_id"));
        assertEquals(feedback, posted.get("feedback_id"));
    }

    @Test
    public void aServiceComplaintNeedsAnOrderAndPostsIt() {
        rule.signIn();
        String feedback = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "serve", "content", "配送慢")).get("feedback_id");
        String order = rule.server.store("member/tool/v1/xinhu/problem_orders", Map.of("state", "3", "order_no", "X1002")).get("order_id");
        QuickComplaintActivity activity = Robolectric.buildActivity(QuickComplaintActivity.class).setup().get();
        // Swiped to, not tapped: submit checks the page shown.
        ((ViewPager) activity.findViewById(R.id.vp_quick_complaint)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceComplaintFragment) page = f.getView();
        }
        ListView modes = page.findViewById(R.id.nolv_complaint_mode);
        MainLooper.idleUntil(() -> modes.getAdapter().getCount() == 1);
        // The row is built straight from the adapter, with no layout. This works because the row
        // view carries its own click listener, which performClick fires even while the row is
        // detached.
        modes.getAdapter().getView(0, null, modes).performClick();
        ((TextView) page.findViewById(R.id.et_problem_descrip)).setText("三天未送达");
        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("13800000001");
        tap(activity.findViewById(R.id.tv_submit_complaint));
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        pickOrder(activity, page, 1, 0);
        tap(activity.findViewById(R.id.tv_submit_complaint));
        // No dialog is awaited here; the test only waits until the complaint request has arrived.
        MainLooper.idleUntil(() -> rule.lastReceived(COMPLAINT) != null);
        Map<String, String> posted = rule.lastReceived(COMPLAINT);
        assertEquals("serve", posted.get("type"));
        assertEquals(order, posted.get("order_id"));
        assertEquals(feedback, posted.get("feedback_id"));
    }

    @Test
    public void anotherOrderOffersItsOwnProductsAndDropsThePickedOne() {
        rule.signIn();
        rule.server.store("member/tool/v1/xinhu/problem_orders", Map.of("state", "3", "order_no", "X1001",
                "progress", "[{\"progress_id\":21,\"period\":6},{\"progress_id\":22,\"period\":7}]"));
        // The second order has one product, where the first has two. The two grid counts below
        // tell which order's products the popup is showing.
        rule.server.store("member/tool/v1/xinhu/problem_orders", Map.of("state", "3", "order_no", "X1002",
                "progress", "[{\"progress_id\":31,\"period\":8}]"));
        QuickComplaintActivity activity = Robolectric.buildActivity(QuickComplaintActivity.class).setup().get();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductComplaintFragment) page = f.getView();
        }
        // Row 0 is the first stored order, X1001, so the grid shows its two products.
        pickOrder(activity, page, 2, 0);
        GridView products = openProducts(activity, page);
        assertEquals(2, products.getCount());
        tap(products.getChildAt(1));
        assertEquals("7月龄", ((TextView) page.findViewById(R.id.tv_select_product_name)).getText().toString());

        pickOrder(activity, page, 2, 1);
        products = openProducts(activity, page);
        // Picking another order clears the chosen product's label, and its grid holds only the
        // single product of X1002.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_select_product_name)).getText().toString());
        assertEquals(1, products.getCount());
    }

    /** Opens the order list from the page, waits for its rows and picks one. */
    private static void pickOrder(Activity activity, View page, int rows, int row) {
        // Tapping the row starts the order picker with startActivityForResult-style intent
        // capture. The activity is not launched for real; the intent is only recorded.
        tap(page.findViewById(R.id.rl_select_order));
        Intent select = shadowOf(activity).getNextStartedActivity();
        // The picker is built by hand from the recorded intent, so it sees the same extras the
        // complaint page sent.
        SelectXhXnOrderActivity orders = Robolectric.buildActivity(SelectXhXnOrderActivity.class, select).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_select_xhxn_order);
        // rows must match the number of orders stored for this test; otherwise the wait never
        // succeeds.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Tapping a row sets the picker's result intent.
        tap(list.getLayoutManager().findViewByPosition(row));
        // Robolectric does not return results between activities on its own. This line delivers
        // the picker's result to the complaint activity as RESULT_OK, which fills in the order on
        // the page.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, shadowOf(orders).getResultIntent());
    }

    private static GridView openProducts(Activity activity, View page) {
        tap(page.findViewById(R.id.rl_select_product));
        // The grid sits in the most recent popup window recorded by the application shadow, so
        // each call reads the popup that this tap just opened.
        GridView products = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_xhxn_product_gv);
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 1080, 1920);
        return products;
    }
}
