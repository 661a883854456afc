/*
 * View callbacks for the ExpectantBean list, with results that carry a message, a code, a type and
 * a list position.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;

import java.util.List;

/**
 *描 述：待产包列表
 */
public interface ExpectantView extends BaseView {

    void showExpectantList(List<ExpectantBean> list);

    void showExpectantResult(String msg, int code, int type, int position);

}
