package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

/**
 * Description : 规则
 */
public interface RulesView2 extends BaseView {

    /**
     * 显示规则信息
     */
    void showRules(RulesInfo rulesInfo);
}
