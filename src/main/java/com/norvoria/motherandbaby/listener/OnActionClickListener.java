/*
 * Callback pair for a left action and a right action being clicked.
 */
package com.norvoria.motherandbaby.listener;

public interface OnActionClickListener {

    void onLeftClick();

    void onRightClick();

}
