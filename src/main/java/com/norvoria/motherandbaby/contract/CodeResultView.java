/*
 * Reports an integer result code together with its message text to the view.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * 返回结果码及消息。
 */
public interface CodeResultView extends BaseView {
    void showCodeResult(int resultCode, String resultMsg);
}
