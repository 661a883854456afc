/*
 * Opens the invite code screen with code X7K2Q9 in the INP_BABY_CODE extra and checks the code
 * label. It then taps the message row and checks that an SMS compose intent was started whose body
 * ends with the code. No sign-in or server is used, only the intent extra.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BabyCodeActivityTest {

    @Test
    public void theInviteCodeIsShownAndSentInTheMessage() throws InterruptedException {
        BabyCodeActivity activity = Robolectric.buildActivity(BabyCodeActivity.class,
                new Intent().putExtra("INP_BABY_CODE", "X7K2Q9")).setup().get();
        assertEquals("邀请码：X7K2Q9", ((TextView) activity.findViewById(R.id.tv_baby_code)).getText().toString());
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        activity.findViewById(R.id.ll_babycode_message).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next tap
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // This MIME type asks the system for the SMS compose screen; the message text is carried
        // in the sms_body extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // Only the end of the body is checked, so the wording before the code can change freely.
        assertTrue(sms.getStringExtra("sms_body").endsWith("X7K2Q9"));
    }
}
