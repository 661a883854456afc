/*
 * Checks the video detail screen, opened with a HomeVideo parsed from JSON. Praising sends
 * praise_video and raises the count, collecting sends collection_video, and sharing through the
 * popup's third platform sends the share-success broadcast. Each step waits for its icon to become
 * selected before checking what was sent.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeVideoDetailActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void praiseCollectAndShareAreSentAndShown() {
        rule.signIn();
        // praise_count 3 is the base that the praise step raises to 4.
        HomeVideo video = new Gson().fromJson("{\"video_id\":5,\"title\":\"新生儿抚触\",\"video_src\":\"http://127.0.0.1/none.mp4\",\"praise_count\":3}", HomeVideo.class);
        Intent intent = new Intent().putExtra("HOME_VIDEO", video);
        HomeVideoDetailActivity activity = Robolectric.buildActivity(HomeVideoDetailActivity.class, intent).setup().get();
        assertEquals("新生儿抚触", ((TextView) activity.findViewById(R.id.tv_draft_detail_title)).getText().toString());

        activity.findViewById(R.id.ll_praise_draft_data).performClick();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_praise_draft).isSelected());
        // The last params received on the praise path carry the video's id.
        Map<String, String> praise = rule.lastReceived("member/user/v1/home/praise_video");
        assertEquals("5", praise.get("video_id"));
        assertEquals("1", praise.get("praise_type"));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_praise_draft_num)).getText().toString());

        // Lets a second of main-looper time pass before the next tap.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.img_healthy_collection).performClick();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_healthy_collection).isSelected());
        assertEquals("1", rule.lastReceived("member/user/v1/home/collection_video").get("collection_type"));
        // Collecting also leads to a request on nurture_health_videos; only the fact that it was
        // sent is checked.
        assertTrue(rule.lastReceived("member/user/v1/home/nurture_health_videos") != null);

        // Sharing to WeChat through the share menu reports a success.
        activity.findViewById(R.id.img_healthy_share).performClick();
        // The share menu is the latest popup window, and its grid holds one cell per platform.
        GridView platforms = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_grideview);
        // Position 2 is the platform the comment above names; getView builds that cell, and
        // clicking it runs the share.
        platforms.getAdapter().getView(2, null, platforms).performClick();
        ShadowLooper.idleMainLooper();
        // Success is seen only through the broadcast action sent, not through any view.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "cn.sharesdk.onekeyshare.utils.sharesuccess".equals(sent.getAction())));
    }
}
