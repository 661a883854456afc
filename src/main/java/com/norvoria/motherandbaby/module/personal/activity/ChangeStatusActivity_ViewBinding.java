/*
 * Wires the views of a ChangeStatusActivity layout into the activity's fields and routes taps on
 * four of them to the activity's OnClick method. The constructor resolves every id against the
 * given root view and fails at once if a view is missing or has the wrong type. The four clickable
 * views are also kept in this object's own fields, so they stay reachable after the activity's
 * fields are cleared. unbind undoes all of it and works only once per instance.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ChangeStatusActivity_ViewBinding implements Unbinder {
  private ChangeStatusActivity target;

  /**
   * One of four private copies of the clickable views, each holding the same view as the matching
   * tv_ field; unbind needs these to remove listeners after it has already nulled the activity's
   * fields.
   */
  private View changeStatusView;

  private View babyRelationView;

  private View calculaChildbirthView;

  private View babyChildbirthView;

  @UiThread
  public ChangeStatusActivity_ViewBinding(final ChangeStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_change_status = Utils.findRequiredViewAsType(source, R.id.ntb_change_status, "field 'ntb_change_status'", NormalTitleBar.class);
    target.ll_baby_nickname = Utils.findRequiredViewAsType(source, R.id.ll_baby_nickname, "field 'll_baby_nickname'", LinearLayout.class);
    target.tv_baby_nickname = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname, "field 'tv_baby_nickname'", TextView.class);
    target.ll_baby_sex = Utils.findRequiredViewAsType(source, R.id.ll_baby_sex, "field 'll_baby_sex'", LinearLayout.class);
    target.tv_baby_sex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
    target.ll_baby_childbirth = Utils.findRequiredViewAsType(source, R.id.ll_baby_childbirth, "field 'll_baby_childbirth'", LinearLayout.class);
    // The lookup and the cast are split here, unlike the plain fields, because the untyped view is
    // needed for both the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth' and method 'OnClick'");
    target.tv_baby_childbirth = Utils.castView(view, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth'", TextView.class);
    babyChildbirthView = view;
    // ButterKnife's debouncing listener drops a further tap that arrives before the previous one
    // has been handled, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same OnClick, so the activity must tell them apart by
        // v.getId().
        target.OnClick(v);
      }
    });
    target.ll_baby_relation = Utils.findRequiredViewAsType(source, R.id.ll_baby_relation, "field 'll_baby_relation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_relation, "field 'tv_baby_relation' and method 'OnClick'");
    target.tv_baby_relation = Utils.castView(view, R.id.tv_baby_relation, "field 'tv_baby_relation'", TextView.class);
    babyRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_menstrua_date = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_date, "field 'll_menstrua_date'", LinearLayout.class);
    target.tv_menstrua_date = Utils.findRequiredViewAsType(source, R.id.tv_menstrua_date, "field 'tv_menstrua_date'", TextView.class);
    target.ll_menstrua_dura = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_dura, "field 'll_menstrua_dura'", LinearLayout.class);
    target.tv_menstrua_dura = Utils.findRequiredViewAsType(source, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura'", TextView.class);
    target.ll_menstrua_period = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_period, "field 'll_menstrua_period'", LinearLayout.class);
    target.tv_menstrua_period = Utils.findRequiredViewAsType(source, R.id.tv_menstrua_period, "field 'tv_menstrua_period'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth' and method 'OnClick'");
    target.tv_calcula_childbirth = Utils.castView(view, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth'", TextView.class);
    calculaChildbirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_status, "field 'tv_change_status' and method 'OnClick'");
    target.tv_change_status = Utils.castView(view, R.id.tv_change_status, "field 'tv_change_status'", TextView.class);
    changeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeStatusActivity target = this.target;
    // The cleared target doubles as a one-shot flag: a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_change_status = null;
    target.ll_baby_nickname = null;
    target.tv_baby_nickname = null;
    target.ll_baby_sex = null;
    target.tv_baby_sex = null;
    target.ll_baby_childbirth = null;
    target.tv_baby_childbirth = null;
    target.ll_baby_relation = null;
    target.tv_baby_relation = null;
    target.ll_menstrua_date = null;
    target.tv_menstrua_date = null;
    target.ll_menstrua_dura = null;
    target.tv_menstrua_dura = null;
    target.ll_menstrua_period = null;
    target.tv_menstrua_period = null;
    target.tv_calcula_childbirth = null;
    target.tv_change_status = null;

    // Listeners are removed through the saved views because the activity's tv_ fields were set to
    // null just above; removing them also drops the anonymous listeners' hold on the activity.
    babyChildbirthView.setOnClickListener(null);
    babyChildbirthView = null;
    babyRelationView.setOnClickListener(null);
    babyRelationView = null;
    calculaChildbirthView.setOnClickListener(null);
    calculaChildbirthView = null;
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
  }
}
