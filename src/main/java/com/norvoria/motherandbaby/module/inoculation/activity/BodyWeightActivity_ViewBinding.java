/*
 * Binding class for BodyWeightActivity. The constructor fills eight view fields from the inflated
 * layout, failing at once if an id is missing, and passes clicks on the weight panel to the
 * activity's OnClick. unbind undoes this by nulling every field and removing the listener, and a
 * second call throws.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class BodyWeightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses it to detect a repeated call.
   */
  private BodyWeightActivity target;

  /**
   * The only clickable view here, kept so that unbind can detach its listener.
   */
  private View weightView;

  @UiThread
  public BodyWeightActivity_ViewBinding(BodyWeightActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_baby_weight = Utils.findRequiredViewAsType(source, R.id.ntb_baby_weight, "field 'ntb_baby_weight'", NormalTitleBar.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.ll_baby_weight, "field 'll_baby_weight' and method 'OnClick'");
    target.ll_baby_weight = Utils.castView(view, R.id.ll_baby_weight, "field 'll_baby_weight'", LinearLayout.class);
    weightView = view;
    // Clicks that arrive in quick succession are collapsed by DebouncingOnClickListener before
    // OnClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_inocula_baby_height = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_height, "field 'tv_inocula_baby_height'", TextView.class);
    target.tv_inocula_baby_weight = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_weight, "field 'tv_inocula_baby_weight'", TextView.class);
    target.tv_inocula_baby_headmeasure = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_headmeasure, "field 'tv_inocula_baby_headmeasure'", TextView.class);
    target.tv_inocula_baby_describe = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_describe, "field 'tv_inocula_baby_describe'", TextView.class);
    target.tv_inocula_baby_uptime = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_uptime, "field 'tv_inocula_baby_uptime'", TextView.class);
    target.srl_body_weight = Utils.findRequiredViewAsType(source, R.id.srl_body_weight, "field 'srl_body_weight'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.ntb_baby_weight = null;
    target.ll_baby_weight = null;
    target.tv_inocula_baby_height = null;
    target.tv_inocula_baby_weight = null;
    target.tv_inocula_baby_headmeasure = null;
    target.tv_inocula_baby_describe = null;
    target.tv_inocula_baby_uptime = null;
    target.srl_body_weight = null;

    weightView.setOnClickListener(null);
    weightView = null;
  }
}
