/*
 * Robolectric tests that run the xinhu media screens against the server held by the rule. They
 * cover the video list, the path from a CD to its track list to the player, and the player's
 * buffering display and mini player handoff. Each test stores records under request paths, builds
 * the activities and waits on the main looper with MainLooper.idleUntil until the views show the
 * server data. It then taps rows through XhXnComplaintTest.tap and reads the intent that was
 * started next. Tests that start the play service shut it down and set it back to null, because
 * Dapplication holds it statically and it would otherwise leak into later tests.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.CDAudio;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureMainActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnVideoListActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnAudioListActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnCDListActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnPlayActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnVideoPlayActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnMediaTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void onlyAnUnlockedVideoPlays() {
        rule.signIn();
        // Of the two stored episodes, only the one with unlock_flag "1" is expected to open the
        // player; the one with "0" must be refused with a toast.
        rule.server.store("member/tool/v1/xinhu/dvds", Map.of("name", "第1集", "title", "抓握", "unlock_flag", "0", "video_src", "a.mp4"));
        rule.server.store("member/tool/v1/xinhu/dvds", Map.of("name", "第2集", "title", "翻身", "unlock_flag", "1", "video_src", "b.mp4"));
        XhXnVideoListActivity activity = Robolectric.buildActivity(XhXnVideoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_xhxn_video_list);
        // The adapter fills asynchronously from the server response, so tapping before both rows
        // exist would hit an empty list.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        XhXnComplaintTest.tap(row(list, 0));
        assertEquals("当前产品发货后才可在线观看！", ShadowToast.getTextOfLatestToast());
        // A locked row must start nothing at all, not just show the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        XhXnComplaintTest.tap(row(list, 1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhxnVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Building the player from the captured intent checks that it starts without error on
        // exactly the extras the list put in.
        Robolectric.buildActivity(XhxnVideoPlayActivity.class, play).setup();
    }

    @Test
    public void anUnlockedCdListsItsTracksForThePlayer() {
        rule.signIn();
        rule.server.store("member/tool/v1/xinhu/cds", Map.of("title", "摇篮曲", "name", "睡前", "unlock_flag", "0"));
        // The generated cd_id of the unlocked CD links it to the track record stored next; the
        // locked CD gets no tracks.
        String cdId = rule.server.store("member/tool/v1/xinhu/cds", Map.of("title", "儿歌", "name", "早教", "unlock_flag", "1")).get("cd_id");
        // The tracks travel as a JSON string in "data", so two entries here should become two rows
        // in the audio list.
        rule.server.store("member/tool/v1/xinhu/cd_tracks", Map.of("cd_id", cdId, "title", "儿歌", "name", "早教", "unlock_flag", "1",
                "data", "[{\"cd_track_id\":1,\"name\":\"小星星\"},{\"cd_track_id\":2,\"name\":\"两只老虎\"}]"));
        XhxnCDListActivity activity = Robolectric.buildActivity(XhxnCDListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_xhxn_cd_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        XhXnComplaintTest.tap(row(list, 0));
        assertEquals("您购买的产品发货后，才可解锁哦", ShadowToast.getTextOfLatestToast());
        XhXnComplaintTest.tap(row(list, 1));
        Intent cd = shadowOf(activity).getNextStartedActivity();

        // The intent the CD row started is handed on unchanged, so the audio list sees exactly the
        // extras the CD list wrote.
        XhxnAudioListActivity audio = Robolectric.buildActivity(XhxnAudioListActivity.class, cd).setup().get();
        RecyclerView tracks = audio.findViewById(R.id.rv_audio_data_list);
        MainLooper.idleUntil(() -> tracks.getAdapter().getItemCount() == 2);
        assertEquals("儿歌", ((TextView) audio.findViewById(R.id.tv_xhxn_audio_title)).getText().toString());
        XhXnComplaintTest.tap(row(tracks, 1));
        Intent play = shadowOf(audio).getNextStartedActivity();
        assertEquals(XhxnPlayActivity.class.getName(), play.getComponent().getClassName());
        // Tapping row 1 passes both the position and the whole track list, so the player can start
        // at the second track: music.get(1) is "两只老虎".
        assertEquals(1, play.getIntExtra("INP_MUSIC_POSITION", -1));
        ArrayList<CDAudio> music = play.getParcelableArrayListExtra("INP_MUSIC_DATA");
        assertEquals("两只老虎", music.get(1).getName());

        // Every source reports a 60,000 ms duration with no preparation delay, so the shadow
        // MediaPlayer prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        XhxnPlayActivity player = Robolectric.buildActivity(XhxnPlayActivity.class, play).setup().get();
        TextView title = player.findViewById(R.id.tv_play_title);
        MainLooper.idleUntil(() -> "两只老虎".contentEquals(title.getText()));
        // Index 1 on the shared service shows that the position extra reached playback and not
        // just the title.
        assertEquals(1, Dapplication.getPlayService().getCurrentIndex());
        Dapplication.getPlayService().shutdown();
        Dapplication.setPlayService(null);
    }

    @Test
    public void thePlayerShowsTheBufferedShareAndLeavesTheMiniPlayerItsCallbackWhenClosed() {
        // The tracks are built locally and go straight into the intent, so this test needs no
        // server records or sign-in.
        ArrayList<CDAudio> tracks = new ArrayList<>();
        for (String name : new String[]{"小星星", "两只老虎"}) {
            CDAudio track = new CDAudio();
            // The ids become 1 and 2 because the list size is read before each add.
            track.setCd_track_id(tracks.size() + 1);
            track.setTitle(name);
            track.setDuration(60);
            tracks.add(track);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<XhxnPlayActivity> player = Robolectric.buildActivity(XhxnPlayActivity.class,
                new Intent().putParcelableArrayListExtra("INP_MUSIC_DATA", tracks)).setup();
        SeekBar bar = player.get().findViewById(R.id.sb_progress);
        // The seek bar max is set from the 60,000 ms duration only after preparing, and the
        // buffering share below is computed from that max.
        MainLooper.idleUntil(() -> bar.getMax() == 60_000);
        // 25 percent of a 60,000 ms max gives a secondary progress of 15,000.
        player.get().onBufferingUpdate(25);
        assertEquals(15_000, bar.getSecondaryProgress());

        // Back on a screen with the mini player, which takes the callback before the player is destroyed.
        TextView mini = Robolectric.buildActivity(LectureMainActivity.class).setup().get().findViewById(R.id.tv_mini_player_music_name);
        // The mini player activity already exists when the player is paused, stopped and
        // destroyed, so the destroy must not clear the callback the mini player took.
        player.pause().stop().destroy();
        Dapplication.getPlayService().playNext();
        // playNext moves to index 1, and the mini player showing that title proves it still
        // receives the service's callbacks.
        MainLooper.idleUntil(() -> "两只老虎".contentEquals(mini.getText()));
        Dapplication.getPlayService().shutdown();
        Dapplication.setPlayService(null);
    }
}
