/*
 * View callback receiving a list of DoBehaviors, the same element type BehaviorApi returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;

public interface BehaviorView extends BaseView {

    void showBehaviors(List<DoBehaviors> entity);
}
