/*
 * Covers the cloud album, where CloudAlbumListActivity lists years, each holding a nested list of
 * month tiles. Tapping a tile opens CloudAlbumDetailsActivity for that month. The tests prime the
 * server's album, album-page and journal endpoints, or save records in the local database. They
 * then wait on the looper for the expected year rows and read the nested lists built straight from
 * the adapters. Three tests set baby id 7 through the BABY_CART_ID preference; the local-photo
 * test does not and uses baby id "0" on both sides.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbum;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.testing.Gestures;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudAlbumListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aMonthOfTheAlbumCountsItsVideosAndOpensItsDetails() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // Two album answers for baby 7: one with an empty year and a type 2 entry, one for 2026
        // with a type 1 May entry holding two videos. This yields two year rows, and the month is
        // read from the second.
        rule.server.store("member/growth/v1/time_car/baby_albums", Map.of("baby_id", "7", "year", "", "list", "[{\"type\":2,\"images_src\":\"a.jpg\"}]"));
        rule.server.store("member/growth/v1/time_car/baby_albums", Map.of("baby_id", "7", "year", "2026", "list", "[{\"type\":1,\"month\":5,\"video_count\":2}]"));
        CloudAlbumListActivity albums = Robolectric.buildActivity(CloudAlbumListActivity.class).setup().get();
        ListView years = albums.findViewById(R.id.lv_cloud_album);
        MainLooper.idleUntil(() -> years.getAdapter().getCount() == 2);
        assertReadsInWords(albums);
        // Row 1 of the year list is the one whose first tile is the May entry checked next.
        ListView months = years.getAdapter().getView(1, null, years).findViewById(R.id.lv_album_list);
        View may = months.getAdapter().getView(0, null, months);
        // The tile's counter text comes from video_count 2.
        assertEquals("2个视频", ((TextView) may.findViewById(R.id.tv_album_num)).getText().toString());

        may.performClick();
        // The intent the tap started builds the details screen, so its title and request reflect
        // what the tile passed.
        CloudAlbumDetailsActivity details = Robolectric.buildActivity(CloudAlbumDetailsActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        assertEquals("2026年5月", ((TextView) details.findViewById(R.id.tv_ntb_title)).getText().toString());
        ListView shown = details.findViewById(R.id.rv_cloud_album);
        MainLooper.idleUntil(() -> shown.getAdapter().getCount() == 1);
        // The details request carries the tapped month, 5.
        assertEquals("5", rule.lastReceived("member/growth/v1/time_car/baby_album").get("month"));
    }

    /** A month of more than ten days of pictures shows its next days when the list is pulled up. */
    @Test
    public void aMonthsDetailsLoadTheirNextPageOnPullingUp() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // Midnight on 1 May 2026 in the device's zone, as epoch seconds; the base for eleven daily
        // entries.
        long may = java.time.LocalDate.of(2026, 5, 1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (int i = 0; i < 11; i++) {
            // Each entry is a further 86400 seconds (one day) on and holds one picture, giving
            // eleven days in May.
            rule.server.store("member/growth/v1/time_car/baby_album", Map.of("baby_id", "7", "year", "2026", "month", "5", "date", String.valueOf(may + i * 86400L), "list", "[{\"images_src\":\"" + i + ".jpg\"}]"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudAlbumDetailsActivity.class)
                .putExtra("CLOUD_ALBUM_DETAILS_TYPE", 1).putExtra("CLOUD_ALBUM_DETAILS_YEAR", "2026").putExtra("CLOUD_ALBUM_DETAILS_MONTH", 5);
        CloudAlbumDetailsActivity details = Robolectric.buildActivity(CloudAlbumDetailsActivity.class, intent).setup().get();
        ListView shown = details.findViewById(R.id.rv_cloud_album);
        // The first page holds ten days, leaving the eleventh for the next page.
        MainLooper.idleUntil(() -> shown.getAdapter().getCount() == 10);
        shown.setSelection(9); // scrolled to the last day, laid out again
        // Measures at the list's current size and lays it out in place, so the selection takes
        // effect before the pull.
        shown.measure(View.MeasureSpec.makeMeasureSpec(shown.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(shown.getHeight(), View.MeasureSpec.EXACTLY));
        shown.layout(shown.getLeft(), shown.getTop(), shown.getRight(), shown.getBottom());
        Gestures.pullUp(details.findViewById(R.id.srl_cloud_album));
        // Eleven rows show that page two was appended to the first ten, not swapped in.
        MainLooper.idleUntil(() -> shown.getAdapter().getCount() == 11);
        // The pull asked the server for page 2.
        assertEquals("2", rule.lastReceived("member/growth/v1/time_car/baby_album").get("page"));
    }

    @Test
    public void aPhotoSavedOnTheDeviceInTheLastThreeDaysLeadsTheAlbum() {
        rule.signIn();
        CloudAlbumDetails saved = new CloudAlbumDetails();
        // Stamped with the current time in seconds, so the record falls within the last three
        // days.
        saved.setCreateTime(System.currentTimeMillis() / 1000);
        // Baby id "0" matches the server answer stored below, since this test sets no cart baby.
        saved.setBaby_id("0");
        saved.save();
        Album photo = new Album();
        photo.setImages_src("local.jpg");
        photo.setCloudAlbumDetails(saved);
        // The photo is tied to the saved details record, and both are in the local store before
        // the screen is built.
        photo.save();
        rule.server.store("member/growth/v1/time_car/baby_albums", Map.of("baby_id", "0", "year", "2026", "list", "[{\"type\":1,\"month\":5,\"video_count\":2}]"));
        CloudAlbumListActivity albums = Robolectric.buildActivity(CloudAlbumListActivity.class).setup().get();
        ListView years = albums.findViewById(R.id.lv_cloud_album);
        // One year row: the server holds one year, and the local photo joins it instead of adding
        // a row.
        MainLooper.idleUntil(() -> years.getAdapter().getCount() == 1);
        ListView tiles = years.getAdapter().getView(0, null, years).findViewById(R.id.lv_album_list);
        // Two tiles in that year: the local photo and the May entry from the server.
        assertEquals(2, tiles.getAdapter().getCount());
        // The local photo comes first in the year's tiles.
        assertEquals("local.jpg", ((CloudAlbum) tiles.getAdapter().getItem(0)).getImages_src());
    }

    /** The album groups the baby's journal entries with pictures by year and month. */
    @Test
    public void theAlbumGroupsTheBabysEntriesByMonth() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // Midnight on 3 May 2026 in epoch seconds; the second journal entry is one day later, in
        // the same month.
        long may = java.time.LocalDate.of(2026, 5, 3).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        // images_src is comma-separated, so this entry holds two pictures and the next holds one.
        rule.server.store("member/growth/v1/time_car/journal", Map.of("baby_id", "7", "images_src", "a.jpg,b.jpg", "date", String.valueOf(may)));
        rule.server.store("member/growth/v1/time_car/journal", Map.of("baby_id", "7", "images_src", "c.jpg", "date", String.valueOf(may + 86400)));
        CloudAlbumListActivity albums = Robolectric.buildActivity(CloudAlbumListActivity.class).setup().get();
        ListView years = albums.findViewById(R.id.lv_cloud_album);
        // Two year rows, and the grouped month is read from the second.
        MainLooper.idleUntil(() -> years.getAdapter().getCount() == 2);
        ListView months = years.getAdapter().getView(1, null, years).findViewById(R.id.lv_album_list);
        // Both entries fall in May, so they share one month tile.
        assertEquals(1, months.getAdapter().getCount());
        // The tile counts pictures over the month's entries: 2 + 1 = 3.
        assertEquals("3张图片", ((TextView) months.getAdapter().getView(0, null, months).findViewById(R.id.tv_album_num)).getText().toString());
    }
}
