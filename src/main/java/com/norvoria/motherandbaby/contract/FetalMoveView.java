/*
 * View callback receiving a FetalMoveBean list, the element type FetalMoveApi returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;

public interface FetalMoveView extends BaseView {

    void showFetalMoves(List<FetalMoveBean> entities);
}
