/*
 * Checks that GenerateActivity turns the invite code in its intent into a QR image, and that an
 * empty code gives a failure toast and no image. The image is decoded back with ZXing and its text
 * compared, so the check does not depend on pixel layout. The expected text is the H5 invitation
 * page on the current H5 domain, with the code as invitation_code.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GenerateActivityTest {

    /**
     * The code travels in the INP_TESTGENERATE_DATA extra; setup takes the activity through
     * create, start and resume.
     */
    private static GenerateActivity open(String code) {
        Intent intent = new Intent().putExtra("INP_TESTGENERATE_DATA", code);
        return Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
    }

    @Test
    public void inviteCodeBecomesAScannableQrCode() throws Exception {
        GenerateActivity activity = open("AB12");
        ImageView image = activity.findViewById(R.id.img_generate);
        // The image is not set during setup, so the main looper is idled until the view holds a
        // BitmapDrawable.
        MainLooper.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into an array of width times height, the
        // form RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The domain comes from ApiConfig, so the check follows whichever server environment is
        // set.
        assertEquals(ApiConfig.getH5ServerDomain() + "/xmh5/h5/invitation_register.html?invitation_code=AB12", text);
    }

    @Test
    public void noCodeNoQrCode() {
        // An empty code gives no image and only the failure toast.
        GenerateActivity activity = open("");
        assertEquals("生成二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) activity.findViewById(R.id.img_generate)).getDrawable());
    }
}
