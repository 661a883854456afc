/*
 * Connects PregnantDetailActivity to its layout. The constructor finds each required view in the
 * source view, casts it into the activity's field, and routes clicks on eight text views to the
 * activity's OnClick through debouncing listeners. It keeps its own references to those clickable
 * views so that unbind can detach their listeners after clearing the activity's fields. The
 * constructor has to run before the activity touches any bound field, and unbind can succeed only
 * once.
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

public class PregnantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PregnantDetailActivity target;

  /**
   * Each of these view fields keeps one clickable view only so unbind can remove its listener
   * after the activity's own fields are nulled.
   */
  private View viewBabyNickname;

  private View viewBabyChildbirth;

  private View viewBabyRelation;

  private View viewMenstruaDate;

  private View viewMenstruaDura;

  private View viewMenstruaPeriod;

  private View viewCalculaChildbirth;

  private View viewChangeStatus;

  /**
   * Runs on the UI thread. Each required lookup fails when its id is absent from source, and each
   * cast fails when the view is not of the field's type, with the field named in the message.
   */
  @UiThread
  public PregnantDetailActivity_ViewBinding(final PregnantDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable entry: found once, cast into the field, stored for unbind, then
    // given its listener.
    View view;
    target.ntb_change_status = Utils.findRequiredViewAsType(source, R.id.ntb_change_status, "field 'ntb_change_status'", NormalTitleBar.class);
    target.ll_baby_nickname = Utils.findRequiredViewAsType(source, R.id.ll_baby_nickname, "field 'll_baby_nickname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_nickname, "field 'tv_baby_nickname' and method 'OnClick'");
    target.tv_baby_nickname = Utils.castView(view, R.id.tv_baby_nickname, "field 'tv_baby_nickname'", TextView.class);
    viewBabyNickname = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, on top of the per-id
    // throttle inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The rows and the sex text view are bound without listeners, since they are not in the
    // activity's OnClick id list.
    target.ll_baby_sex = Utils.findRequiredViewAsType(source, R.id.ll_baby_sex, "field 'll_baby_sex'", LinearLayout.class);
    target.tv_baby_sex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
    target.ll_baby_childbirth = Utils.findRequiredViewAsType(source, R.id.ll_baby_childbirth, "field 'll_baby_childbirth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth' and method 'OnClick'");
    target.tv_baby_childbirth = Utils.castView(view, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth'", TextView.class);
    viewBabyChildbirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll_baby_relation = Utils.findRequiredViewAsType(source, R.id.ll_baby_relation, "field 'll_baby_relation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_relation, "field 'tv_baby_relation' and method 'OnClick'");
    target.tv_baby_relation = Utils.castView(view, R.id.tv_baby_relation, "field 'tv_baby_relation'", TextView.class);
    viewBabyRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll_menstrua_date = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_date, "field 'll_menstrua_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menstrua_date, "field 'tv_menstrua_date' and method 'OnClick'");
    target.tv_menstrua_date = Utils.castView(view, R.id.tv_menstrua_date, "field 'tv_menstrua_date'", TextView.class);
    viewMenstruaDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll_menstrua_dura = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_dura, "field 'll_menstrua_dura'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura' and method 'OnClick'");
    target.tv_menstrua_dura = Utils.castView(view, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura'", TextView.class);
    viewMenstruaDura = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll_menstrua_period = Utils.findRequiredViewAsType(source, R.id.ll_menstrua_period, "field 'll_menstrua_period'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menstrua_period, "field 'tv_menstrua_period' and method 'OnClick'");
    target.tv_menstrua_period = Utils.castView(view, R.id.tv_menstrua_period, "field 'tv_menstrua_period'", TextView.class);
    viewMenstruaPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Like the others, these last two clickable views call the same OnClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth' and method 'OnClick'");
    target.tv_calcula_childbirth = Utils.castView(view, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth'", TextView.class);
    viewCalculaChildbirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_status, "field 'tv_change_status' and method 'OnClick'");
    target.tv_change_status = Utils.castView(view, R.id.tv_change_status, "field 'tv_change_status'", TextView.class);
    viewChangeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  /**
   * Clears the target first so that a second call throws instead of touching the fields again. It
   * then nulls every bound field and removes the eight click listeners so the views no longer call
   * back into the activity. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PregnantDetailActivity target = this.target;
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

    // Listeners are removed through the stored references because the activity's fields were
    // already nulled above.
    viewBabyNickname.setOnClickListener(null);
    viewBabyNickname = null;
    viewBabyChildbirth.setOnClickListener(null);
    viewBabyChildbirth = null;
    viewBabyRelation.setOnClickListener(null);
    viewBabyRelation = null;
    viewMenstruaDate.setOnClickListener(null);
    viewMenstruaDate = null;
    viewMenstruaDura.setOnClickListener(null);
    viewMenstruaDura = null;
    viewMenstruaPeriod.setOnClickListener(null);
    viewMenstruaPeriod = null;
    viewCalculaChildbirth.setOnClickListener(null);
    viewCalculaChildbirth = null;
    viewChangeStatus.setOnClickListener(null);
    viewChangeStatus = null;
  }
}
