/*
 * Generic view contract that reports either a success or a failure message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * 描    述：通用结果 View
 */
public interface CommonResultView extends BaseView {

    void showSuccess(String msg);

    void showFailure(String msg);

}
