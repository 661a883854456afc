/*
 * General BaseView callback that takes the bare String that several APIs here return.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface ResultTextView extends BaseView {

    /**
     * 通用返回字符展示
     *
     * @param text
     */
    void showResultText(String text);
}
