/*
 * Exercises QRCodeActivity's handling of scan results. It calls onScanQRCodeSuccess directly with
 * scanned text, and answers the album pick with an activity result. In the default mode a scan
 * finishes the screen with RESULT_OK and hands back part of the code. In "my_info" mode an
 * unusable code or photo leaves the screen open with a toast.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QRCodeActivityTest {

    /**
     * The title and mode arrive as extras; an empty mode takes the default path.
     */
    private static QRCodeActivity open(String mode) {
        Intent intent = new Intent().putExtra("REQUEST_CODE_TITLETEXT", "扫一扫").putExtra("REQUEST_CODE_MODE", mode);
        return Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    }

    @Test
    public void scannedCodeIsHandedBackToTheCaller() {
        QRCodeActivity activity = open("");
        // "XMXB-20230518" comes back as "20230518", the text after the hyphen.
        activity.onScanQRCodeSuccess("XMXB-20230518");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("20230518", shadowOf(activity).getResultIntent().getStringExtra("REQUEST_SCAN_CODE_TAG"));
    }

    @Test
    public void myInfoScanRefusesACodeThatBindsNothing() {
        QRCodeActivity activity = open("my_info");
        // A bind_course code whose course_id is 0 is refused; text after "xm-" that is not JSON
        // gets a different message.
        activity.onScanQRCodeSuccess("xm-{\"type\":\"bind_course\",\"course_id\":0}");
        assertEquals("请扫描二维码", ShadowToast.getTextOfLatestToast());
        activity.onScanQRCodeSuccess("xm-not json");
        assertEquals("请提供正确的二维码进行扫描", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPickedPhotoWithNoFilePathIsRefusedWithItsMessage() {
        QRCodeActivity activity = open("my_info");
        // The album button starts a picker for result; the test takes that request and answers it
        // itself.
        activity.findViewById(R.id.album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A content Uri with no file behind it, so no image can be read from a path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.photos/photo/7")));
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
