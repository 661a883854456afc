/*
 * Stand-in for bingoogolapple's QRCodeView, the camera scanner view (a camera is a device: not
 * rebuilt). No camera or flashlight is reached here, so no scan comes in.
 * Decoding and encoding images hand on to the served zxing core (see QRCodeDecoder, QRCodeEncoder).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpotAndShowRect() {
    }

    public void showScanRect() {
    }

    public void stopSpot() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
