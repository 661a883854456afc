/*
 * Tests the settings and account screens under Robolectric: logging out and closing the account,
 * binding and unbinding WeChat, changing mobile and password through SetAccountActivity, the
 * notification switch, reminder steps and the version check. Taps go through tapView, which sleeps
 * just over a second before each click and then idles the main looper, and confirm presses the
 * right button of the latest dialog. Tests that wait on server round trips use
 * MainLooper.idleUntil, and two of them repeat a tap inside the condition until the expected
 * request or dismissal happens. Each test sets its account state first, through
 * Dapplication.setPersonalInfo or an AccountData intent.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.badgeview.QBadgeView;
import com.calvatra.framlib.commonwidget.dialog.UpdateDialog;
import com.calvatra.framlib.commonwidget.switchbutton.SwitchButton;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.standin.StandInServer;
import com.norvoria.motherandbaby.entity.personal.AccountData;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.testing.WeChatApp;
import com.norvoria.motherandbaby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Endpoint paths whose last received request the tests read; lastReceived gives null when
     * nothing was sent, which the mismatch test and several waits rely on.
     */
    private static final String PASSWORD = "member/user/v1/user/password";
    private static final String MOBILE = "member/user/v1/user/my_mobile";
    private static final String SMS = "member/system/v1/system/sms";
    private static final String VACCINE_REMIND = "member/tool/v1/vaccine/controler";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A tap as a user makes it: ClickThrottle drops a second tap on a view id within a second. */
    private static void tap(Activity activity, int id) {
        tapView(activity.findViewById(id));
    }

    private static void tapView(View view) {
        try {
            // 1001 ms is just past the one-second window in which ClickThrottle drops a repeated
            // tap, so every tap here is accepted, at the cost of a real second per tap.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Idling runs the work the click posted, so the dialog, toast or request exists when the
        // test looks.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opened as the account screen does after the old password was confirmed. */
    private static SetAccountActivity setAccount(int accountType, int updateType) {
        // The old password, code 654321 and data id 7 are carried on to the requests; the password
        // test reads back old_password "old-password" and the mobile test used_vercode "654321".
        AccountData data = new AccountData(accountType);
        data.setUpdate_type(updateType);
        data.setPwd("old-password");
        data.setCode("654321");
        data.setDataId(7);
        Intent intent = new Intent().putExtra("INP_SET_ACCOUNT_DATA", data);
        return Robolectric.buildActivity(SetAccountActivity.class, intent).setup().get();
    }

    private static SettingUpActivity settings() {
        // The settings screen is built only after MANAGE_EXTERNAL_STORAGE is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(SettingUpActivity.class).setup().get();
    }

    private static void confirm() {
        // Presses the right-hand button of the most recent dialog and runs the posted work, as
        // each confirmation here needs.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logOutDropsTheTokenAndOpensLogin() {
        rule.signIn();
        SettingUpActivity activity = settings();
        tap(activity, R.id.tv_exit_logon);
        confirm();
        // After logout member_key is an empty string, and LoginActivity is started with LOGIN_TYPE
        // 1.
        assertEquals("", PrefsUtils.getString("member_key"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("LOGIN_TYPE", 0));
    }

    @Test
    public void closingTheAccountSignsOutOnTheServerThenLogsOut() {
        // signIn returns the token, so the logout request can be matched by an authorization value
        // ending with it.
        String token = rule.signIn();
        SettingUpActivity activity = settings();
        tap(activity, R.id.ll_logout_account);
        confirm();
        // The key is cleared only after the server round trip, so the test waits for that before
        // scanning the requests.
        MainLooper.idleUntil(() -> PrefsUtils.getString("member_key").isEmpty());
        boolean signedOut = false;
        for (StandInServer.Request r : rule.server.received()) {
            // Every received request is scanned; |= keeps the flag true once any request is a
            // DELETE to the logout path with this token.
            signedOut |= r.method.equals("DELETE") && r.path.endsWith("authorization/logout") && r.authorization.endsWith(token);
        }
        assertEquals(true, signedOut);
    }

    private static AccountInfoActivity accountInfo(int passwordFlag, int wechatFlag) {
        // The account screen reads mobile, password flag and WeChat flag from Dapplication's
        // personal info, so it must be set before the activity is built.
        PersonalInfo info = new PersonalInfo();
        info.setMobile("13800000003");
        info.setPassword_flag(passwordFlag);
        info.setWechat_flag(wechatFlag);
        Dapplication.setPersonalInfo(info);
        return Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
    }

    @Test
    public void unbindWechatDeletesTheBindingAndShowsItUnbound() {
        AccountInfoActivity activity = accountInfo(1, 1);
        TextView wechat = activity.findViewById(R.id.tv_wechat_arrow);
        // A WeChat flag of 1 shows as bound; confirming the unbind dialog makes a DELETE the last
        // request received, and the row then shows unbound.
        assertEquals("已绑定", wechat.getText().toString());
        tap(activity, R.id.tv_wechat_arrow);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind_confirm).performClick();
        MainLooper.idleUntil(() -> "未绑定".equals(wechat.getText().toString()));
        assertEquals("DELETE", rule.server.received().get(rule.server.received().size() - 1).method);
    }

    @Test
    public void bindWechatPostsItsOpenidAndShowsItBound() {
        // WeChatApp.install runs before the screen is built; the auth reply is delivered later by
        // building WXEntryActivity from WeChatApp.answers with an ERR_OK SendAuth response
        // carrying a code.
        WeChatApp.install();
        AccountInfoActivity activity = accountInfo(1, 0);
        TextView wechat = activity.findViewById(R.id.tv_wechat_arrow);
        assertEquals("未绑定", wechat.getText().toString());
        tap(activity, R.id.tv_wechat_arrow);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wechat-code-2";
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answers(resp)).setup();
        MainLooper.idleUntil(() -> "已绑定".equals(wechat.getText().toString()));
        Map<String, String> sent = rule.lastReceived("member/user/v1/user/my_wechat");
        // Only the shape of the binding request is checked: an open_id starting with "o" and a
        // non-empty access_token, neither of which the test sets itself.
        assertTrue(sent.get("open_id").startsWith("o"));
        assertFalse(sent.get("access_token").isEmpty());
    }

    @Test
    public void changeMobileFirstConfirmsTheAccountWithACode() {
        AccountInfoActivity activity = accountInfo(1, 0);
        tap(activity, R.id.tv_phonnum_arrow);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is sent to the mobile already on the account, 13800000003.
        dialog.findViewById(R.id.tv_account_sendcode).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived(SMS) != null);
        assertEquals("13800000003", rule.lastReceived(SMS).get("mobile"));
        ((EditText) dialog.findViewById(R.id.ed_account_code)).setText("654321");
        // The confirm tap is repeated, each time after the throttle's wait, until the dialog
        // closes; the started intent then carries account type 1 and the typed code.
        MainLooper.idleUntil(() -> {
            tapView(dialog.findViewById(R.id.tv_replace_confirm));
            return !dialog.isShowing();
        });
        Intent opened = shadowOf(activity).getNextStartedActivity();
        AccountData data = opened.getParcelableExtra("INP_SET_ACCOUNT_DATA");
        assertEquals(1, data.getAccount_type());
        assertEquals("654321", data.getCode());
    }

    @Test
    public void changePasswordPutsTheNewOneWithTheOld() {
        // Account type 2 with update type 2 is the password change; the request must carry the old
        // password from AccountData and validation_type 2.
        SetAccountActivity activity = setAccount(2, 2);
        type(activity, R.id.ed_old_password, "abc123");
        type(activity, R.id.ed_again_password, "abc123");
        tap(activity, R.id.tv_set_account_complete);
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(PASSWORD);
        assertEquals("old-password", sent.get("old_password"));
        assertEquals("2", sent.get("validation_type"));
    }

    @Test
    public void aFirstPasswordShowsAsSetOnTheAccountScreen() {
        AccountInfoActivity account = accountInfo(0, 0);
        // With password flag 0 the row reads unset; after SetAccountActivity succeeds its request
        // has operation_type 2, and only feeding its result back to the account screen turns the
        // row to set.
        TextView row = account.findViewById(R.id.tv_password_arrow);
        assertEquals("未设置", row.getText().toString());
        tap(account, R.id.tv_password_arrow);
        Intent toSet = shadowOf(account).getNextStartedActivity();
        SetAccountActivity set = Robolectric.buildActivity(SetAccountActivity.class, toSet).setup().get();
        type(set, R.id.ed_old_password, "abc123");
        type(set, R.id.ed_again_password, "abc123");
        tap(set, R.id.tv_set_account_complete);
        MainLooper.idleUntil(set::isFinishing);
        assertEquals("2", rule.lastReceived(PASSWORD).get("operation_type"));
        shadowOf(account).receiveResult(toSet, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("已设置", row.getText().toString());
    }

    @Test
    public void newPasswordsMustMatch() {
        SetAccountActivity activity = setAccount(2, 2);
        type(activity, R.id.ed_old_password, "abc123");
        // Mismatched entries abc123 and abc124 are refused with a toast, so no password request
        // reaches the server.
        type(activity, R.id.ed_again_password, "abc124");
        tap(activity, R.id.tv_set_account_complete);
        assertEquals("密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(PASSWORD));
    }

    @Test
    public void changeMobileSendsACodeThenPutsTheNewMobile() {
        // Account type 1 with update type 1 is the mobile change; the send-code button must be
        // disabled once the SMS request is out.
        SetAccountActivity activity = setAccount(1, 1);
        type(activity, R.id.ed_set_phone, "13900000002");
        tap(activity, R.id.reg_sendcode);
        MainLooper.idleUntil(() -> rule.lastReceived(SMS) != null);
        assertFalse(activity.findViewById(R.id.reg_sendcode).isEnabled());
        type(activity, R.id.ed_account_code, "123456");
        // the code's id comes back with the SMS answer; until then the change is refused
        MainLooper.idleUntil(() -> {
            tap(activity, R.id.tv_set_account_complete);
            return rule.lastReceived(MOBILE) != null;
        });
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(MOBILE);
        assertEquals("13900000002", sent.get("mobile"));
        // used_vercode is the code carried in AccountData, not the 123456 typed here, and the new
        // mobile comes back in the result's INP_ACCOUNT_PHONE extra.
        assertEquals("654321", sent.get("used_vercode"));
        assertEquals("13900000002", shadowOf(activity).getResultIntent().getStringExtra("INP_ACCOUNT_PHONE"));
    }

    @Test
    public void notificationSwitchPutsTheFlippedFlag() {
        Map<String, String> remind = new HashMap<>();
        remind.put("type_id", "3");
        remind.put("name", "疫苗提醒");
        remind.put("switch_flag", "1");
        // The seeded switch has switch_flag 1, so the tap must send the flipped value 0.
        rule.server.store(VACCINE_REMIND, remind);
        NotificaSetActivity activity = Robolectric.buildActivity(NotificaSetActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_notify_dialog_data);
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        // Rows are taken straight from the adapter, and again in the final wait, so the switch
        // state is read from a freshly bound row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("疫苗提醒", ((TextView) row.findViewById(R.id.tv_control_name)).getText().toString());
        row.findViewById(R.id.ll_switch_dialog).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived(VACCINE_REMIND) != null && "0".equals(rule.lastReceived(VACCINE_REMIND).get("switch_flag")));
        MainLooper.idleUntil(() -> !((SwitchButton) list.getAdapter().getView(0, null, list).findViewById(R.id.sb_system_playback)).isChecked());
    }

    @Test
    public void reminderStepsOpenTheirExplanation() {
        ReminderSetActivity activity = Robolectric.buildActivity(ReminderSetActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.noslv_reminder_set);
        // Three reminder rows are expected; row 1 is numbered "2、" and opens PhoneStepActivity
        // with the bare title and two steps.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2、允许后台运行", ((TextView) row.findViewById(R.id.tv_reminder_set_name)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        PhoneStepActivity steps = Robolectric.buildActivity(PhoneStepActivity.class, opened).setup().get();
        assertEquals("允许后台运行", ((TextView) steps.findViewById(R.id.phone_type_title)).getText().toString());
        assertEquals(2, ((ListView) steps.findViewById(R.id.noslv_reminder_step)).getAdapter().getCount());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedOtherwiseTheAppIsUpToDate() {
        String version = "member/system/v1/system/version";
        rule.signIn();
        // With no version record seeded the check reports up to date; once version_code 2 is
        // stored, a new settings screen adds a QBadgeView as the second child of the version row's
        // parent and the tap opens an UpdateDialog.
        SettingUpActivity upToDate = settings();
        // The tap waits for the version request, since its answer decides what the tap does.
        MainLooper.idleUntil(() -> rule.lastReceived(version) != null);
        tap(upToDate, R.id.ll_version_update);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        rule.server.store(version, Map.of("version_code", "2", "version_name", "2.0", "content", "修复问题", "update_flag", "1"));
        SettingUpActivity outdated = settings();
        View shownVersion = outdated.findViewById(R.id.tv_version_update);
        MainLooper.idleUntil(() -> ((ViewGroup) shownVersion.getParent()).getChildAt(1) instanceof QBadgeView);
        tap(outdated, R.id.ll_version_update);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
