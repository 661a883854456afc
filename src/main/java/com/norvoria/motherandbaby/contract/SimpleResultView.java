/*
 * View callback offering only an error message hook and a success message hook.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface SimpleResultView extends BaseView {
    public void showError(String error);
    public void showSuccess(String msg);
}
