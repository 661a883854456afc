/*
 * Covers the points-mall browsing screens: the mall front page, category tabs, the sortable
 * product list, search with its remembered history, and the points info screen. Each server-backed
 * test signs in and seeds the rows a screen fetches. It then waits on the main looper for the
 * grids or lists to fill and reads a row built straight from the adapter, so no layout pass is
 * needed. A price is drawn from currency_type together with point or price. The info test reads
 * points from the PersonalInfo set on Dapplication and does not sign in.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theMallShowsHotAndRecommendedProducts() {
        rule.signIn();
        // Hot items come from their own path; recommended ones come from the general products
        // path.
        rule.server.store("member/home/v1/shop/hot_products", Map.of("product_id", "7", "product_name", "奶瓶", "currency_type", "XMXB_Point", "point", "200"));
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "8", "product_name", "湿巾", "currency_type", "RMB", "price", "12.5", "category_id", "1"));
        PointsMallActivity activity = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        GridView hot = activity.findViewById(R.id.hot_gv);
        GridView recommended = activity.findViewById(R.id.devolop_gv);
        // The wait needs both grids filled, because the two fetches are separate.
        MainLooper.idleUntil(() -> hot.getCount() == 1 && recommended.getCount() == 1);
        TextView money = recommended.getAdapter().getView(0, null, recommended).findViewById(R.id.tv_product_main_money);
        // An RMB price of 12.5 is drawn with two decimals and the yuan suffix.
        assertEquals("12.50元", money.getText().toString());

        // The view built by the adapter carries the click listener. Tapping it opens the product,
        // with its id as the long extra PRODUCT_ID.
        hot.getAdapter().getView(0, null, hot).performClick();
        assertEquals(7L, shadowOf(activity).getNextStartedActivity().getLongExtra("PRODUCT_ID", 0));
    }

    @Test
    public void aCategoryTappedShowsItsProducts() {
        rule.signIn();
        // The first category has no products. The second keeps its server id for the product row
        // stored below.
        rule.server.store("member/home/v1/shop/categories", Map.of("cate_name", "喂养"));
        String toys = rule.server.store("member/home/v1/shop/categories", Map.of("cate_name", "玩具")).get("id");
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "9", "product_name", "摇铃", "currency_type", "XMXB_Point", "point", "80", "category_id", toys));
        MenuCategoryProductActivity activity = Robolectric.buildActivity(MenuCategoryProductActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.tab_product_category);
        // The menu shows one child for each category.
        MainLooper.idleUntil(() -> menu.getChildCount() == 2);
        // Tapping the second category moves the pager to page 1.
        menu.getChildAt(1).performClick();
        ViewPager pages = activity.findViewById(R.id.nsvp_product_list);
        assertEquals(1, pages.getCurrentItem());
        // getView() is non-null only if getItem(1) hands back the page fragment already attached.
        GridView products = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rv_product_item_list);
        MainLooper.idleUntil(() -> products.getCount() == 1);
        TextView name = products.getAdapter().getView(0, null, products).findViewById(R.id.tv_cat_product_cart);
        assertEquals("摇铃", name.getText().toString());
        // the pages' requests may arrive in either order: one of them asks for the tapped category
        assertTrue(rule.server.received().stream().anyMatch(r -> r.path.equals("member/home/v1/shop/products") && toys.equals(r.params.get("category_id"))));
    }

    @Test
    public void theProductListSortsByTheChosenRanking() {
        rule.signIn();
        rule.server.store("member/home/v1/shop/categories", Map.of("cate_name", "喂养"));
        // A point-and-money product with price 5 is drawn as the points word plus 5.00 yuan.
        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "9", "product_name", "摇铃", "currency_type", "XMXB_Point_RMB", "point", "80", "price", "5"));
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        GridView products = activity.findViewById(R.id.gv_product_list);
        MainLooper.idleUntil(() -> products.getCount() == 1);
        TextView money = products.getAdapter().getView(0, null, products).findViewById(R.id.tv_product_list_money);
        assertEquals("积分+5.00元", money.getText().toString());

        // The drop-down's first child holds the tab headers; tapping the first header opens its
        // menu.
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // The opened menu is the last child of the second child's frame, and the ranking ListView
        // sits inside it.
        ViewGroup frame = (ViewGroup) menu.getChildAt(1);
        ListView ranking = (ListView) ((ViewGroup) frame.getChildAt(frame.getChildCount() - 1)).getChildAt(0);
        // Choosing entry 1 of the ranking list refetches products with order=quantity and gives
        // the first header that entry's title.
        ranking.getAdapter().getView(1, null, ranking).performClick();
        MainLooper.idleUntil(() -> "quantity".equals(rule.lastReceived("member/home/v1/shop/products").get("order")));
        assertEquals("兑换排行", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aSearchIsRememberedAndListsWhatTheServerFinds() throws InterruptedException {
        rule.signIn();
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        // An empty search box only shows a toast and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_edit)).setText("奶瓶");
        Thread.sleep(1100); // the click throttle takes a second tap on the same view after a second
        ShadowLooper.idleMainLooper();
        // The second tap, past the throttle, starts the results screen with the keyword as
        // POINT_KEYWORDS.
        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("奶瓶", results.getStringExtra("POINT_KEYWORDS"));

        // A fresh search screen still lists the keyword, so the history outlives the activity that
        // saved it.
        ProductSearchActivity again = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.history_flowlayout);
        assertEquals("奶瓶", ((TextView) history.getChildAt(0)).getText().toString());

        rule.server.store("member/home/v1/shop/products", Map.of("product_id", "7", "product_name", "玻璃奶瓶", "currency_type", "XMXB_Point", "point", "200"));
        // The results screen is built from the very intent the search started.
        ProductSearchListActivity list = Robolectric.buildActivity(ProductSearchListActivity.class, results).setup().get();
        GridView found = list.findViewById(R.id.gv_product_list);
        MainLooper.idleUntil(() -> found.getCount() == 1);
        // The product request carries the search keyword.
        assertEquals("奶瓶", rule.lastReceived("member/home/v1/shop/products").get("keyword"));
    }

    @Test
    public void theInfoScreenShowsThePointsAndOpensTheOrdersOfAState() {
        PersonalInfo info = new PersonalInfo();
        info.setPoints(12960);
        info.setNickname("小满妈妈");
        Dapplication.setPersonalInfo(info);
        PointsMallInfoActivity activity = Robolectric.buildActivity(PointsMallInfoActivity.class).setup().get();
        // 12960 points are shown as 1.3w: 12960 / 10000 = 1.296, which is 1.3 to one decimal.
        assertEquals("可用积分：1.3w", ((TextView) activity.findViewById(R.id.tv_user_available_integral)).getText().toString());
        activity.findViewById(R.id.ll_goods_received).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPointOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The received-goods entry opens the order list on tab 2.
        assertEquals(2, orders.getIntExtra("ACTIVITY_JUMP_MARK", 0));
    }
}
