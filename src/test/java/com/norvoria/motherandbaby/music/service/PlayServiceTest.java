/*
 * Exercises PlayService, the player the application binds at start, through its list methods, the
 * control intents its onStartCommand handles, the receiver that starts it, and the sleep timer.
 * Each track's URL is registered with ShadowMediaPlayer so the shadow player can prepare and play
 * it without a real file. The main looper is idled after each step so that queued playback work
 * runs before state is checked. idleFor moves the looper clock forward, so time limits such as the
 * audition and the sleep timer can be crossed in checked steps.
 */
package com.norvoria.motherandbaby.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.receiver.MusicServiceReceive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {

    /**
     * Builds a track with an id, a title, a URL and a duration of 100. Its URL is registered as
     * 100,000 ms long with no preparation delay, so the shadow player can prepare it at once.
     */
    private static Music music(long id, int type) {
        Music m = new Music();
        m.setMusic_id(id);
        m.setTitle("track " + id);
        m.setAudio_src("http://127.0.0.1/audio/" + id + ".mp3");
        m.setDuration(100);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getAudio_src()), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        return m;
    }

    /** The service the application bound at start. */
    private static PlayService boundService(Music... list) {
        // Idling first lets the application's pending bind complete, so getPlayService returns the
        // bound instance.
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        ArrayList<Music> musics = new ArrayList<>();
        for (Music m : list) musics.add(m);
        // Replaces the service's list with the given tracks in argument order, so index 0 is the
        // first argument.
        service.loadMusicList(musics, 2);
        return service;
    }

    @Test
    public void playsPausesAndMovesThroughTheListFromItsControls() {
        PlayService service = boundService(music(1, 2), music(2, 2));
        // Playback starts only after the main looper runs its queued work, hence the idle before
        // isPlaying.
        service.playIndex(0);
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());
        assertEquals(1, service.getCurrentMusic().getMusic_id());

        // Each control intent goes to onStartCommand with a rising start id, as the system would
        // send it. Play-pause on a playing track must pause it without any idling.
        service.onStartCommand(new Intent("com.norvoria.motherandbaby.music.ACTION_MEDIA_PLAY_PAUSE"), 0, 1);
        assertTrue(service.isPaused());
        service.onStartCommand(new Intent("com.norvoria.motherandbaby.music.ACTION_MEDIA_NEXT"), 0, 2);
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());
        assertEquals(2, service.getCurrentMusic().getMusic_id());
        // past the last track the list starts again
        service.onStartCommand(new Intent("com.norvoria.motherandbaby.music.ACTION_MEDIA_NEXT"), 0, 3);
        ShadowLooper.idleMainLooper();
        // There are two tracks, so next from index 1 wraps to index 0, which is track 1.
        assertEquals(1, service.getCurrentMusic().getMusic_id());
        service.onStartCommand(new Intent("com.norvoria.motherandbaby.music.ACTION_MEDIA_PREVIOUS"), 0, 4);
        ShadowLooper.idleMainLooper();
        // Previous from index 0 wraps the other way to index 1, which is track 2.
        assertEquals(2, service.getCurrentMusic().getMusic_id());
    }

    @Test
    public void theBroadcastStartsTheService() {
        // The receiver is called directly with the app context. It must answer the music-service
        // action by starting PlayService, which is seen as the next started service.
        new MusicServiceReceive().onReceive(RuntimeEnvironment.getApplication(), new Intent(AppConstants.ACTION_MUSIC_SERVICE));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayService.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Builds a chapter from JSON through Gson. music(id, 3) is used only for its registered audio
     * URL. The bought argument becomes buy_flag, and every chapter allows an audition of 30; for
     * example, chapter(2, 0) is unbought with a 30 s audition.
     */
    private static LessonChapter chapter(long id, int bought) {
        String src = music(id, 3).getAudio_src();
        return new Gson().fromJson("{\"chapter_id\":" + id + ",\"title\":\"chapter " + id + "\",\"file_src\":\"" + src
                + "\",\"duration\":100,\"buy_flag\":" + bought + ",\"audition_flag\":1,\"audition_tips_duration\":30}", LessonChapter.class);
    }

    @Test
    public void aLessonListStopsAtItsEndsAndAnUnboughtChapterAtItsAudition() {
        // Loads two chapters, the first bought and the second not.
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        service.setChapters(Arrays.asList(chapter(1, 1), chapter(2, 0)));
        // Starts at the last chapter, so next has nowhere to go: the end-of-list toast must show
        // and the index must stay 1.
        service.playIndex(1);
        ShadowLooper.idleMainLooper();
        service.playNext();
        assertEquals("已经是最后一节了~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, service.getCurrentIndex());
        // with a screen listening, the unbought chapter plays its 30 s audition, then pauses
        service.setCallback(new PlayerCallback() {
            public void onStarted() { }
            public void onPaused() { }
            public void onPlaybackProgress(int position) { }
            public void onBufferingUpdate(int percent) { }
            public void onMusicChanged(Music currentMusic) { }
            public void onTimerTick(long millis) { }
        });
        // At 20 s into the audition the chapter is still playing. After 12 more seconds (32 s in
        // all) it must be paused, so the cutoff falls between 20 and 32 s, around the 30 s
        // audition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(service.isPaused());

        // Back at the bought first chapter, previous has nothing before it, so the start-of-list
        // toast must show and the index must stay 0.
        service.playIndex(0);
        service.playPrevious();
        assertEquals("已经是第一节了~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, service.getCurrentIndex());
    }

    @Test
    public void theSleepTimerStopsPlayback() {
        PlayService service = boundService(music(1, 2));
        service.playIndex(0);
        ShadowLooper.idleMainLooper();
        // Sets a 60 s timer. At 30 s playback must continue, and at 62 s the service must be
        // stopped rather than paused.
        SleepTimer.getInstance().start(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertTrue(service.isStopped());
    }
}
