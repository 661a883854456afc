/*
 * Looks up the BabyInfoActivity views by id in the source view, stores them in the activity's
 * fields, and routes clicks on the head image and eight row containers to the activity's OnClick
 * method. Each clickable view is also kept in a field of this binder so unbind can later detach
 * its listener. The activity fields and these references are set in the constructor and cleared
 * together in unbind, which may run only once.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private BabyInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in the
   * activity as img_baby_head.
   */
  private View headView;

  /**
   * The row views are not exposed to the activity, so fields like this one are the only references
   * unbind can use to detach their listeners.
   */
  private View linBirBabyView;

  private View linBabySexView;

  private View linNicknameView;

  private View llBabyHeightView;

  private View llBabyWeightView;

  private View linBabyRelateView;

  private View linBabyBloodView;

  private View linBabyBornTimeView;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw at once, naming the field given in the description
    // string, if the layout has no view with that id or it has the wrong type. A layout change
    // that drops an id therefore fails when the activity binds, not later.
    target.ntb_baby_info = Utils.findRequiredViewAsType(source, R.id.ntb_baby_info, "field 'ntb_baby_info'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_baby_head, "field 'img_baby_head' and method 'OnClick'");
    target.img_baby_head = Utils.castView(view, R.id.img_baby_head, "field 'img_baby_head'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls OnClick once. The tapped view is passed on so OnClick
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_baby_username = Utils.findRequiredViewAsType(source, R.id.tv_baby_username, "field 'tv_baby_username'", TextView.class);
    target.tv_baby_birth = Utils.findRequiredViewAsType(source, R.id.tv_baby_birth, "field 'tv_baby_birth'", TextView.class);
    target.tv_baby_sex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
    target.tv_baby_relate = Utils.findRequiredViewAsType(source, R.id.tv_baby_relate, "field 'tv_baby_relate'", TextView.class);
    target.tv_baby_blood = Utils.findRequiredViewAsType(source, R.id.tv_baby_blood, "field 'tv_baby_blood'", TextView.class);
    target.tv_baby_born_time = Utils.findRequiredViewAsType(source, R.id.tv_baby_born_time, "field 'tv_baby_born_time'", TextView.class);
    target.tv_baby_height = Utils.findRequiredViewAsType(source, R.id.tv_baby_height, "field 'tv_baby_height'", TextView.class);
    target.tv_baby_weight = Utils.findRequiredViewAsType(source, R.id.tv_baby_weight, "field 'tv_baby_weight'", TextView.class);
    // From here on the rows are bound only for clicks, so the description string names just the
    // method.
    view = Utils.findRequiredView(source, R.id.lin_bir_baby, "method 'OnClick'");
    linBirBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baby_sex, "method 'OnClick'");
    linBabySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_nickname, "method 'OnClick'");
    linNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_height, "method 'OnClick'");
    llBabyHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baby_weight, "method 'OnClick'");
    llBabyWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baby_relate, "method 'OnClick'");
    linBabyRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baby_blood, "method 'OnClick'");
    linBabyBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baby_born_time, "method 'OnClick'");
    linBabyBornTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, while the rest of the method keeps working through the
    // local copy.
    this.target = null;

    target.ntb_baby_info = null;
    target.img_baby_head = null;
    target.tv_baby_username = null;
    target.tv_baby_birth = null;
    target.tv_baby_sex = null;
    target.tv_baby_relate = null;
    target.tv_baby_blood = null;
    target.tv_baby_born_time = null;
    target.tv_baby_height = null;
    target.tv_baby_weight = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captured the activity.
    headView.setOnClickListener(null);
    headView = null;
    linBirBabyView.setOnClickListener(null);
    linBirBabyView = null;
    linBabySexView.setOnClickListener(null);
    linBabySexView = null;
    linNicknameView.setOnClickListener(null);
    linNicknameView = null;
    llBabyHeightView.setOnClickListener(null);
    llBabyHeightView = null;
    llBabyWeightView.setOnClickListener(null);
    llBabyWeightView = null;
    linBabyRelateView.setOnClickListener(null);
    linBabyRelateView = null;
    linBabyBloodView.setOnClickListener(null);
    linBabyBloodView = null;
    linBabyBornTimeView.setOnClickListener(null);
    linBabyBornTimeView = null;
  }
}
