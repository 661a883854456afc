/*
 * Single BaseView callback that receives one SearchLabel object, not a list, for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;

public interface SearchLabelView extends BaseView {

    // 获取搜索标签
    void showSearchLabel(SearchLabel searchLabel);
}
