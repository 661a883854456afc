package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    private static final String SMS = "member/system/v1/system/sms";
    private static final String RESET = "member/user/v1/authorization/password";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Opens the screen the way the login screen's "forget password" does. */
    private FindPasswordActivity openFromLogin() {
        // The login screen has to switch with ll_change_login before its forget-password link is
        // tapped. The intent it starts is reused, so any extras the login screen adds reach the
        // reset screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_change_login);
        click(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
    }

    /** A tap as a user makes it: ClickThrottle drops a second tap on a view id within a second. */
    private static void click(android.app.Activity activity, int id) {
        try {
            // One millisecond past the throttle's one-second window, so every call counts as a new
            // tap.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the tap go ahead early.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void codeIsSentThenThePasswordIsReset() {
        FindPasswordActivity activity = openFromLogin();
        assertEquals("忘记密码", ((TextView) activity.findViewById(R.id.tv_forget_password_title)).getText().toString());
        type(activity, R.id.ed_forget_password_phone, "13800000001");
        click(activity, R.id.tv_forget_password_sendcode);
        MainLooper.idleUntil(() -> rule.lastReceived(SMS) != null);
        assertEquals("13800000001", rule.lastReceived(SMS).get("mobile"));
        // Sending the code starts a 60-second countdown on the send button.
        assertEquals("60秒后重新获取", ((TextView) activity.findViewById(R.id.tv_forget_password_sendcode)).getText().toString());

        type(activity, R.id.ed_forget_password_code, "123456");
        type(activity, R.id.ed_forget_password, "abc123");
        type(activity, R.id.ed_confirm_password, "abc123");
        // the code's id comes back with the SMS answer; until then the reset is refused
        MainLooper.idleUntil(() -> {
            // Each poll taps again, and each tap sleeps just over a second, so the loop keeps
            // trying until a reset request has reached the server.
            click(activity, R.id.tv_forget_password);
            return rule.lastReceived(RESET) != null;
        });
        // The screen finishes itself after a successful reset, and the toast confirms it.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(RESET);
        assertEquals("13800000001", sent.get("mobile"));
        assertEquals("123456", sent.get("vercode"));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileAndPasswordRulesAreCheckedBeforeSending() {
        // Launched directly, without the login screen's intent.
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(activity, R.id.ed_forget_password_phone, "");
        click(activity, R.id.tv_forget_password_sendcode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ed_forget_password_phone, "13800000001");
        // A password made only of letters breaks the letters-and-digits rule, so the reset is
        // refused before any request is sent.
        type(activity, R.id.ed_forget_password, "abcdef");
        type(activity, R.id.ed_confirm_password, "abcdef");
        click(activity, R.id.tv_forget_password);
        assertEquals("密码必须包含字母和数字", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(RESET));
    }
}
