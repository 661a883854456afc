/*
 * Extends BaseView with one callback per LoginApi3 payload: CodeBean for the code request,
 * LoginBean for the reset.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

public interface LoginView extends BaseView {
	void showCode(CodeBean codeBean);

	void showLoginResult(LoginBean loginBean);
}
