/*
 * Each test opens a screen through fromAlbumMenu, which grants storage access, taps the album
 * list's title button and then a child of the latest dialog's menu. It then builds the screen from
 * the intent the album list started. Photo and video rows come from the Media helper over a
 * temporary folder. After the picks are confirmed, the next started intent builds
 * BabyChangeActivity or BabyChangeListActivity, and saving is checked through BabyRecordEntity
 * rows in LitePal and the upload service being started. The picker field is set by picker(...),
 * which the photo tests must call before reading it.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.video.RecordedActivity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.Media;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/** Adding photos and videos to the cloud album: the pickers hand them to new changes kept for upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker reads each photo's type by decoding it
public class ImgUploadActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the picker from the album's menu over photos added at the given times (seconds). */
    private RecyclerView picker(long... added) throws Exception {
        rule.signIn();
        Media.photos(folder, added);
        picker = fromAlbumMenu(1, ImgUploadActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The grid holds one item before the photos, so it waits for added.length + 1 items, and
        // the tests tap children starting at index 1.
        MainLooper.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == added.length + 1);
        // A RecyclerView creates child views only when it is measured and laid out; without this,
        // getChildAt would return nothing.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid;
    }

    /**
     * The ImgUploadActivity opened by the last picker(...) call; the tests tap its buttons and
     * read the intent it starts.
     */
    private ImgUploadActivity picker;

    /** Chooses the item of the cloud album's add menu (1 photos, 2 video) and opens its screen. */
    private static <T extends android.app.Activity> T fromAlbumMenu(int item, Class<T> screen) {
        // Granted before the album list is built, so the permission is already held when that
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        CloudAlbumListActivity albums = Robolectric.buildActivity(CloudAlbumListActivity.class).setup().get();
        albums.findViewById(R.id.img_ntb_right).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.md_mid_dialog_linear)).getChildAt(item).performClick();
        // The screen is built from the intent the album list actually started, so its extras are
        // exactly what the app supplied.
        return Robolectric.buildActivity(screen, shadowOf(albums).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPickedPhotoGoesToANewChangeThatQueuesItsUpload() throws Exception {
        // A single photo, added now.
        RecyclerView grid = picker(System.currentTimeMillis() / 1000);
        grid.getChildAt(1).findViewById(R.id.toggle_button).performClick();
        picker.findViewById(R.id.tv_complete).performClick();

        BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(() -> !LitePal.findAll(BabyRecordEntity.class).isEmpty());
        // The first photo file written by Media.photos is photo0.png, so the kept record's image
        // path must end with it.
        assertTrue(LitePal.findAll(BabyRecordEntity.class).get(0).getImages_src().endsWith("photo0.png"));
        MainLooper.serviceStarted("XMXB_SERVICE_UPLOAD_ALL");
    }

    /** Ten photos of one day show nine cells, the last reading +1. */
    @Test
    public void photosOfTwoDaysBecomeOneChangeEach() throws Exception {
        // Ten photos added now and one added three days earlier give two days and so two changes;
        // ten photos in nine cells leaves one hidden, hence "+1".
        long now = System.currentTimeMillis() / 1000;
        long[] added = new long[11];
        java.util.Arrays.fill(added, now);
        added[10] = now - 3 * 86400;
        RecyclerView grid = picker(added);
        // Taps children 1 to 11, skipping the extra item 0, so all eleven photos are selected.
        for (int i = 1; i <= 11; i++) grid.getChildAt(i).findViewById(R.id.toggle_button).performClick();
        picker.findViewById(R.id.tv_complete).performClick();

        BabyChangeListActivity days = Robolectric.buildActivity(BabyChangeListActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        RecyclerView changes = days.findViewById(R.id.rv_data_change_list);
        assertEquals(2, changes.getAdapter().getItemCount());
        GridView photos = ToolsViews.row(changes, 0).findViewById(R.id.sv_change_list);
        assertEquals(9, photos.getChildCount());
        assertEquals("+1", ToolsViews.text(photos.getChildAt(8), R.id.tv_pic_num));
        days.findViewById(R.id.tv_ntb_right).performClick();
        // Saving the list writes one BabyRecordEntity per day, so it waits for two rows.
        MainLooper.idleUntil(() -> LitePal.findAll(BabyRecordEntity.class).size() == 2);
        MainLooper.serviceStarted("XMXB_SERVICE_UPLOAD_ALL");
        assertTrue(days.isFinishing());
    }

    @Test
    public void aPickedVideoGoesToANewChangeKeptForUpload() throws Exception {
        rule.signIn();
        File video = folder.newFile("walk.mp4");
        // Thumbnail queries get a row naming walk.jpg; all other queries get one video row whose
        // 5000 comes back as a duration of 5 at 377, read as milliseconds and kept in seconds.
        Media.rows((uri, rows) -> rows.addRow(uri.toString().contains("thumbnails") ? new Object[]{"walk.jpg", 1}
                : new Object[]{video.getPath(), System.currentTimeMillis() / 1000, "walk.mp4", 5000, 4, 1}));
        VideoUploadActivity videos = fromAlbumMenu(2, VideoUploadActivity.class);
        GridView grid = videos.findViewById(R.id.gv_data_video);
        // Two items: the item at index 0, which opens the recorder in the last test, and the one
        // video.
        MainLooper.idleUntil(() -> grid.getAdapter().getCount() == 2);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.btn_video).performClick();
        videos.findViewById(R.id.tv_ntb_right).performClick();

        BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        change.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(() -> !LitePal.findAll(BabyRecordEntity.class).isEmpty());
        BabyRecordEntity kept = LitePal.findAll(BabyRecordEntity.class).get(0);
        assertEquals("walk.jpg", kept.getThumbnail());
        assertEquals(5, kept.getVideos_duration());
        MainLooper.serviceStarted("XMXB_SERVICE_UPLOAD_ALL");
    }

    @Test
    public void aRecordedVideoGoesToANewChange() {
        rule.signIn();
        // No media rows at all, so the grid holds only the item at index 0.
        Media.rows((uri, rows) -> { });
        // Camera and audio are granted so that tapping item 0 starts the recorder straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        VideoUploadActivity videos = fromAlbumMenu(2, VideoUploadActivity.class);
        GridView grid = videos.findViewById(R.id.gv_data_video);
        grid.getAdapter().getView(0, null, grid).performClick();
        // The request intent is kept so that receiveResult can answer it with its matching request
        // code.
        Intent toRecorder = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(RecordedActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());

        // An 8000 ms duration for the recorded path; a duration of 8 on the record shows it is
        // converted to seconds.
        ShadowMediaMetadataRetriever.addMetadata("/rec/v.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        shadowOf(videos).receiveResult(toRecorder, android.app.Activity.RESULT_OK, new Intent().putExtra("videoPath", "/rec/v.mp4").putExtra("imagePath", "/rec/v.jpg"));
        // The result is handled through posted work, so it idles until the next screen starts;
        // peek leaves the intent in place for the get below.
        MainLooper.idleUntil(() -> shadowOf(videos).peekNextStartedActivity() != null);
        BabyRecordEntity recorded = shadowOf(videos).getNextStartedActivity().getParcelableExtra("RECORD_BEAN");
        assertEquals("/rec/v.mp4", recorded.getVideos_src());
        assertEquals("/rec/v.jpg", recorded.getThumbnail());
        assertEquals(8, recorded.getVideos_duration());
    }
}
