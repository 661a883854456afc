/*
 * Passes a single text string to the view for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * 文案视图。
 */
public interface TipView extends BaseView {
    void showTip(String tip);
}
