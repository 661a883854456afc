/*
 * Extends BaseView with one callback that receives a single XhXnHelpBean object.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;

/**
 * XhXn 帮助信息视图。
 */
public interface XhXnHelpView extends BaseView {
    void showHelp(XhXnHelpBean bean);
}
