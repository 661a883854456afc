/*
 * View callback receiving a whole list of EatBean items in one call.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;

import java.util.List;

public interface EatListView extends BaseView {

    void showEatList(List<EatBean> eats);
}
