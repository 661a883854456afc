/*
 * View callback that receives the single MomChange object to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.MomChange;

/**
 * 妈妈变化View
 *
 */
public interface MomChangeView extends BaseView {
    void showMomChange(MomChange momChange);
}
