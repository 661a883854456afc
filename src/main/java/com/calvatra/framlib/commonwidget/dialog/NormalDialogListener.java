package com.calvatra.framlib.commonwidget.dialog;

import android.view.View;

/**
 * @Description: Dialog事件接口
 */
public interface NormalDialogListener {

    //确定按钮
    void onPositiveClick(View v);
    //取消按钮
    void onNegativeClick(View v);
}
