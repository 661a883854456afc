/*
 * View callback that receives one RulesInfo object to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

/**
 *描 述：规则信息
 */
public interface RulesView extends BaseView {

    void showRules(RulesInfo rulesInfo);

}
