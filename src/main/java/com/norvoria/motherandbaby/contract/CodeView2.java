/*
 * View callback that receives the CodeBean, the same type CodeService emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.login.CodeBean;

/**
 * 获取验证码View
 *
 */
public interface CodeView2 extends BaseView {
    public void showCode(CodeBean response);
}
