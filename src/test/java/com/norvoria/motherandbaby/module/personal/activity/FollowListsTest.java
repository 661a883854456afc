/*
 * Exercises the follows list (AttentionActivity) and the fans list (FollowerActivity) against
 * records stored on the rule's server. Each record is built by member from an id, a nickname and
 * two flags. The @Before method signs in as member 7, which lets the fans list treat member 7's
 * row as the user's own. Rows are read through row, which lays the RecyclerView out before taking
 * a child, and each follow change is checked on the follow path's last request and on the button
 * text. Later tests reopen both screens to see that a change shows in the other list and in the My
 * tab's counts.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** My follows (AttentionActivity) and my fans (FollowerActivity). */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    /**
     * FOLLOWS backs the follows list and FANS the fans list, while FOLLOW receives each follow or
     * unfollow with follower_id and state.
     */
    private static final String FOLLOWS = "tp5/public/index.php/api/v1/moment/followers";
    private static final String FANS = "tp5/public/index.php/api/v1/moment/fans";
    private static final String FOLLOW = "tp5/public/index.php/api/v1/moment/follow";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void signIn() {
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        // Member id 7 is the id the fans test stores for the user's own row.
        me.setMember_id(7);
        Dapplication.setPersonalInfo(me);
    }

    @Test
    public void myFollowsAreListedWithTheirStateAShortPageEndsTheListAndOneIsUnfollowed() {
        // With follow_flag 1, a row whose followed_flag is 1 is labelled 互相关注, and one whose
        // followed_flag is 0 reads 已关注.
        rule.server.store(FOLLOWS, member(8, "小红", 1, 1));
        rule.server.store(FOLLOWS, member(9, "小明", 1, 0));

        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lrv_attention_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小红", text(row(list, 0), R.id.tv_user_nickname));
        assertEquals("互相关注", text(row(list, 0), R.id.tv_abolish_concern));
        assertEquals("已关注", text(row(list, 1), R.id.tv_abolish_concern));
        // The first request asks for page 1; two records fall short of a page, so load-more is
        // switched off.
        assertEquals("1", rule.lastReceived(FOLLOWS).get("page"));
        assertFalse(loadMoreEnabled(activity.findViewById(R.id.bty_attention_refresh)));

        // Unfollowing sends state 0 and the row offers to follow again.
        row(list, 1).findViewById(R.id.tv_abolish_concern).performClick();
        MainLooper.idleUntil(() -> "加关注".equals(text(row(list, 1), R.id.tv_abolish_concern)));
        assertEquals("9", rule.lastReceived(FOLLOW).get("follower_id"));
        assertEquals("0", rule.lastReceived(FOLLOW).get("state"));
    }

    @Test
    public void myFansAreListedAndOnlyOthersCanBeFollowedBack() {
        // Fans carry follow_flag 0; member 7 is the signed-in user, so that row hides its button.
        rule.server.store(FANS, member(8, "小红", 0, 1));
        rule.server.store(FANS, member(7, "我", 0, 0));

        FollowerActivity activity = Robolectric.buildActivity(FollowerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lrv_follow_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View fan = row(list, 0);
        assertEquals(View.VISIBLE, fan.findViewById(R.id.tv_abolish_concern).getVisibility());
        assertEquals("加关注", text(fan, R.id.tv_abolish_concern));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_abolish_concern).getVisibility());

        // Following a fan back sends state 1 for member 8, and since followed_flag was already 1
        // the label turns to 互相关注.
        fan.findViewById(R.id.tv_abolish_concern).performClick();
        MainLooper.idleUntil(() -> "互相关注".equals(text(row(list, 0), R.id.tv_abolish_concern)));
        assertEquals("8", rule.lastReceived(FOLLOW).get("follower_id"));
        assertEquals("1", rule.lastReceived(FOLLOW).get("state"));
    }

    @Test
    public void aFullPageOfFansAllowsLoadingMore() {
        // Twelve fans are stored but the first load holds ten, so a page is ten rows; a full page
        // keeps load-more on.
        for (int i = 0; i < 12; i++) rule.server.store(FANS, member(100 + i, "粉丝" + i, 0, 1));

        FollowerActivity activity = Robolectric.buildActivity(FollowerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lrv_follow_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.brl_follow_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(loadMoreEnabled(refresh));
    }

    /** My fans are not my follows; a fan followed back joins my follows, one unfollowed leaves them. */
    @Test
    public void aFanFollowedBackIsAmongMyFollowsAndAnUnfollowedMemberIsNot() throws InterruptedException {
        // Two follows and two fans with no member in common, and both fans already follow the
        // user.
        rule.server.store(FOLLOWS, member(501, "小雨妈妈", 1, 0));
        rule.server.store(FOLLOWS, member(502, "阿花", 1, 0));
        rule.server.store(FANS, member(503, "米粒妈", 0, 1));
        rule.server.store(FANS, member(504, "豆包妈", 0, 1));

        RecyclerView fans = list(FollowerActivity.class, R.id.lrv_follow_list, 2);
        assertEquals("米粒妈", text(row(fans, 0), R.id.tv_user_nickname));
        row(fans, 0).findViewById(R.id.tv_abolish_concern).performClick();
        MainLooper.idleUntil(() -> "互相关注".equals(text(row(fans, 0), R.id.tv_abolish_concern)));

        // Following 米粒妈 back adds her to a freshly loaded follows list, as the third row at index
        // 2.
        RecyclerView follows = list(AttentionActivity.class, R.id.lrv_attention_list, 3);
        assertEquals("米粒妈", text(row(follows, 2), R.id.tv_user_nickname));
        assertEquals("互相关注", text(row(follows, 2), R.id.tv_abolish_concern));
        Thread.sleep(1001); // ClickThrottle drops a second tap on the button within a second
        // Row 0 is expected to be 小雨妈妈, the first follow stored; unfollowing her leaves 阿花 at the
        // top when the list is reopened.
        row(follows, 0).findViewById(R.id.tv_abolish_concern).performClick();
        MainLooper.idleUntil(() -> "加关注".equals(text(row(follows, 0), R.id.tv_abolish_concern)));

        assertEquals("阿花", text(row(list(AttentionActivity.class, R.id.lrv_attention_list, 2), 0), R.id.tv_user_nickname));
        assertEquals("互相关注", text(row(list(FollowerActivity.class, R.id.lrv_follow_list, 2), 0), R.id.tv_abolish_concern));
    }

    /** The My tab counts my follows and my fans, and a fan followed back on its next reload. */
    @Test
    public void theMyTabCountsMyFollowsAndFans() {
        rule.server.store(FANS, member(503, "米粒妈", 0, 1));
        rule.server.store(FANS, member(504, "豆包妈", 0, 1));
        MainActivity main = MyIntegralListActivityTest.startMain(rule);
        main.findViewById(R.id.rl_main_myinfo).performClick();
        // The fans count reaches 2 from the two stored fans, while the follows count stays 0 since
        // no follows are stored.
        TextView follows = main.findViewById(R.id.tv_love), fans = main.findViewById(R.id.tv_flwes);
        MainLooper.idleUntil(() -> "2".equals(fans.getText().toString()));
        assertEquals("0", follows.getText().toString());
        main.findViewById(R.id.ll_flwes).performClick();
        // The started FollowerActivity is recorded, not run, so it is built here from that intent.
        RecyclerView list = Robolectric.buildActivity(FollowerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.lrv_follow_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.tv_abolish_concern).performClick();
        // Following one fan back raises the follows count to 1 and leaves the fans count at 2.
        MainLooper.idleUntil(() -> "1".equals(follows.getText().toString()));
        assertEquals("2", fans.getText().toString());
    }

    /** Opens the screen as the My tab does and waits for its list to hold the rows. */
    private static RecyclerView list(Class<? extends android.app.Activity> screen, int id, int rows) {
        // Each call builds a new activity, so its list is loaded from the server again.
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(id);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static Map<String, String> member(long id, String name, int follow, int followed) {
        // Every value is a string, matching the maps the server stores; follow goes to follow_flag
        // and followed goes to followed_flag.
        Map<String, String> m = new HashMap<>();
        m.put("member_id", String.valueOf(id));
        m.put("nick_name", name);
        m.put("follow_flag", String.valueOf(follow));
        m.put("followed_flag", String.valueOf(followed));
        return m;
    }

    /** Lays the list out on a phone-sized area so that it makes its rows. */
    private static View row(RecyclerView list, int index) {
        // Exact specs fix the size, and calling row again after an update lays the list out anew
        // so the text read is current; an index past the laid-out rows gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(index);
    }

    private static boolean loadMoreEnabled(SmartRefreshLayout refresh) {
        try {
            // The load-more switch is read by reflection from SmartRefreshLayout's private field
            // mEnableLoadMore; a missing field or refused access fails the test as an
            // AssertionError.
            java.lang.reflect.Field enabled = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            enabled.setAccessible(true);
            return enabled.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
