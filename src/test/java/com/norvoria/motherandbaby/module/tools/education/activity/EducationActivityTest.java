package com.norvoria.motherandbaby.module.tools.education.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.file.FileUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.Taps;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EducationActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void signedInWithItsPlayService() {
        rule.signIn();
        ShadowLooper.idleMainLooper(); // the application binds its play service
    }

    /**
     * Registers the source with the media player shadow, with a 100,000 ms duration and no
     * preparation delay, so it can be prepared and played. It then returns the song as a JSON
     * object string that can be put into a record's music array or parsed into a Music.
     */
    private static String song(long id, String title) {
        String src = "http://127.0.0.1/music/" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        return "{\"music_id\":" + id + ",\"title\":\"" + title + "\",\"audio_src\":\"" + src + "\",\"duration\":100}";
    }

    @Test
    public void theWeeksPrenatalMusicLoadsAndPlays() {
        Map<String, String> week = new HashMap<>();
        week.put("period_id", "20");
        week.put("period_name", "孕20周");
        // The music field holds a JSON array string of two songs.
        week.put("music", "[" + song(1, "摇篮曲") + "," + song(2, "小星星") + "]");
        rule.server.store("member/home/v1/prenatal_education/tasks", week);
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        TextView songName = activity.findViewById(R.id.tv_song_play_name);
        // The first song's title shows once the weekly task has loaded.
        MainLooper.idleUntil(() -> "摇篮曲".equals(songName.getText().toString()));

        // The first click plays the whole weekly list from its first song.
        activity.findViewById(R.id.img_song_play).performClick();
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        assertTrue(service.isPlaying());
        // Both weekly songs are handed to the service, and the first is current.
        assertEquals(2, service.getMusicList().size());
        assertEquals(1, service.getCurrentMusic().getMusic_id());
        // the same button pauses the prenatal list
        Taps.forget();
        activity.findViewById(R.id.img_song_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPaused());
    }

    @Test
    public void aMusicCategoryAndTheTailoredEntryOpenTheirLists() {
        // One music category, id 3, which should become a single grid cell.
        rule.server.store("member/home/v1/music/categories", Map.of("category_id", "3", "name", "摇篮曲", "music_count", "8"));
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        android.widget.GridView categories = activity.findViewById(R.id.gv_fetal_music);
        MainLooper.idleUntil(() -> categories.getAdapter().getCount() == 1);
        // The cell's view is built straight from the adapter and clicked, so the click is handled
        // by the view the adapter returns.
        categories.getAdapter().getView(0, null, categories).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), list.getComponent().getClassName());
        // The category id is passed on as a long extra.
        assertEquals(3L, list.getLongExtra("INP_MUSIC_CATEGORY_ID", 0));
        // The tailored entry opens the list with MUSIC_TYPE 1.
        activity.findViewById(R.id.tv_my_moments_more).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("MUSIC_TYPE", 0));
    }

    @Test
    public void theRankingShowsTheMembersAndOnesOwnPlace() {
        // the stand-in keeps the ranking and one's own entry as one resource: one's own is the latest
        Map<String, String> first = new HashMap<>();
        first.put("nickname", "乐乐妈妈");
        first.put("order", "1");
        rule.server.store("member/home/v1/prenatal_education/member_list", first);
        Map<String, String> me = new HashMap<>();
        me.put("nickname", "小雨妈妈");
        me.put("order", "3");
        me.put("countingForPlayed", "90");
        rule.server.store("member/home/v1/prenatal_education/member", me);
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        TextView place = activity.findViewById(R.id.tv_people_ranking);
        // The order value 3 from one's own record is placed into this text.
        MainLooper.idleUntil(() -> place.getText().toString().equals("恭喜您！榜上有名 第3名"));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_people_list);
        // Both stored records come back in the ranking list.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aWeeksGestationalMusicListsAndOpensThePlayerAtTheChosenSong() {
        Map<String, String> week = new HashMap<>();
        week.put("period_id", "20");
        week.put("content", "第20周的胎教");
        week.put("music", "[" + song(1, "摇篮曲") + "," + song(2, "小星星") + "]");
        rule.server.store("member/home/v1/prenatal_education/task", week);
        // The week id goes as a long extra, and the name is set for the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestationalMusicActivity.class)
                .putExtra("INP_GESTATIONAL_WEEK_ID", 20L).putExtra("INP_GESTATIONAL_WEEK_NAME", "孕20周");
        GestationalMusicActivity activity = Robolectric.buildActivity(GestationalMusicActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_gestational_music);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates view holders only after measure and layout; without them the view
        // holder below would be null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The tapped position goes to the player together with the full list, so the player starts
        // at the second song.
        assertEquals(1, player.getIntExtra("INP_MUSIC_POSITION", -1));
        ArrayList<Music> songs = player.getParcelableArrayListExtra("INP_MUSIC_DATA");
        assertEquals("小星星", songs.get(1).getTitle());
    }

    @Test
    public void aSongTheServerAnswersWithAnErrorIsNotSavedAsDownloaded() {
        String src = rule.server.baseUrl() + "missing.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        ArrayList<Music> list = new ArrayList<>();
        list.add(new com.google.gson.Gson().fromJson("{\"music_id\":7,\"title\":\"夜曲\",\"audio_src\":\"" + src + "\"}", Music.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationPlayActivity.class)
                .putExtra("INP_MUSIC_POSITION", 0).putParcelableArrayListExtra("INP_MUSIC_DATA", list);
        EducationPlayActivity activity = Robolectric.buildActivity(EducationPlayActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_music_download).performClick();
        // After the failure toast the button label reverts and no music file is written under the
        // song's name.
        MainLooper.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载", ((TextView) activity.findViewById(R.id.tv_music_download)).getText().toString());
        assertFalse(new File(FileUtils.getMusicDir(activity) + FileUtils.getMusicFileName("夜曲")).exists());
    }

    @Test
    public void aDownloadStillHearsItsFailureWhenTheNextSongsLyricsStartLoading() {
        ArrayList<Music> list = new ArrayList<>();
        // The first song has no lyric source.
        list.add(new com.google.gson.Gson().fromJson(song(5, "月光"), Music.class));
        // The second song gets a lyric source at a missing path, inserted before the JSON object's
        // only closing brace.
        list.add(new com.google.gson.Gson().fromJson(song(6, "晨曲").replace("}", ",\"lyric_src\":\"" + rule.server.baseUrl() + "missing.lrc\"}"), Music.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationPlayActivity.class)
                .putExtra("INP_MUSIC_POSITION", 0).putParcelableArrayListExtra("INP_MUSIC_DATA", list);
        EducationPlayActivity activity = Robolectric.buildActivity(EducationPlayActivity.class, intent).setup().get();
        // The playlist opens in a popup window, found through the application shadow's latest
        // popup.
        activity.findViewById(R.id.img_education_playlist).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView songs = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_music_playlist);
        songs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 1080, 1920);
        // the first song's download starts, then the second song is chosen and its lyrics load
        activity.findViewById(R.id.ll_music_download).performClick();
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("晨曲", ((TextView) activity.findViewById(R.id.tv_play_title)).getText().toString());
        // The first song's download failure is still reported after the second song has become
        // current.
        MainLooper.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Position 1 is passed, so the second song in the list must be the one playing.
     */
    @Test
    public void thePlayScreenPlaysTheChosenTrackAndSavesAFavourite() {
        ArrayList<Music> list = new ArrayList<>();
        list.add(new com.google.gson.Gson().fromJson(song(5, "月光"), Music.class));
        list.add(new com.google.gson.Gson().fromJson(song(6, "晨曲"), Music.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationPlayActivity.class)
                .putExtra("INP_MUSIC_POSITION", 1).putParcelableArrayListExtra("INP_MUSIC_DATA", list);
        EducationPlayActivity activity = Robolectric.buildActivity(EducationPlayActivity.class, intent).setup().get();
        // Idling lets the play service start preparing and playing the chosen song.
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        assertTrue(service.isPlaying());
        assertEquals(6, service.getCurrentMusic().getMusic_id());
        assertEquals("晨曲", ((TextView) activity.findViewById(R.id.tv_play_title)).getText().toString());

        activity.findViewById(R.id.img_education_collection).performClick();
        // The favourite image turns selected only after the server has answered.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_education_collection).isSelected());

        activity.findViewById(R.id.img_education_playlist).performClick();
        RecyclerView songs = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_music_playlist);
        songs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 1080, 1920);
        // Choosing the first row switches the current song at once, with no idling before the
        // checks.
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(5, service.getCurrentMusic().getMusic_id());
        assertEquals("月光", ((TextView) activity.findViewById(R.id.tv_play_title)).getText().toString());
    }
}
