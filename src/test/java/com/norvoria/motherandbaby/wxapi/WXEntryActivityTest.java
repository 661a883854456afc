/*
 * Checks a cancelled WeChat sign-in end to end. With LoginActivity running, WeChatApp sends a
 * cancel response through the SDK channel. The intent it produces opens WXEntryActivity, and the
 * test waits until the cancel toast appears and the entry activity is finishing.
 */
package com.norvoria.motherandbaby.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.WeChatApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aCancelledSignInIsToldOnTheLoginScreen() throws InterruptedException {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // the login screen listens for the answer on a background subscription
        Thread.sleep(200);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Intent answer = WeChatApp.answers(resp);
        // The intent the SDK channel started must target WXEntryActivity before it is used to
        // build that activity.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The toast comes from posted work, so the main looper is idled until its text is the
        // user-cancelled message.
        MainLooper.idleUntil(() -> "用户已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, entry.isFinishing());
    }
}
