/*
 * View contract extending BaseView that receives one ProTrialBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;

/**
 * 专项测试等能力接口
 */
public interface ProTrialView extends BaseView{
    void showProTrial(ProTrialBean proTrialBean);
}
