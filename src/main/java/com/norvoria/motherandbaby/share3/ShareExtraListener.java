/*
 * Callbacks for the SMS and QR code entries of ShareController's extras menu.
 */
package com.norvoria.motherandbaby.share3;

public interface ShareExtraListener {
    void onSmsClick();
    void onQrCodeClick();
}
