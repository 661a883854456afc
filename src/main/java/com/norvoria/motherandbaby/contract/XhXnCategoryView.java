/*
 * One view callback that receives the list of XhXnCategoryBean, the payload type of
 * XhXnCategoryApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;

import java.util.List;

public interface XhXnCategoryView extends BaseView {
    void showXhXnCategories(
            List<XhXnCategoryBean> list
    );
}
