/*
 * Checks the environment switch screen, reached from the login screen's rl_login_mode. Choosing
 * rbTest shows that option's server domain. Tapping OK saves the choice, clears the member token
 * and exits the process so the app starts again. A SecurityManager installed just for that tap
 * turns System.exit into a thrown ExitRefused, so the test survives to check the saved prefs. The
 * test also checks that ApiConfig's system-property override takes precedence for the news server
 * domain.
 */
package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MilitaryForbidAreaActivityTest {

    /** The screen ends the process to start again; here that exit is refused and seen. */
    private static class ExitRefused extends SecurityException {
    }

    /**
     * Runs even when a test fails partway, so no later test inherits the exit-refusing manager.
     */
    @After
    public void allowExit() {
        System.setSecurityManager(null);
        // lets ButterKnife's click debouncing enable clicks again for the next test
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loginOpensTheSwitchWhichSavesTheEnvironmentAndStartsAgain() {
        // A token is stored first so the test can see the switch clear it.
        PrefsUtils.putString("member_key", "token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_login_mode).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(MilitaryForbidAreaActivity.class.getName(), opened.getComponent().getClassName());

        MilitaryForbidAreaActivity activity = Robolectric.buildActivity(MilitaryForbidAreaActivity.class, opened).setup().get();
        activity.findViewById(R.id.rbTest).performClick();
        assertEquals("http://192.168.1.254/", ((TextView) activity.findViewById(R.id.tvServerDomain)).getText().toString());
        // An empty checkPermission allows everything else; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRefused();
            }
        });
        try {
            // Runs pending main-looper work before the OK tap, so the tap is not dropped by the
            // click debouncing.
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.btnOk).performClick();
            // Reached only if no exit was attempted; the AssertionError from fail is not an
            // ExitRefused, so it escapes the catch.
            fail("did not start again");
        } catch (ExitRefused expected) {
        }
        System.setSecurityManager(null);
        // The rbTest choice is saved as 2 under RELEASE_ENVIRONMENT_boolean, and member_key is
        // emptied.
        assertEquals(2, PrefsUtils.getInt("RELEASE_ENVIRONMENT_boolean", 0));
        assertEquals("", PrefsUtils.getString("member_key"));
        // The property is cleared straight after the check, so later tests use the normal domain.
        System.setProperty(ApiConfig.OFFLINE_SERVER_PROPERTY, "http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/", ApiConfig.getNewsServerDomain());
        System.clearProperty(ApiConfig.OFFLINE_SERVER_PROPERTY);
    }
}
