/*
 * View contract extending BaseView that receives a DoBehaviors object, plus save and share result
 * strings through separate callbacks.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

/**
 * 你做我判的能力接口
 */
public interface DoBehaviorsView extends BaseView{

    void showBehaviors(DoBehaviors doBehaviors);
    void showSaveResult(String result);
    void showShareResult(String message);
}
