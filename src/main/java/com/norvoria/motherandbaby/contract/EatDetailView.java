/*
 * View callbacks for one EatBean, a share result message, and an error string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;

public interface EatDetailView extends BaseView {

    void showShareResult(String msg);

    void showError(String error);

    void showEatDetail(EatBean entity);
}
