/*
 * Robolectric tests drive MusicListActivity's category song list and its favourites, tailored and
 * downloads tabs against records stored on the rule's server. Each test signs in, stores the
 * records the screen will request, builds the activity from an intent carrying a category id and
 * title, or a music type, and then waits on the main looper until an adapter reaches the expected
 * count before reading rows. The helpers row and status force a fixed layout so view holders
 * exist, then read a row's views. Tab tests switch the ViewPager and then pick the tab's fragment
 * out of the fragment manager by its type.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.file.FileUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicBuildFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicLoadFragment;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicLoveFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores one song record under the songs endpoint, always in category "3", which matches the
     * INP_MUSIC_CATEGORY_ID of 3L that the tests pass, so the activity's request returns it. src
     * is the address the download reads from.
     */
    private void song(String id, String title, String src) {
        Map<String, String> r = new HashMap<>();
        r.put("category_id", "3");
        r.put("music_id", id);
        r.put("title", title);
        r.put("audio_src", src);
        rule.server.store("member/home/v1/music/songs", r);
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that have not been laid out, so
     * the list is measured and laid out at exactly 1080x1920 first. Because this runs on every
     * call, each lookup sees rows rebound after the data changed.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the operation label of a row, which is how the tests observe the state of a download.
     */
    private static String status(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_music_item_opra)).getText().toString();
    }

    @Test
    public void aCategorysSongsListAndDownloadOneAtATime() throws Exception {
        rule.signIn();
        // Runs the main-looper work queued by sign-in before the activity is built.
        ShadowLooper.idleMainLooper();
        // A 4096-byte temporary file served through a file: URI gives song 1 a readable source, so
        // its download can succeed and the saved copy can be compared by length.
        File source = File.createTempFile("lullaby", ".mp3");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(new byte[4096]);
        }
        song("1", "摇篮曲", source.toURI().toString());
        // Song 2 points at a path on the server where nothing is stored, so its download fails and
        // its row ends on the retry label.
        song("2", "小星星", rule.server.baseUrl() + "missing.mp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("INP_MUSIC_CATEGORY_ID", 3L).putExtra("MUSIC_TITLE", "摇篮曲");
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_music_data);
        // Loading is asynchronous, so the wait for two items makes sure both stored songs have
        // arrived before the first row's label is read.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("下  载", status(list, 0));

        // Both rows are clicked before any waiting. The single wait then needs one download to end
        // in the saved label and the other in the retry label.
        row(list, 0).findViewById(R.id.ll_load_music_item).performClick();
        row(list, 1).findViewById(R.id.ll_load_music_item).performClick();
        MainLooper.idleUntil(() -> status(list, 0).equals("已下载") && status(list, 1).equals("重新下载"));
        // The expected path joins FileUtils' music directory with the file name it derives from
        // the title 摇篮曲. A length of 4096 shows the whole source was written.
        File saved = new File(FileUtils.getMusicDir(activity) + FileUtils.getMusicFileName("摇篮曲"));
        assertTrue(saved.exists());
        assertEquals(4096, saved.length());
    }

    @Test
    public void theFavouritesTabListsTheLikedSongsAndUnlikingEachRemovesIt() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        // Two favourites are stored, id 5 and then id 6, and the assertions expect the list to
        // keep that order, with 晨曦 in row 1.
        for (String[] f : new String[][]{{"5", "月光"}, {"6", "晨曦"}}) {
            Map<String, String> r = new HashMap<>();
            r.put("music_id", f[0]);
            r.put("title", f[1]);
            rule.server.store("member/home/v1/prenatal_education/favorites", r);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("INP_MUSIC_CATEGORY_ID", 3L).putExtra("MUSIC_TITLE", "摇篮曲");
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_list_viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        Fragment love = null;
        // The tab's fragment is found by its type. love stays null if that fragment was never
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicLoveFragment) love = f;
        }
        RecyclerView favourites = love.getView().findViewById(R.id.rv_music_data);
        MainLooper.idleUntil(() -> favourites.getAdapter().getItemCount() == 2);
        assertEquals("晨曦", ((TextView) row(favourites, 1).findViewById(R.id.tv_love_music_title)).getText().toString());

        // Clicking the like control of row 0 (id 5) sends a favorite request with favorite_flag
        // "0" and removes the row, so 晨曦 moves up to row 0. A second click then removes id 6 and
        // empties the list.
        row(favourites, 0).findViewById(R.id.ll_music_love).performClick();
        MainLooper.idleUntil(() -> favourites.getAdapter().getItemCount() == 1);
        Map<String, String> sent = rule.lastReceived("member/home/v1/music/favorite");
        assertEquals("5", sent.get("music_id"));
        assertEquals("0", sent.get("favorite_flag"));
        assertEquals("晨曦", ((TextView) row(favourites, 0).findViewById(R.id.tv_love_music_title)).getText().toString());
        row(favourites, 0).findViewById(R.id.ll_music_love).performClick();
        MainLooper.idleUntil(() -> favourites.getAdapter().getItemCount() == 0);
        assertEquals("6", rule.lastReceived("member/home/v1/music/favorite").get("music_id"));
    }

    @Test
    public void theTailoredTabListsEachPeriodsMusicAndOpensAPeriod() {
        rule.signIn();
        // A single period record with music_count "12", which the row shows as "12首".
        rule.server.store("member/home/v1/prenatal_education/task_lists", Map.of("period_id", "6", "period_name", "孕6周", "music_count", "12"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("MUSIC_TYPE", 1).putExtra("MUSIC_TITLE", "量身打造");
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        Fragment build = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicBuildFragment) build = f;
        }
        RecyclerView periods = build.getView().findViewById(R.id.rv_music_data);
        MainLooper.idleUntil(() -> periods.getAdapter().getItemCount() == 1);
        assertEquals("12首", ((TextView) row(periods, 0).findViewById(R.id.tv_build_music_num)).getText().toString());
        // Clicking the row starts GestationalMusicActivity with the period id "6" carried as the
        // long 6 in INP_GESTATIONAL_WEEK_ID.
        row(periods, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GestationalMusicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(6L, opened.getLongExtra("INP_GESTATIONAL_WEEK_ID", 0));
    }

    @Test
    public void theDownloadsTabListsTheSavedSongsToPlayOrDelete() throws Exception {
        rule.signIn();
        // Grants the storage permission before the activity is built, ahead of the downloads tab
        // reading the music directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Creates an empty file at the path FileUtils gives for the title 月光. The downloads tab
        // then lists it under that title.
        File saved = new File(FileUtils.getMusicDir(RuntimeEnvironment.getApplication()) + FileUtils.getMusicFileName("月光"));
        saved.getParentFile().mkdirs();
        new FileOutputStream(saved).close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("INP_MUSIC_CATEGORY_ID", 3L).putExtra("MUSIC_TITLE", "摇篮曲");
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_list_viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Fragment load = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicLoadFragment) load = f;
        }
        RecyclerView downloads = load.getView().findViewById(R.id.rv_music_data);
        MainLooper.idleUntil(() -> downloads.getAdapter().getItemCount() == 1);
        assertEquals("月光", ((TextView) row(downloads, 0).findViewById(R.id.tv_load_music_title)).getText().toString());
        // The play click and the delete click are checked without any waiting. The row and the
        // file must both be gone as soon as performClick returns.
        row(downloads, 0).performClick();
        assertEquals(EducationPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(downloads, 0).findViewById(R.id.ll_delete_load).performClick();
        assertEquals(0, downloads.getAdapter().getItemCount());
        assertFalse(saved.exists());
    }
}
