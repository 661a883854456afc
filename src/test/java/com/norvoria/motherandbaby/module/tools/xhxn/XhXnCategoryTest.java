/*
 * Checks the category screen of the xhxn tools end to end against the server that the rule
 * supplies. Two categories, each with one period, are stored before the activity starts. The test
 * waits for the tab strip to fill and finds the fragment that holds the first category's product
 * list. Tapping that list's order button must start product details carrying the period id. Views
 * are measured and laid out by hand so that adapter-backed lists create their child rows before
 * anything reads them.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;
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
public class XhXnCategoryTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Measures at exactly 1080 wide and at most 1920 tall, then lays out at that size. Until this
     * runs, getChildAt and findViewByPosition return null, because a list creates row views only
     * during layout.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aCategoryListsItsProductsAndOrdersOne() {
        // Each store call returns the saved record, and its generated id is read from it. The
        // first category's id later picks the fragment and is checked in the periods request.
        String first = rule.server.store("member/tool/v1/xinhu/categories", Map.of("category_name", "早教盒", "summary", "0-3岁", "content", "<p>早教</p>")).get("category_id");
        String second = rule.server.store("member/tool/v1/xinhu/categories", Map.of("category_name", "绘本", "summary", "3-6岁", "content", "<p>绘本</p>")).get("category_id");
        String period = rule.server.store("member/tool/v1/xinhu/periods", Map.of("category_id", first, "period", "6", "images_src", "a.png")).get("period_id");
        rule.server.store("member/tool/v1/xinhu/periods", Map.of("category_id", second, "period", "36", "images_src", "b.png"));
        XhXnCategoryActivity activity = Robolectric.buildActivity(XhXnCategoryActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.tab_xhxn_category);
        // The count must reach exactly 2, so this also proves the screen fetched the categories.
        // The null check comes first because the adapter is attached only once data has arrived.
        MainLooper.idleUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2);
        layout(tabs);
        // Position 1 holds the second stored category, so the tabs keep the order in which the
        // records were stored.
        assertEquals("绘本", ((TextView) tabs.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_xhxn_category_name)).getText().toString());
        ShadowLooper.idleMainLooper();
        ListView products = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment is matched only if it is resumed, has a view, and has its INP_CATEGORY_ID
            // argument equal to the first category's id parsed as a long. This selects the visible
            // page, not a neighbouring page kept in the fragment manager.
            if (f.isResumed() && f.getView() != null && f.getArguments().getLong("INP_CATEGORY_ID") == Long.parseLong(first)) {
                products = f.getView().findViewById(R.id.nslv_xhxn_product);
            }
        }
        // The lambda below needs an effectively final variable, and products is reassigned inside
        // the loop.
        ListView list = products;
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        // The periods request named the first category, so the page loaded only its own products.
        // That is why the list holds one row and not two.
        assertEquals(first, rule.lastReceived("member/tool/v1/xinhu/periods").get("category_id"));
        layout(list);
        // The shared tap waits long enough that the click is not dropped.
        XhXnComplaintTest.tap(list.getChildAt(0).findViewById(R.id.img_immediate_order));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhXnProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra comes back as a long and is compared with the stored string id; a missing
        // extra gives 0 and fails.
        assertEquals(period, String.valueOf(details.getLongExtra("XHXN_PRODUCT_PERIOD", 0)));
        assertEquals(1, details.getIntExtra("XHXN_PRODUCT_TYPE", 0));
    }
}
