/*
 * Searches club stores within a region passed in the intent and checks that the keyword is kept in
 * a search history stored through LitePal. open() builds the activity each time with the same
 * region, so the city and county codes sent with the store search come from it. The first instance
 * shows the stored hot keyword, refuses an empty search, then searches and lists the stored store.
 * The second instance finds the saved keyword in its history and clears it from both the view and
 * the database. The history only shows up in the second instance because the first saved it to the
 * database, so the order of the two halves matters.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubSearchActivityTest {
    private static final String STORES = "member/home/v1/store/stores";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * The region carries city id 440300 and county id 440305, which the store search must send as
     * city_code and county_code.
     */
    private ClubSearchActivity open() {
        ClubLocalAddress region = new ClubLocalAddress("440300", "深圳市");
        region.setCountry_id("440305");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubSearchActivity.class).putExtra("INP_CLUB_REGION_ADDRESS", region);
        return Robolectric.buildActivity(ClubSearchActivity.class, intent).setup().get();
    }

    @Test
    public void aSearchInTheRegionListsTheStoresAndIsKeptInTheHistoryUntilCleared() {
        rule.server.store("member/home/v1/store/top_search", Map.of("keyword", "产后修复"));
        // The store list is stored as a JSON string under local_store, since the server's records
        // are string maps.
        rule.server.store(STORES, Map.of("local_store", "[{\"store_id\":7,\"store_name\":\"月子会所\",\"address\":\"南山路1号\"}]"));
        ClubSearchActivity activity = open();
        ViewGroup hot = activity.findViewById(R.id.fl_search_data);
        // One stored top-search keyword gives exactly one child in the hot-search layout once it
        // has loaded.
        MainLooper.idleUntil(() -> hot.getChildCount() == 1);
        // With no saved searches yet, the clear-history row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_emptying_history).getVisibility());
        activity.findViewById(R.id.tv_club_coupon_search).performClick();
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_club_coupon_content)).setText("月子");
        ToolsViews.tap(activity.findViewById(R.id.tv_club_coupon_search));
        RecyclerView list = activity.findViewById(R.id.rv_club_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A search hides the suggestion area and shows the result list in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_content).getVisibility());
        assertTrue(list.isShown());
        assertEquals("月子会所", text(row(list, 0), R.id.tv_store_name));
        Map<String, String> query = rule.lastReceived(STORES);
        assertEquals("月子", query.get("keyword"));
        assertEquals("440300", query.get("city_code"));
        assertEquals("440305", query.get("county_code"));

        ClubSearchActivity again = open();
        ViewGroup history = again.findViewById(R.id.fl_club_search);
        // The history is read at once, without waiting, since it comes from the local database and
        // not from the server.
        assertEquals(1, history.getChildCount());
        again.findViewById(R.id.img_emptying_history).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.ll_emptying_history).getVisibility());
        // Type "12" is the key these search words are saved under, so clearing must leave no rows
        // of that type.
        assertTrue(LitePal.where("type = ?", "12").find(SearchWords.class).isEmpty());
    }
}
