/*
 * Checks under Robolectric that ImageLoader.loadResourceImage puts a drawable into an ImageView
 * attached to a running activity. The load finishes after the call returns, so the test pumps the
 * main looper until the view holds a drawable before asserting.
 */
package com.calvatra.framlib.commonutils.image;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;

import com.calvatra.framlib.R;
import com.norvoria.motherandbaby.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.calvatra.framlib.baseapp.BaseApplication.class)
public class ImageLoaderTest {

    @Test
    public void aLoadGoesThroughGlideIntoTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);
        ImageLoader.loadResourceImage(imageView, R.drawable.ic_circle_loading);
        // Asserting straight after the call would see no drawable yet; idling the main looper runs
        // the queued work that delivers it.
        MainLooper.idleUntil(() -> imageView.getDrawable() != null);
        assertNotNull(imageView.getDrawable());
    }
}
