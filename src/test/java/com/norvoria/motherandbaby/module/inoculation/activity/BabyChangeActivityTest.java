/*
 * Covers the screen that writes a text change for the baby's timeline. The write helper signs in,
 * stores cart baby 7, types the text, waits past the tap throttle and taps save. Other tests drive
 * the linked area and place screens by hand: they take the intent the change screen started for a
 * result, build that screen from it, and act on it. The result is then fed back through
 * receiveResult. The place tests set a location system property and clear it in finally.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BabyChangeActivityTest {

    /**
     * Endpoint the change is posted to; its last request and its stored entries are what the tests
     * check.
     */
    private static final String JOURNAL = "member/growth/v1/time_car/journal";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private BabyChangeActivity write(String text) throws InterruptedException {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        BabyChangeActivity activity = Robolectric.buildActivity(BabyChangeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_change_data)).setText(text);
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        activity.findViewById(R.id.tv_ntb_right).performClick();
        return activity;
    }

    @Test
    public void aWrittenChangeIsPostedToTheTimeLineAndTheScreenCloses() throws InterruptedException {
        BabyChangeActivity activity = write("今天第一次叫妈妈");
        // Waiting until the screen is finishing lets the post's body be read afterwards.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(JOURNAL);
        assertEquals("今天第一次叫妈妈", sent.get("content"));
        assertEquals("7", sent.get("baby_id"));
        // One stored entry shows the change was posted once.
        assertEquals(1, rule.server.stored(JOURNAL).size());
    }

    @Test
    public void anEmptyChangeIsRefused() throws InterruptedException {
        BabyChangeActivity activity = write("");
        assertEquals("没有输入任何内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(rule.lastReceived(JOURNAL));
        // Runs the shared words check on the screen that stayed open after the refusal.
        assertReadsInWords(activity);
    }

    @Test
    public void theChosenVisibleAreaIsShownOnTheChange() {
        rule.signIn();
        BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class).setup().get();
        change.findViewById(R.id.ll_change_range).performClick();
        // The range row starts the area screen for a result; its intent is reused so the area
        // screen is built from the same request.
        android.content.Intent toArea = org.robolectric.Shadows.shadowOf(change).getNextStartedActivityForResult().intent;
        VisibleAreaActivity area = Robolectric.buildActivity(VisibleAreaActivity.class, toArea).setup().get();
        area.findViewById(R.id.ll_visible_my).performClick();
        area.findViewById(R.id.tv_ntb_right).performClick();
        // Hands the area screen's result back with RESULT_OK, as the framework would when that
        // screen closes.
        org.robolectric.Shadows.shadowOf(change).receiveResult(toArea, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(area).getResultIntent());
        assertEquals("仅自己", ((android.widget.TextView) change.findViewById(R.id.tv_change_range)).getText().toString());
    }

    @Test
    public void aPlaceFoundNearbyIsShownOnTheChangeAndPostedWithIt() throws InterruptedException {
        // The location layer reads a comma-separated fix from this property; its first two fields
        // are the latitude and longitude later checked in the posted location.
        System.setProperty(com.amap.api.location.LocationSetting.KEY, "22.54,114.06,440305,广东省,深圳市,南山区");
        try {
            rule.signIn();
            // Coarse location is granted before the screens are built so they can ask for a fix.
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class).setup().get();
            ((EditText) change.findViewById(R.id.edt_change_data)).setText("去公园");
            change.findViewById(R.id.ll_change_location).performClick();
            android.content.Intent toPlace = org.robolectric.Shadows.shadowOf(change).getNextStartedActivityForResult().intent;
            CloudAlbumLocationActivity place = Robolectric.buildActivity(CloudAlbumLocationActivity.class, toPlace).setup().get();
            ((EditText) place.findViewById(R.id.ed_key_map)).setText("海岸城");
            place.findViewById(R.id.tv_key_map_search).performClick();
            androidx.recyclerview.widget.RecyclerView rows = place.findViewById(R.id.rv_cloud_album_location);
            // Waits for the search to fill the list with three rows; the third is tapped below.
            MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
            // Measured and laid out by hand so the RecyclerView has child views to click.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            // Tapping the third row chooses the place that the place screen returns in its result.
            rows.getChildAt(2).performClick();
            org.robolectric.Shadows.shadowOf(change).receiveResult(toPlace, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(place).getResultIntent());
            assertEquals("海岸城", ((android.widget.TextView) change.findViewById(R.id.tv_change_location)).getText().toString());
            // Waits past the one-second tap throttle before tapping save, as the write helper
            // does.
            Thread.sleep(1001);
            change.findViewById(R.id.tv_ntb_right).performClick();
            MainLooper.idleUntil(change::isFinishing);
            // The address sent is the chosen place's name, the same text the change screen showed.
            assertEquals("海岸城", rule.lastReceived(JOURNAL).get("address"));
            // The posted location is the property's latitude and longitude, in the same order.
            assertEquals("22.54,114.06", rule.lastReceived(JOURNAL).get("location"));
        } finally {
            // Cleared in finally so a failed assertion cannot leave the fix set for later tests.
            System.clearProperty(com.amap.api.location.LocationSetting.KEY);
        }
    }

    /** A place search keeps its results when the screen is left and shown again (a new fix comes); clearing the box shows the nearby places again. */
    @Test
    public void aPlaceSearchKeepsItsResultsOnANewFixUntilTheBoxIsCleared() {
        System.setProperty(com.amap.api.location.LocationSetting.KEY, "22.54,114.06,440305,广东省,深圳市,南山区");
        try {
            rule.signIn();
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class).setup().get();
            change.findViewById(R.id.ll_change_location).performClick();
            // The controller is kept, not just the activity, so the place screen can later be
            // taken through pause, stop, start and resume.
            org.robolectric.android.controller.ActivityController<CloudAlbumLocationActivity> place = Robolectric.buildActivity(CloudAlbumLocationActivity.class, org.robolectric.Shadows.shadowOf(change).getNextStartedActivityForResult().intent).setup();
            EditText key = place.get().findViewById(R.id.ed_key_map);
            key.setText("海岸城");
            place.get().findViewById(R.id.tv_key_map_search).performClick();
            androidx.recyclerview.widget.RecyclerView rows = place.get().findViewById(R.id.rv_cloud_album_location);
            MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
            // Cycles the lifecycle instead of rebuilding, so the same list and search box survive.
            place.pause().stop().start().resume();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the new fix and what it asks
            // Still three rows after the new fix is handled, so the fix did not replace the search
            // results.
            assertEquals(3, rows.getAdapter().getItemCount());
            key.setText("");
            // With the box empty, the list falls back to two rows of nearby places.
            MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        } finally {
            System.clearProperty(com.amap.api.location.LocationSetting.KEY);
        }
    }
}
