/*
 * Wires the verification-code screen's views into a VerificaActivity. The constructor looks up
 * each required view, stores it in the activity's fields, and routes clicks on the reset-code row
 * and the close image to the activity's onClick through debouncing listeners. Both clicked views
 * are also kept here so unbind can detach their listeners. unbind clears the activity's fields and
 * may run only once per binding, since a second call finds the target already null and throws.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.login.view.CEditText;

/**
 * 验证码页面
 */

public class VerificaActivity_ViewBinding implements Unbinder {
  private VerificaActivity target;

  private View viewResetCode;

  private View viewFinish;

  @UiThread
  public VerificaActivity_ViewBinding(final VerificaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.ce_verifica = Utils.findRequiredViewAsType(source, R.id.ce_verifica, "field 'ce_verifica'", CEditText.class);
    target.tv_mobile_phone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tv_mobile_phone'", TextView.class);
    target.tv_show_millis_code = Utils.findRequiredViewAsType(source, R.id.tv_show_millis_code, "field 'tv_show_millis_code'", TextView.class);
    target.tv_show_reset_code = Utils.findRequiredViewAsType(source, R.id.tv_show_reset_code, "field 'tv_show_reset_code'", TextView.class);
    // The reset-code row is both a bound field and a click source, so it is found untyped first,
    // then cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_reset_code, "field 'll_reset_code' and method 'onClick'");
    target.ll_reset_code = Utils.castView(view, R.id.ll_reset_code, "field 'll_reset_code'", LinearLayout.class);
    viewResetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field of the activity holds the close image, so viewFinish is the only reference used
    // later to remove its listener.
    view = Utils.findRequiredView(source, R.id.img_finsh, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ce_verifica = null;
    target.tv_mobile_phone = null;
    target.tv_show_millis_code = null;
    target.tv_show_reset_code = null;
    target.ll_reset_code = null;

    viewResetCode.setOnClickListener(null);
    viewResetCode = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
