/*
 * Drives the invite introduction screen against the StandInServerRule server. A stored banner
 * record is what the screen's banner request gets back, and the test waits for the second dialog
 * before checking what that request carried. It then dismisses the dialog and taps two views,
 * checking which of them starts another screen.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteGiftActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteIntroduceActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhxnInviteIntroduceTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theIntroductionShowsItsRulesAndTheMiniProgramShareNeedsWeChat() {
        // Stores the record that the banners request is answered with. The position "10" is also
        // the value the screen is expected to send, which the assertion below checks.
        rule.server.store("tp5/public/index.php/api/v1/xinhu/banners", Map.of("position", "10", "content", "<p>邀请好友下单即得礼品</p>", "banner_images_src", "a.png"));
        XhxnInviteIntroduceActivity activity = Robolectric.buildActivity(XhxnInviteIntroduceActivity.class).setup().get();
        // the loading dialog shows first, the rules dialog once the rules have come
        MainLooper.idleUntil(() -> ShadowDialog.getShownDialogs().size() > 1 && ShadowDialog.getLatestDialog().isShowing());
        // The screen's own request must have carried position 10, read back from the last body the
        // server received on that path.
        assertEquals("10", rule.lastReceived("tp5/public/index.php/api/v1/xinhu/banners").get("position"));
        // Closes the rules dialog before the taps, as a user would.
        ShadowDialog.getLatestDialog().dismiss();

        // WeChat is a host app that is not installed here, so the share request goes nowhere.
        XhXnComplaintTest.tap(activity.findViewById(R.id.ll_invite_friend));
        // Tapping invite-friend must neither open another screen nor close this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
        XhXnComplaintTest.tap(activity.findViewById(R.id.tv_invite_gift_logic_content));
        // The gift-rules text does open a screen, and that screen is XhxnInviteGiftActivity.
        assertEquals(XhxnInviteGiftActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
