/*
 * Extends BaseView with one callback that receives a list of CommonCategory, the payload type
 * CategoryApi2 emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;

import java.util.List;

public interface CategoryView extends BaseView {

    void showCategories(List<CommonCategory> commonCategories);
}
