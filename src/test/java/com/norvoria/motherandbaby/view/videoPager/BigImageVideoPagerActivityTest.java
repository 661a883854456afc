/*
 * Follows an album item from BigImageVideoPagerActivity.start to the video player. The pager opens
 * at the given index, and its counter reads position plus one over the item count, "2/2" for index
 * 1 of two. Pressing play on the video page starts VideoPlayerActivity with the video's path. The
 * player's GL surface view becomes the listener of the shared VideoPlayerManager.
 */
package com.norvoria.motherandbaby.view.videoPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.video.VideoPlayerManager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BigImageVideoPagerActivityTest {

    @Test
    public void aVideoPageOpensThePlayerOnItsVideo() {
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // One image-only item and one video item with its thumbnail; index 1 picks the video.
        BigImageVideoPagerActivity.start(album, new ArrayList<>(List.of(new Album("http://127.0.0.1/a.jpg"),
                new Album("http://127.0.0.1/v.mp4", "http://127.0.0.1/v.jpg", 12))), 1);
        // The intent start recorded on the album host is used to build the pager, as the system
        // would.
        BigImageVideoPagerActivity pager = Robolectric.buildActivity(BigImageVideoPagerActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_page_num)).getText().toString());
        ViewPager pages = pager.findViewById(R.id.pager);
        // Which child holds the video page depends on how the ViewPager added them, so the child
        // whose play icon is visible is picked.
        View video = pages.getChildAt(0).findViewById(R.id.img_video_play).getVisibility() == View.VISIBLE
                ? pages.getChildAt(0) : pages.getChildAt(1);
        video.findViewById(R.id.img_video_play).performClick();

        Intent play = shadowOf(pager).getNextStartedActivity();
        assertEquals("http://127.0.0.1/v.mp4", play.getStringExtra("VIDEO_PATH"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // The very same view object, not just an equal one, must be the registered listener.
        assertSame(player.findViewById(R.id.videoGLSurfaceView), VideoPlayerManager.getInstance().getListener());
    }
}
