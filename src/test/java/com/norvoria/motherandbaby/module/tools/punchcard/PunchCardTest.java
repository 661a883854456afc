package com.norvoria.motherandbaby.module.tools.punchcard;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.MyPunchCardActivity;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.PunchCardDetailsActivity;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.ReportMoodActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PunchCardTest {

    /**
     * Prefix joined to each endpoint name; rows stored and requests looked up under the same
     * joined path.
     */
    private static final String API = "tp5/public/index.php/api/v2/antenatal_training/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void myCardsOpenATaskWhereIPunchInWithAMoodAndPraiseAShare() {
        rule.signIn();
        // One training entry means one day row; the baby object supplies the counts shown at the
        // top, such as task_count 12.
        rule.server.store(API + "record", Map.of("baby", "{\"task_count\":12,\"journey_days\":30,\"pregnancy_days\":150}",
                "training", "[{\"pregnancy_name\":\"孕21周\",\"journey_count\":2,\"task\":[{\"journey_task_id\":9,\"task_name\":\"听胎教音乐\",\"type\":2}]}]"));
        // The nested member object carries the journey id and count the punch dialog uses; its
        // journey_count 6 differs from the outer 28 so the dialog assertion shows which one is
        // read.
        rule.server.store(API + "journey_task_image", Map.of("journey_task_id", "9", "task_id", "4", "task_name", "听胎教音乐",
                "journey_count", "28", "member", "{\"journey_id\":31,\"journey_count\":6,\"poup_flag\":0}"));
        rule.server.store(API + "shares", Map.of("task_id", "4", "share_id", "17", "nickname", "小满", "content", "宝宝今天动得好欢",
                "praise_count", "2", "images_src", "[]"));
        MyPunchCardActivity mine = Robolectric.buildActivity(MyPunchCardActivity.class).setup().get();
        RecyclerView days = mine.findViewById(R.id.rv_my_punch_card);
        // The list fills asynchronously from the record row, so the test waits for its one day row
        // before reading anything.
        MainLooper.idleUntil(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("12", text(mine.getWindow().getDecorView(), R.id.tv_baby_punch_card_count));
        // Each day row holds its own ListView of tasks; row 0 of that list is the "听胎教音乐" task.
        ListView tasks = row(days, 0).findViewById(R.id.nolv_punch_card_content);
        tap(row(tasks, 0));
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The task row's journey_task_id 9 travels as a long extra, hence 9L and the long getter.
        assertEquals(9L, open.getLongExtra("journey_task_id", 0));

        // The details screen is built from the captured intent, so it receives the same
        // journey_task_id 9.
        PunchCardDetailsActivity task = Robolectric.buildActivity(PunchCardDetailsActivity.class, open).setup().get();
        // The punch dialog appears only after the task row loads, so the wait also checks that it
        // is showing.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog punch = ShadowDialog.getLatestDialog();
        assertEquals("6", text(punch.getWindow().getDecorView(), R.id.tv_punch_card_count));
        tap(punch.findViewById(R.id.ll_happy_punch));
        MainLooper.idleUntil(() -> rule.lastReceived(API + "journey_task_mood") != null);
        // Tapping the happy choice sends mood_type 3 together with journey_id 31 taken from the
        // member object.
        assertEquals("3", rule.lastReceived(API + "journey_task_mood").get("mood_type"));
        assertEquals("31", rule.lastReceived(API + "journey_task_mood").get("journey_id"));
        MainLooper.idleUntil(() -> text(punch.getWindow().getDecorView(), R.id.tv_punch_card_tip).startsWith("妈妈开心"));
        // After a mood is sent, the dialog's mood choices are hidden and the tip text changes.
        assertEquals(View.GONE, punch.findViewById(R.id.ll_mood_punch).getVisibility());
        // The dialog is dismissed so that the following taps reach the details screen underneath.
        punch.dismiss();

        ListView shares = task.findViewById(R.id.nolv_share_mood_list);
        MainLooper.idleUntil(() -> shares.getAdapter().getCount() == 1);
        assertEquals("宝宝今天动得好欢", text(row(shares, 0), R.id.tv_mood_title));
        tap(row(shares, 0).findViewById(R.id.ll_praise_mood));
        // Praising raises the shown count from the stored 2 to 3, and the request names share_id
        // 17.
        MainLooper.idleUntil(() -> text(row(shares, 0), R.id.tv_praise_mood).equals("3"));
        assertEquals("17", rule.lastReceived(API + "praise").get("share_id"));

        tap(task.findViewById(R.id.tv_share_mood));
        // The share button passes task_id 4 from the task row, not journey_task_id 9, as
        // MOOD_TASK_ID.
        assertEquals(4L, shadowOf(task).getNextStartedActivity().getLongExtra("MOOD_TASK_ID", 0));
    }

    @Test
    public void aMoodNeedsWordsAndIsReportedForItsTask() {
        rule.signIn();
        ReportMoodActivity report = Robolectric.buildActivity(ReportMoodActivity.class,
                new Intent().putExtra("MOOD_TASK_ID", 4L).putExtra("journey_task_id", 9L)).setup().get();
        View publish = report.findViewById(R.id.tv_ntb_right);
        tap(publish);
        // An empty text box stops the post with a toast asking for the feeling to share.
        assertEquals("请输入分享的感受", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_report_mood)).setText("今天心情不错");
        // The counter shows typed characters against a 300 limit; the six characters entered give
        // "6/300".
        assertEquals("6/300", text(report.getWindow().getDecorView(), R.id.tv_report_mood_tip));
        tap(publish);
        MainLooper.idleUntil(report::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "journey_task_mood");
        assertEquals("今天心情不错", sent.get("content"));
        assertEquals("4", sent.get("task_id"));
        // No photos were chosen, so the request is expected to leave out images_src entirely
        // rather than send it empty.
        assertTrue(!sent.containsKey("images_src"));
    }

    @Test
    public void anExpiredSignInSendsTheMemberToLogIn() {
        PrefsUtils.putString("member_key", "expired-token");
        MyPunchCardActivity mine = Robolectric.buildActivity(MyPunchCardActivity.class).setup().get();
        MainLooper.idleUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMusicTaskPlaysItsMusicOnMyCards() {
        rule.signIn();
        String song = "http://127.0.0.1:1/song.mp3";
        // Registers the song's data source with Robolectric's media player as a 100000 ms track
        // with zero preparation delay, so playback can start without fetching the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        // The task here is type 1, unlike the type 2 task in the first test, and tapping it leads
        // to the music request instead of opening a details screen.
        rule.server.store(API + "record", Map.of("baby", "{}", "training",
                "[{\"pregnancy_name\":\"孕21周\",\"task\":[{\"journey_task_id\":8,\"task_name\":\"听音乐\",\"type\":1}]}]"));
        rule.server.store(API + "journey_task_music", Map.of("journey_task_id", "8", "music", "[{\"music_id\":3,\"audio_src\":\"" + song + "\"}]"));
        MyPunchCardActivity mine = Robolectric.buildActivity(MyPunchCardActivity.class).setup().get();
        RecyclerView days = mine.findViewById(R.id.rv_my_punch_card);
        MainLooper.idleUntil(() -> days.getAdapter().getItemCount() == 1);
        tap(row(row(days, 0).findViewById(R.id.nolv_punch_card_content), 0));
        // Waits until the app-wide play service has loaded music_id 3 from the stored music row.
        MainLooper.idleUntil(() -> Dapplication.getPlayService().getCurrentMusic() != null
                && Dapplication.getPlayService().getCurrentMusic().getMusic_id() == 3);
        assertEquals("8", rule.lastReceived(API + "journey_task_music").get("journey_task_id"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_pop_player_play).getVisibility());
    }

    @Test
    public void theMiniPlayersButtonsBeforeAnyMusicIsLoadedDoNothingAndCloseHidesIt() {
        rule.signIn();
        MyPunchCardActivity mine = Robolectric.buildActivity(MyPunchCardActivity.class).setup().get();
        View player = mine.findViewById(R.id.rl_pop_player_play);
        // No music is loaded yet; next, previous and play are tapped only to show they complete
        // without error, and close is the one with a checked effect.
        tap(player.findViewById(R.id.img_mini_player_next));
        tap(player.findViewById(R.id.img_mini_player_pre));
        tap(player.findViewById(R.id.img_mini_player_play));
        tap(player.findViewById(R.id.img_mini_player_close));
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void theMembersOwnShareIsDeletedOnceConfirmed() {
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        // Member id 5 matches the share's member_id below, which marks that share as the member's
        // own and shows its delete icon.
        me.setMember_id(5);
        Dapplication.setPersonalInfo(me);
        rule.server.store(API + "journey_task_image", Map.of("journey_task_id", "9", "task_id", "4", "member", "{\"journey_id\":31,\"poup_flag\":1}"));
        rule.server.store(API + "shares", Map.of("task_id", "4", "share_id", "17", "member_id", "5", "content", "今天散步了", "images_src", "[]"));
        PunchCardDetailsActivity task = Robolectric.buildActivity(PunchCardDetailsActivity.class,
                new Intent().putExtra("journey_task_id", 9L)).setup().get();
        ListView shares = task.findViewById(R.id.nolv_share_mood_list);
        MainLooper.idleUntil(() -> shares.getAdapter().getCount() == 1);
        tap(row(shares, 0).findViewById(R.id.img_delete_mood));
        // Deletion waits for the confirm dialog's right button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn));
        MainLooper.idleUntil(() -> shares.getAdapter().getCount() == 0);
        // The delete goes to the same journey_task_mood path that mood posts use, identified by
        // share_id 17.
        assertEquals("17", rule.lastReceived(API + "journey_task_mood").get("share_id"));
    }
}
