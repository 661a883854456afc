/*
 * Feeds synthetic touch events to VoiceRecorderView.handleTouch, with a plain View as the button,
 * and checks what reaches the RecordCallback. External storage is reported as mounted before the
 * view is built. A three-second hold yields an .amr path and 3 seconds. A release under a second
 * shows a toast, and a release dragged above the button is dropped.
 */
package com.calvatra.framlib.voice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvatra.framlib.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VoiceRecorderViewTest {

    /**
     * Builds an event at x 10 and the given y, with both times set to now. A negative y lies above
     * the button.
     */
    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    @Test
    public void holdingTheButtonRecordsAndHandsOverTheFileAndSeconds() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRecorderView recorder = new VoiceRecorderView(activity);
        View button = new View(activity);
        StringBuilder result = new StringBuilder();
        // The callback appends whether the path ends in .amr, followed by the seconds, so each
        // accepted recording adds a fragment such as true3.
        VoiceRecorderView.RecordCallback callback = (path, seconds) -> result.append(path.endsWith(".amr")).append(seconds);

        recorder.handleTouch(button, event(MotionEvent.ACTION_DOWN, 5), callback);
        assertTrue(button.isPressed());
        assertEquals(View.VISIBLE, recorder.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        recorder.handleTouch(button, event(MotionEvent.ACTION_UP, 5), callback);
        assertEquals("true3", result.toString());

        // a press shorter than a second is refused, one dragged above the button is dropped
        recorder.handleTouch(button, event(MotionEvent.ACTION_DOWN, 5), callback);
        recorder.handleTouch(button, event(MotionEvent.ACTION_UP, 5), callback);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        recorder.handleTouch(button, event(MotionEvent.ACTION_DOWN, 5), callback);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The release at y -40 is above the button. After 2 seconds of holding, nothing is added
        // to the result and the view goes INVISIBLE.
        recorder.handleTouch(button, event(MotionEvent.ACTION_UP, -40), callback);
        assertEquals("true3", result.toString());
        assertEquals(View.INVISIBLE, recorder.getVisibility());
    }
}
