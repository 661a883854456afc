/*
 * View callbacks for a phone countdown and for the send-code and verify result messages.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface VerifyCodeView extends BaseView {
    void showCountdown(String phone, long sec);

    void showSendCodeResult(String msg);

    void showVerifyResult(String msg);
}
