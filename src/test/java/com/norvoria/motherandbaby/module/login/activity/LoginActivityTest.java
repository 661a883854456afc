package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

@RunWith(RobolectricTestRunner.class)
// Dapplication is not in the build yet (it needs the music part's PlayService)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    @Test
    public void emptyMobileIsRefusedWithItsMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.ll_change_login).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    }
}
