/*
 * View callbacks that show success or error text after an interaction, one method each.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * @ClassName: MessageView2
 * @Description 交互成功错误消息view
 */
public interface MessageView2 extends BaseView {
    void showSuccessMessage(String str);

    void showErrorMessage(String str) ;
}
