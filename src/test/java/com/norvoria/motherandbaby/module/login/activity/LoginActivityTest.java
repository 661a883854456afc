package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.testing.WeChatApp;
import com.norvoria.motherandbaby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private LoginActivity passwordLoginScreen(String phone, String password) {
        return passwordLoginScreen(new Intent(), phone, password);
    }

    /**
     * Taps ll_change_login and then ll_show_select before typing, because the tests expect the
     * fields to be in this state when tv_login is tapped.
     */
    private LoginActivity passwordLoginScreen(Intent intent, String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        click(activity, R.id.ll_change_login);
        click(activity, R.id.ll_show_select);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        return activity;
    }

    /**
     * Runs queued main-looper work after the tap, so toasts and started intents can be read at
     * once.
     */
    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordLoginPostsAndStoresTheToken() {
        LoginActivity activity = passwordLoginScreen("13800000000", "abc123");
        click(activity, R.id.tv_login);
        // The token lands in prefs only after the login answer arrives, so the test waits for it
        // before reading the request.
        MainLooper.idleUntil(() -> !PrefsUtils.getString("member_key").isEmpty());
        Map<String, String> sent = rule.lastReceived("member/user/v1/authorization/login");
        assertEquals("13800000000", sent.get("mobile"));
        assertTrue(activity.isFinishing());
        // Without LOGIN_TYPE, a finished login opens PregnancyStatusActivity.
        assertEquals(PregnancyStatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginFromTheStartWithABabyOpensTheMainScreen() {
        // A stored baby combined with LOGIN_TYPE 1 sends the login on to MainActivity instead.
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_name", "豆豆"));
        LoginActivity activity = passwordLoginScreen(new Intent().putExtra("LOGIN_TYPE", 1), "13800000000", "abc123");
        click(activity, R.id.tv_login);
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrMalformedMobileIsRefusedWithItsMessage() {
        // An empty mobile and a short one ("12345") each get their own toast, and neither sends a
        // login request.
        LoginActivity activity = passwordLoginScreen("", "abc123");
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("12345");
        click(activity, R.id.tv_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, rule.lastReceived("member/user/v1/authorization/login"));
    }

    @Test
    public void agreementLinkShowsTheDocumentFromTheServer() {
        // The document is stored under the code that the privacy link asks for. The web page
        // receives its content through loadDataWithBaseURL once the server answers.
        Map<String, String> document = new HashMap<>();
        document.put("document_code", "member_privacy_agreement");
        document.put("content", "<p>隐私政策正文</p>");
        rule.server.store("member/system/v1/system/document", document);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_privacy_agreement);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        CommonWebTvActivity page = Robolectric.buildActivity(CommonWebTvActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_docoment);
        MainLooper.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策正文"));
        assertEquals("member_privacy_agreement", rule.lastReceived("member/system/v1/system/document").get("document_code"));
    }

    /** Logs in through WeChat from a new login screen and returns the screen that it opens. */
    private static String wechatLogin(Intent intent) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        click(activity, R.id.ll_show_select);
        click(activity, R.id.iv_weixing);
        // the login screen listens for WeChat's answer on a background subscription
        Thread.sleep(200);
        // A successful SendAuth response carrying a code; building WXEntryActivity with it hands
        // the response to the waiting login screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wechat-code-1";
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answers(resp)).setup();
        // The test peeks first so that polling does not consume the intent, then takes the intent
        // to return its class.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wechatLoginGoesOnToBindingAMobileUntilOneIsBound() throws InterruptedException {
        // Without this install, the WeChat tap only shows a toast, as the last test checks.
        WeChatApp.install();
        assertEquals(BindMobileActivity.class.getName(), wechatLogin(new Intent()));
        // The open_id the server receives is the same one the app saved in prefs.
        Map<String, String> sent = rule.lastReceived("member/user/v1/authorization/login_wechat");
        assertEquals(PrefsUtils.getString("open_id"), sent.get("open_id"));
        assertTrue(sent.get("open_id").startsWith("o"));

        // once its account is bound to a mobile, the same WeChat member goes on to the main screen
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_name", "豆豆"));
        // Storing a mobile for this open_id makes the next WeChat login count as bound.
        rule.server.store("member/user/v1/authorization/wechat_mobile", Map.of("open_id", sent.get("open_id"), "mobile", "13900000000"));
        assertEquals(MainActivity.class.getName(), wechatLogin(new Intent().putExtra("LOGIN_TYPE", 1)));
    }

    @Test
    public void wechatLoginNeedsTheWechatApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.ll_show_select);
        click(activity, R.id.iv_weixing);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
