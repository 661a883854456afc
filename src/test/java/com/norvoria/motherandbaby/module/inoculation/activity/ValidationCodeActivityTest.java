/*
 * Robolectric tests of entering an invite code to join a baby's family. enter builds the screen,
 * types the code, taps the confirm button and runs the main looper once. The tests then check the
 * latest toast, whether the screen finished, and what the baby_relationship path received.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ValidationCodeActivityTest {

    /**
     * lastReceived on this path returns null when no request has been sent to it.
     */
    private static final String RELATION = "member/growth/v1/time_car/baby_relationship";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private ValidationCodeActivity enter(String code) {
        ValidationCodeActivity activity = Robolectric.buildActivity(ValidationCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        activity.findViewById(R.id.tv_validation).performClick();
        // Runs the main-thread work already posted, so a toast from the local check is shown
        // before the asserts run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void anInviteCodeJoinsTheBabysFamily() {
        rule.signIn();
        ValidationCodeActivity activity = enter("X7K2Q9");
        // The bind reply arrives asynchronously, so it waits until the screen closes.
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("X7K2Q9", rule.lastReceived(RELATION).get("code"));
    }

    @Test
    public void anEmptyCodeIsRefused() {
        rule.signIn();
        assertReadsInWords(enter(""));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // A null request shows the empty code stopped the flow before anything was sent.
        assertNull(rule.lastReceived(RELATION));
    }
}
