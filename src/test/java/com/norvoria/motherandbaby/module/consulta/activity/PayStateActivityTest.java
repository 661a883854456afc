/*
 * Checks the two outcomes of the payment-result screen, chosen by the INP_PAY_STATE int extra.
 * State 1 shows a countdown that finishes with RESULT_OK, and state 0 shows the failure layout,
 * whose retry button finishes with RESULT_CANCELED. The countdown test routes RxJava's computation
 * scheduler to a TestScheduler so that time is advanced by hand. The After method resets the
 * plugins, so later tests get the usual schedulers again.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayStateActivityTest {

    @After
    public void resetSchedulers() {
        // Without this reset the TestScheduler handler would stay installed for later tests run in
        // the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Builds the screen through create, start and resume, with the given pay state as its only
     * extra.
     */
    private static PayStateActivity open(int payState) {
        Intent intent = new Intent().putExtra("INP_PAY_STATE", payState);
        return Robolectric.buildActivity(PayStateActivity.class, intent).setup().get();
    }

    @Test
    public void paidCountsDownAndReturnsToTheQuestion() {
        TestScheduler clock = new TestScheduler();
        // This is set before the activity opens so that the countdown's timer is created on the
        // hand-driven clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PayStateActivity activity = open(1);
        TextView countdown = activity.findViewById(R.id.tv_payment_success);
        // Before any time passes the label reads 3S; two seconds later it reads 1S, and the third
        // second ends the screen.
        assertEquals("3S 返回问题页", countdown.getText().toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // Idling the main looper delivers the tick to the label before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1S 返回问题页", countdown.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void unpaidOffersRetryThatLeavesWithoutAResult() {
        PayStateActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_payment_fail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_payment_success).getVisibility());
        activity.findViewById(R.id.tv_re_payment).performClick();
        // lets ButterKnife's click debouncing take clicks again
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Retrying finishes without setting a result, so the caller sees RESULT_CANCELED rather
        // than RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
