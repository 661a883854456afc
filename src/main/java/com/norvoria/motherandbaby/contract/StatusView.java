/*
 * Two error callbacks, one with a numeric code plus a message, one with only a message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface StatusView extends BaseView {

    void showErrorCode(int code, String msg);

    void showErrorMessage(String msg);
    
}
