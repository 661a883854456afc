/*
 * Tests the lesson player screen, which gets a chapter list, a start position and a media type
 * through its intent. Audio (media type 1) plays through the application's PlayService, whose
 * current music id follows the chapter id when next is pressed and when the chapter list returns a
 * position. Video (media type 0) plays in JCVideoPlayerStandard, and the play button pauses it.
 * chapter registers each source with ShadowMediaPlayer, and open signs in and idles so the play
 * service is bound before the screen starts. The last test restarts JCFullScreenActivity from a
 * bare intent.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.utils.video.JCFullScreenActivity;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LessonPlayActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();


    /**
     * The source ends in .mp3 for type 1 and .mp4 otherwise. ShadowMediaPlayer needs MediaInfo
     * registered for a source before a player can load it; here the length is 100,000 ms with no
     * preparation delay, matching the 100-second duration field.
     */
    private static LessonChapter chapter(long id, int type) {
        String src = "http://127.0.0.1/lesson/" + id + (type == 1 ? ".mp3" : ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        // Every chapter gets buy_flag 1, so none is locked.
        return new Gson().fromJson("{\"chapter_id\":" + id + ",\"course_id\":11,\"type\":" + type + ",\"title\":\"第" + id + "节\","
                + "\"file_src\":\"" + src + "\",\"duration\":100,\"buy_flag\":1}", LessonChapter.class);
    }

    private LessonPlayActivity open(int mediaType, LessonChapter... chapters) {
        rule.signIn();
        ShadowLooper.idleMainLooper(); // the application binds its play service
        ArrayList<LessonChapter> list = new ArrayList<>();
        // The varargs are copied into an ArrayList because putParcelableArrayListExtra takes an
        // ArrayList.
        for (LessonChapter c : chapters) list.add(c);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonPlayActivity.class)
                .putExtra("POSITION_DATA", 0).putExtra("MEDIA_TYPE", mediaType).putParcelableArrayListExtra("MEDIA_DATA", list);
        return Robolectric.buildActivity(LessonPlayActivity.class, intent).setup().get();
    }

    @Test
    public void anAudioLessonPlaysItsChaptersThroughThePlayService() {
        LessonPlayActivity activity = open(1, chapter(1, 1), chapter(2, 1));
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        // Playback starts at position 0, so the service's current music id is the first chapter's
        // id, 1.
        assertTrue(service.isPlaying());
        assertEquals(1, service.getCurrentMusic().getMusic_id());
        assertTrue(activity.findViewById(R.id.img_media_play).isSelected());

        activity.findViewById(R.id.img_media_next).performClick();
        ShadowLooper.idleMainLooper();
        // Next moves to chapter 2, and the counter reads "2/2", which is the position plus one
        // over the list size.
        assertEquals(2, service.getCurrentMusic().getMusic_id());
        assertEquals("2/2", ((android.widget.TextView) activity.findViewById(R.id.tv_media_list)).getText().toString());
        activity.findViewById(R.id.tv_media_list).performClick();
        android.content.Intent list = shadowOf(activity).getNextStartedActivity();
        // The chapter list is opened with the current position, 1.
        assertEquals(1, list.getIntExtra("LESSON_CHAPTER_POSITION", -1));
        // Feeding back position 0, as the chapter list would, makes the player switch back to
        // chapter 1.
        shadowOf(activity).receiveResult(list, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("LESSON_CHAPTER_POSITION", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, service.getCurrentMusic().getMusic_id());
    }

    @Test
    public void aVideoLessonPlaysInTheVideoPlayer() {
        LessonPlayActivity activity = open(0, chapter(3, 2));
        JCVideoPlayerStandard player = activity.findViewById(R.id.xxvp_play_data);
        // Waits until getPlayState reports true, which it does once the video has begun playing.
        MainLooper.idleUntil(player::getPlayState);
        assertTrue(activity.findViewById(R.id.img_media_play).isSelected());
        activity.findViewById(R.id.img_media_play).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the selected play button pauses the video.
        assertEquals(false, player.getPlayState());
    }

    @Test
    public void theFullScreenVideoBroughtBackAfterItsProcessDiedCloses() {
        // after process death the system restarts the screen from its intent alone, without start()
        JCFullScreenActivity fullScreen = Robolectric.buildActivity(JCFullScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JCFullScreenActivity.class)).setup().get();
        // Started from a bare intent, the full-screen screen finishes at once.
        assertTrue(fullScreen.isFinishing());
    }
}
