/*
 * Callbacks for the share target the user picked in the share panel.
 */
package com.norvoria.motherandbaby.share2;

public interface ShareListener {


    void onWechatSelected();

    void onWechatMomentsSelected();

    void onQzoneSelected();

    void onQqSelected();
}
