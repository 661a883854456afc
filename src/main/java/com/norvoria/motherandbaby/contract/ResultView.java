/*
 * View callbacks for a plain message, a type-and-message pair, and a URL.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface ResultView extends BaseView {

    void showResult(String msg);

    void showPairResult(String type, String msg);

    void showNotice(String url);
}
