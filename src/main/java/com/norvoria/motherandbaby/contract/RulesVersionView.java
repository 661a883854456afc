package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.calvatra.framlib.entity.VersionInfo;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

/**
 * @ClassName: RulesVersionView
 * @Description 规则和版本
 */
public interface RulesVersionView extends BaseView {
    //规则
    void showRules(RulesInfo rulesInfo);

    //版本
    void showVersion(VersionInfo versionInfo);
}
