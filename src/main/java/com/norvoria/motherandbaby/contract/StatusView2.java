/*
 * View callbacks for a typed status message and a plain tip.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface StatusView2 extends BaseView {

    void showStatus(String type, String msg);

    void showTip(String msg);
}
