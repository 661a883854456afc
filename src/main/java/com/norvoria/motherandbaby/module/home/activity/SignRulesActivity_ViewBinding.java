/*
 * Binds the rules screen's title bar into SignRulesActivity when built from the source view, and
 * clears that field again in unbind.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * @describe butterknife注解控件辅助类
 */
public class SignRulesActivity_ViewBinding implements Unbinder {
  private SignRulesActivity target;

  @UiThread
  public SignRulesActivity_ViewBinding(SignRulesActivity target, View source) {
    this.target = target;

    // A missing or mistyped ntb_sign_rules view makes this lookup throw with the given field
    // description.
    target.ntb_sign_rules = Utils.findRequiredViewAsType(source, R.id.ntb_sign_rules, "field 'ntb_sign_rules'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRulesActivity target = this.target;
    // The binding can be released only once; a second unbind throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_sign_rules = null;
  }
}
