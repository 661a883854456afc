/*
 * Plays a video in VideoPlayerActivity through Robolectric's media player shadow, advances the
 * main looper's clock, then follows the click to FrequencyActivity and checks the extras it gets
 * and what it shows. ShadowMediaPlayer needs media info for a data source before it can play it,
 * so the URL is registered first with a 100,000 ms duration and no preparation delay.
 */
package com.norvoria.motherandbaby.module.moments.video;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.utils.video.FrequencyActivity;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoPlayerActivityTest {

    @Test
    public void thePlayingVideoIsCastFromThePlayer() {
        String src = "http://127.0.0.1/moments/1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("VIDEO_PATH", src)).setup().get();
        JCVideoPlayerStandard player = activity.findViewById(R.id.videoGLSurfaceView);
        // Playback must have started before time is advanced, or the idled time would not count as
        // played position.
        MainLooper.idleUntil(player::getPlayState);
        ShadowLooper.idleMainLooper(25_500, TimeUnit.MILLISECONDS); // the progress bar updates every 300 ms

        activity.findViewById(R.id.tp).performClick();
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrequencyActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(src, cast.getStringExtra("VIDEO_URL"));
        assertEquals(100_000, cast.getIntExtra("VIDEO_DURATION", 0));
        // The duration is handed on as 100000 ms, while 25,500 ms of play arrives as position 25,
        // so the position is in whole seconds; the new screen then shows the 100-second total as
        // 01:40.
        assertEquals(25, cast.getIntExtra("VIDEO_POSITION", -1));
        FrequencyActivity frequency = Robolectric.buildActivity(FrequencyActivity.class, cast).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("01:40", ((TextView) frequency.findViewById(R.id.video_total)).getText().toString());
        assertEquals(0, ((ListView) frequency.findViewById(R.id.lv_show_device)).getAdapter().getCount());
        assertReadsInWords(frequency);
        player.release();
    }
}
