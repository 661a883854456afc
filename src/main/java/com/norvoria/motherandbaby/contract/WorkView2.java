/*
 * View callbacks taking a title and message, where the work result also carries an int state.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface WorkView2 extends BaseView {

    void showWorkResult(String title, String msg, int state);

    void showRecipeResult(String title, String msg);
}
