/*
 * Drives the invite-friends screen under Robolectric against the rule's server. Each test signs in
 * with a profile whose own code is ABC123 and opens the activity through open(). It then checks
 * the listed invitees, the share menu's WeChat or SMS entry, or binding a typed code. Invitees are
 * seeded as maps built by friend(). Their activate_flag decides how a row looks and what tapping
 * it does.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {
    /**
     * One path both seeds the invitee list on the server and checks that the screen requested it.
     */
    private static final String INVITATIONS = "member/user/v1/user/invitations";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void signIn() {
        // The PersonalInfo is new, so it has no bound code unless a test sets one. Its invitation
        // code is the one the SMS test expects at the end of the message body.
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setInvitation_code("ABC123");
        Dapplication.setPersonalInfo(info);
    }

    private InviteFriendActivity open() {
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_invite_num);
        // Either condition ends the wait. With no seeded invitees the label can stay at 邀请好友(0),
        // so the received request alone must also be enough.
        MainLooper.idleUntil(() -> !count.getText().toString().equals("邀请好友(0)") || rule.lastReceived(INVITATIONS) != null);
        // Drains main-looper work posted after the condition held, such as an adapter refresh,
        // before the caller reads views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void invitedFriendsAreListedAndAnInactiveOneAsksForALogin() {
        // The server keeps records in store order, which fixes row 0 as the activated invitee
        // ("1") and row 1 as the inactive one ("0").
        rule.server.store(INVITATIONS, friend("13800000001", "1"));
        rule.server.store(INVITATIONS, friend("13800000002", "0"));

        InviteFriendActivity activity = open();
        TextView count = activity.findViewById(R.id.tv_invite_num);
        // The count label follows the number of invitees: two stored records give 邀请好友(2).
        MainLooper.idleUntil(() -> count.getText().toString().equals("邀请好友(2)"));
        ListView list = activity.findViewById(R.id.lv_data_invite);
        assertEquals(2, list.getAdapter().getCount());

        // A null convertView makes the adapter inflate a fresh row, so each check sees only that
        // position's binding.
        View active = list.getAdapter().getView(0, null, list);
        assertEquals("13800000001", ((TextView) active.findViewById(R.id.tv_invite_friends)).getText().toString());
        // An activated invitee shows the hongbao image and hides the status text.
        assertEquals(View.VISIBLE, active.findViewById(R.id.img_hongbao_s).getVisibility());
        assertEquals(View.GONE, active.findViewById(R.id.tv_invite_status).getVisibility());

        View inactive = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, inactive.findViewById(R.id.img_hongbao_s).getVisibility());
        // On the inactive row the hand area answers with a toast asking for a login.
        inactive.findViewById(R.id.ll_show_hand).performClick();
        assertEquals("该用户未登录,请提醒，登录后即可获得积分奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToWeChatGoesThroughTheShareService() {
        InviteFriendActivity activity = open();
        GridView platforms = openShareMenu(activity);
        // Picks the third cell of the share grid, which this test treats as WeChat, so it depends
        // on the grid's order.
        platforms.getAdapter().getView(2, null, platforms).performClick();
        ShadowLooper.idleMainLooper();
        boolean shared = false;
        // Success is judged by a broadcast with the sharesuccess action among all broadcasts sent,
        // not by a started activity.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            shared |= "cn.sharesdk.onekeyshare.utils.sharesuccess".equals(sent.getAction());
        }
        assertTrue(shared);
    }

    @Test
    public void anSmsInviteCarriesTheOwnCodeNotTheBoundOne() {
        // A bound code that differs from the own code lets the final assertion tell which of the
        // two the SMS carries.
        Dapplication.getPersonalInfo().setBind_invitation_code("BOUND1");
        InviteFriendActivity activity = open();
        GridView platforms = openShareMenu(activity);
        // The fifth grid cell is the SMS entry; sending starts an activity instead of
        // broadcasting.
        platforms.getAdapter().getView(4, null, platforms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The sms_body extra must end with the share URL directly followed by the own code ABC123.
        assertTrue(sms.getStringExtra("sms_body").endsWith(AppConstants.INVITE_SHARE_URL + "ABC123"));
    }

    /**
     * Clicks the share button and returns the grid inside the newest popup. The showing check
     * makes a missing menu fail here, not later as a wrong cell.
     */
    private static GridView openShareMenu(InviteFriendActivity activity) {
        activity.findViewById(R.id.tv_share_invite).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView().findViewById(R.id.pop_grideview);
    }

    @Test
    public void aCodeIsBoundAndShownAndAnEmptyOneIsRefused() {
        InviteFriendActivity activity = open();
        activity.findViewById(R.id.tv_sure_invite).performClick();
        // An empty code is refused with a toast before any request is made.
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        // The bind path is the singular invitation, separate from the plural list path, so this
        // checks that nothing was bound.
        assertNull(rule.lastReceived("member/user/v1/user/invitation"));
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edt_invite_code)).setText("XYZ789");
        // With XYZ789 typed, the click posts the code; the wait below ends once the bound-code
        // label becomes visible.
        activity.findViewById(R.id.tv_sure_invite).performClick();
        TextView bound = activity.findViewById(R.id.tv_invite_code);
        MainLooper.idleUntil(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals("XYZ789", rule.lastReceived("member/user/v1/user/invitation").get("invitation_code"));
        assertEquals("我绑定的邀请码：XYZ789", bound.getText().toString());
        // After binding, the input area ll_edt_data is hidden and only the prefixed bound code is
        // shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edt_data).getVisibility());
    }

    /**
     * Builds one invitation record with string values. The timestamp is fixed because no assertion
     * reads it, and activated is "1" or "0".
     */
    private static Map<String, String> friend(String mobile, String activated) {
        Map<String, String> friend = new HashMap<>();
        friend.put("mobile", mobile);
        friend.put("created_datetime", "1700000000");
        friend.put("activate_flag", activated);
        return friend;
    }
}
