/*
 * View contract that receives an int count, a result string and an Android Dialog.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * 确认信息能力接口
 */
public interface ConfirmDialogView extends BaseView{

    void showConfirmDialog(int count, String result, Dialog dialog);
}
