/*
 * View callback that receives a list of BabyDevel items, on top of the BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;

import java.util.List;

public interface BabyDevelView extends BaseView{
    void showBabyDevel(List<BabyDevel> retList);
}
