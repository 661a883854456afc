/*
 * Tests the two collection lists, one for collected clubs and one for collected services. host
 * attaches each fragment to a bare activity. The fragment then loads rows from the rule's server
 * for the signed-in member and opens a detail screen carrying the row's id when a row is tapped.
 * The club list also reloads when a ColectionBus event is posted, and its count label follows the
 * reloaded list. A third case stores a store and a flagged collection as separate records and
 * expects the row to show the store's name.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.module.club.activity.ClubDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentsTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Attaches the fragment synchronously, then finds the list through the activity, which can
     * only find it once commitNow has created the fragment's views.
     */
    private RecyclerView host(Fragment fragment, AppCompatActivity activity, int list) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(list);
    }

    @Test
    public void collectedClubsAreListedOpenTheirDetailsAndReloadWhenAClubIsCollected() {
        rule.signIn();
        // Collected stores are stored and queried on this path; the second store later goes to the
        // same path.
        String path = "member/home/v1/store/store_collection";
        rule.server.store(path, Map.of("store_id", "7", "store_name", "月子会所"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = host(ColectionClubFragment.newInstance(), activity, R.id.rv_colection_club);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("月子会所", text(row(list, 0), R.id.tv_store_name));
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("INP_STORE_ID", 0));

        // A second collection is stored before the event, so the reload has two rows to return.
        rule.server.store(path, Map.of("store_id", "8", "store_name", "产后会所"));
        // Posting ColectionBus(1) on the bus makes the club list fetch again.
        RxBus.getInstance().postSticky(new ColectionBus(1));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The count label lies outside the list, so it is read from the activity's decor view; it
        // shows the reloaded total of 2.
        assertEquals("数量：2", text(activity.getWindow().getDecorView(), R.id.tv_colection_club_count));
    }

    @Test
    public void collectedServicesAreListedAndOpenTheMealDetail() {
        rule.signIn();
        // A service collection needs service_id for the tap and store_name for the label the row
        // shows.
        rule.server.store("member/home/v1/store/service_collection", Map.of("service_id", "3", "service_name", "产后修复", "store_name", "月子会所"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = host(ColectionAppointFragment.newInstance(), activity, R.id.rv_colection_appoint);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("月子会所", text(row(list, 0), R.id.tv_club_name));
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubMealDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the service id, not a store id, as INP_CLUB_SERVICE_ID.
        assertEquals(3L, next.getLongExtra("INP_CLUB_SERVICE_ID", 0));
    }

    /** A collection as the app writes it carries the collected store's name. */
    @Test
    public void aCollectedStoreIsListedWithItsName() {
        rule.signIn();
        // The store record holds the name; the collection record holds only store_id 7 and
        // collection_flag 1.
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所"));
        rule.server.store("member/home/v1/store/store_collection", Map.of("store_id", "7", "collection_flag", "1"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = host(ColectionClubFragment.newInstance(), activity, R.id.rv_colection_club);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The row shows the name even though the collection record carries none.
        assertEquals("月子会所", text(row(list, 0), R.id.tv_store_name));
    }
}
