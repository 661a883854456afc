/*
 * View callbacks for the code flow: a CodeBean result, plus separate text messages for code and
 * login outcomes.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.login.CodeBean;

/**
 *描 述：验证码
 */
public interface CodeView extends BaseView{

    void showCode(CodeBean codeBean);
    void showCodeMessage(String msg);

    void showLoginMessage(String msg);

}
