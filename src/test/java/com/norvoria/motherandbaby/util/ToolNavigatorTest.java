/*
 * Checks where ToolNavigator.openTool sends each tool id. Signed out, ids 27 and 4 lead to login,
 * 8 and 10000 open their screens directly, and 7 starts nothing but shows a toast. Signed in with
 * a personal info whose report flag is 1, ids 27, 4 and 25 open their tool screens and 42 opens
 * the main screen on a chosen tab. Signing in is done by saving member_key and setting the
 * personal info on Dapplication.
 */
package com.norvoria.motherandbaby.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.tools.bbx.activity.MoreToolsActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestActivity;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestReportActivity;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolNavigatorTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the class name of the launched screen, or null when openTool started nothing; each
     * call takes its intent off the queue.
     */
    private String open(int tool) {
        ToolNavigator.openTool(host, tool);
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutOnlyTheOpenToolsOpen() {
        assertEquals(LoginActivity.class.getName(), open(27));
        assertEquals(LoginActivity.class.getName(), open(4));
        assertEquals(EatMainActivity.class.getName(), open(8));
        assertEquals(MoreToolsActivity.class.getName(), open(10000));
        // Id 7 starts no screen and shows the coming-soon toast.
        assertNull(open(7));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInToolsFollowTheUsersReports() {
        // A saved member_key is what marks the user signed in, as the app saves it after login.
        PrefsUtils.putString("member_key", "token");
        PersonalInfo info = new PersonalInfo();
        // With report flag 1, id 4 opens the test report screen.
        info.setReport_flag(1);
        Dapplication.setPersonalInfo(info);
        assertEquals(VaccineMainActivity.class.getName(), open(27));
        assertEquals(PreTestReportActivity.class.getName(), open(4));
        assertEquals(PelvicTestActivity.class.getName(), open(25));
        // Id 42 opens MainActivity at tab 1; the default of 0 in the read means a missing extra
        // would fail the check.
        ToolNavigator.openTool(host, 42);
        Intent timeline = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals(1, timeline.getIntExtra("MAIN_POSITION", 0));
    }
}
