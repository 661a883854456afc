/*
 * Two plain-string callbacks on BaseView, one for warnings and one for information messages.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface MessageView extends BaseView {

    // 提示信息
    void showWarning(String warn);

    // 提示信息
    void showInfo(String msg);
}
