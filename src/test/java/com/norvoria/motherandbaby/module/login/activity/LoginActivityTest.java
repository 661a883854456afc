package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
// Dapplication is not in the build yet (it needs the music part's PlayService)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private LoginActivity passwordLoginScreen(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.ll_change_login);
        click(activity, R.id.ll_show_select);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        return activity;
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordLoginPostsAndStoresTheToken() {
        LoginActivity activity = passwordLoginScreen("13800000000", "abc123");
        click(activity, R.id.tv_login);
        MainLooper.idleUntil(() -> !PrefsUtils.getString("member_key").isEmpty());
        Map<String, String> sent = rule.lastReceived("member/user/v1/authorization/login");
        assertEquals("13800000000", sent.get("mobile"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrMalformedMobileIsRefusedWithItsMessage() {
        LoginActivity activity = passwordLoginScreen("", "abc123");
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("12345");
        click(activity, R.id.tv_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, rule.lastReceived("member/user/v1/authorization/login"));
    }
}
