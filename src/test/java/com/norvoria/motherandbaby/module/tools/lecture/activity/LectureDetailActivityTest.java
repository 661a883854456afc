/*
 * Tests LectureDetailActivity, opened with a course id, against lecture 42 as served by the rule's
 * server. A bought lecture plays through the application's PlayService, and an unbought one offers
 * a points exchange instead. The page's useful, subscribe and reward controls each send a request
 * and update a label. The lecture helper builds the served record with the caller choosing its
 * buy_flag, and openUnboughtAndPlay gathers the steps shared by the two exchange tests. One test
 * opens DiscussDetailActivity to check the minimum comment length and the post that follows.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.view.commentview.CommentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LectureDetailActivityTest {

    /**
     * A loopback address used as the lecture's audio source. The play test registers it with
     * ShadowMediaPlayer so the shadow player knows its length.
     */
    private static final String AUDIO = "http://127.0.0.1/lecture/42.mp3";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds lecture 42 as the server returns it: a bonus of 20, charging mode 2, a duration of
     * 100, and the teacher as embedded JSON text. In the tests below, buy_flag 1 shows as
     * exchanged and 0 as priced at 20 points.
     */
    private Map<String, String> lecture(String buyFlag) {
        Map<String, String> r = new HashMap<>();
        r.put("course_id", "42");
        r.put("title", "孕期营养");
        r.put("audios_src", AUDIO);
        r.put("duration", "100");
        r.put("buy_flag", buyFlag);
        r.put("charging_mode", "2");
        r.put("bonus", "20");
        r.put("teacher", "{\"teacher_id\":7,\"name\":\"王老师\",\"introduction\":\"营养师\"}");
        return r;
    }

    @Before
    public void tapAfresh() {
        ShadowLooper.idleMainLooper(); // the application binds its play service
    }

    /**
     * Reads a view's text by id; the view must be a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailLoadsAndItsPlayButtonPlaysTheLecture() {
        rule.signIn();
        rule.server.store("member/tool/v1/education/education", lecture("1"));
        // Registers the audio as 100,000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(100_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity.class).putExtra("INP_COURSE_ID", 42L);
        LectureDetailActivity activity = Robolectric.buildActivity(LectureDetailActivity.class, intent).setup().get();
        // The title fills in once the record loads, so it gates the assertions.
        MainLooper.idleUntil(() -> text(activity, R.id.tv_lectrue_title).equals("孕期营养"));
        assertEquals("王老师", text(activity, R.id.img_lecturer_name));
        // buy_flag 1 makes the bottom bar show the exchanged state instead of a price.
        assertEquals("已兑换", text(activity, R.id.tv_bottom_show_data));

        activity.findViewById(R.id.playing_play).performClick();
        // Idling runs the work the tap queued on the main looper before the service is checked.
        ShadowLooper.idleMainLooper();
        PlayService service = Dapplication.getPlayService();
        assertTrue(service.isPlaying());
        // The service's current item carries course id 42 as its music id.
        assertEquals(42, service.getCurrentMusic().getMusic_id());
        assertTrue(activity.findViewById(R.id.playing_play).isSelected());
    }

    /** Opens the unbought lecture 42 (20 points) and taps play, which offers its exchange. */
    private LectureDetailActivity openUnboughtAndPlay() {
        rule.signIn();
        rule.server.store("member/tool/v1/education/education", lecture("0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity.class).putExtra("INP_COURSE_ID", 42L);
        LectureDetailActivity activity = Robolectric.buildActivity(LectureDetailActivity.class, intent).setup().get();
        // A price label starting with 20 points shows that the unbought record has loaded with its
        // bonus of 20.
        MainLooper.idleUntil(() -> text(activity, R.id.tv_bottom_show_data).startsWith("20积分"));
        activity.findViewById(R.id.playing_play).performClick();
        // On an unbought lecture the play tap shows the exchange dialog, and idling lets it appear
        // before the caller reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void anUnboughtLectureOffersItsExchangeInsteadOfPlaying() {
        openUnboughtAndPlay();
        // Nothing was queued for playback.
        assertTrue(Dapplication.getPlayService().getMusicList().isEmpty());
        // the exchange dialog asks for 20 points; with none it refuses and sends nothing
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure).performClick();
        assertEquals("对不起!您的积分不够兑换", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.stored("member/tool/v1/education/exchange").isEmpty());
    }

    @Test
    public void aCommentPostsAndShowsInTheDiscussion() {
        rule.signIn();
        LectureBean lecture = new Gson().fromJson("{\"course_id\":42,\"title\":\"孕期营养\"}", LectureBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("INP_DISCUSS_DETAIL_TYPE", 1).putExtra("INP_DISCUSS_DETAIL_DATA", (android.os.Parcelable) lecture);
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        // Idling lets the first comment load finish before the dialog is opened.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ll_lectrue_comment_input).performClick();
        ShadowLooper.idleMainLooper();
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        android.widget.EditText edit = dialog.getDialog().findViewById(R.id.dialog_comment_content);
        // Two characters fall below the five-character minimum, so the send is refused with a
        // toast and nothing is stored.
        edit.setText("太短");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("评论最少5个字", ShadowToast.getTextOfLatestToast());

        // Eight characters pass the minimum, and the same dialog sends again.
        edit.setText("这节课讲得非常好");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // Only the longer comment reaches the server, so it is the first stored record.
        MainLooper.idleUntil(() -> !rule.server.stored("member/tool/v1/education/comments").isEmpty());
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comments").get(0);
        assertEquals("42", sent.get("course_id"));
        assertEquals("这节课讲得非常好", sent.get("content"));
        RecyclerView list = activity.findViewById(R.id.rv_famous_discuss);
        // After the post the thread reloads and lists the one comment.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theLectureIsMarkedUsefulSubscribedAndRewarded() {
        rule.signIn();
        Map<String, String> r = lecture("1");
        // Starts with praise_flag 2. Tapping useful sends praise_flag 1, and the label counts one
        // person.
        r.put("praise_flag", "2");
        rule.server.store("member/tool/v1/education/education", r);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity.class).putExtra("INP_COURSE_ID", 42L);
        LectureDetailActivity activity = Robolectric.buildActivity(LectureDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> text(activity, R.id.tv_lectrue_title).equals("孕期营养"));

        activity.findViewById(R.id.tv_useful_lectrue).performClick();
        MainLooper.idleUntil(() -> text(activity, R.id.tv_useful_num).equals("1人觉得有用"));
        assertEquals("1", rule.lastReceived("member/tool/v1/education/praise").get("praise_flag"));

        // The subscribe control is the right-hand text of the title bar, which comes from the
        // framlib resources.
        activity.findViewById(com.calvatra.framlib.R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(() -> text(activity, com.calvatra.framlib.R.id.tv_ntb_right).equals("已订阅"));
        // The lecture is subscribed by its course_id 42.
        assertEquals("42", rule.lastReceived("member/tool/v1/education/subscription").get("course_id"));

        activity.findViewById(R.id.ll_points_reward).performClick();
        // As on the teacher page, the click in the reward dialog sends 5 points and the count
        // label goes to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sur_reward).performClick();
        MainLooper.idleUntil(() -> text(activity, R.id.tv_points_reward).equals("打赏1"));
        assertEquals("5", rule.lastReceived("member/tool/v1/education/reward").get("reward_point"));
    }

    /** Exchanging a lecture for points answers with the lecture, now exchanged. */
    @Test
    public void anExchangedLectureIsShownExchanged() {
        // Set before the page opens: 100 points cover the 20-point price, so this time the
        // exchange goes ahead.
        PersonalInfo info = new PersonalInfo();
        info.setPoints(100);
        Dapplication.setPersonalInfo(info);
        LectureDetailActivity activity = openUnboughtAndPlay();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure).performClick();
        // The bottom bar switches from the 20-point price to the exchanged state.
        MainLooper.idleUntil(() -> text(activity, R.id.tv_bottom_show_data).equals("已兑换"));
        // The teacher's name is still shown after the exchange reply updates the page.
        assertEquals("王老师", text(activity, R.id.img_lecturer_name));
    }
}
