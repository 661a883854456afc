/*
 * Binds UserInfoActivity's views for ButterKnife: the constructor looks up each view by id in
 * source, stores seven of them in the activity's fields, and gives seven clickable views a
 * debouncing listener that forwards to target.OnClick. The avatar image is both a field and a
 * click source, while the six row views are kept only here so unbind can remove their listeners.
 * unbind clears the target, nulls the activity's fields and detaches every listener, and a second
 * call throws.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserInfoActivity target;

  /**
   * Each click view is held only so unbind can remove its listener.
   */
  private View viewImgTouxiang;

  private View viewBirthday;

  private View viewMyBaby;

  private View viewPeriod;

  private View viewUsername;

  private View viewUsersex;

  private View viewModifyPortrait;

  /**
   * The description strings are used in the error raised when a required id is missing from source
   * or has the wrong type.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_user_title = Utils.findRequiredViewAsType(source, R.id.ntb_user_title, "field 'ntb_user_title'", NormalTitleBar.class);
    // The avatar view is looked up once and used both for the field and for its click listener.
    view = Utils.findRequiredView(source, R.id.img_touxiang, "field 'img_touxiang' and method 'OnClick'");
    target.img_touxiang = Utils.castView(view, R.id.img_touxiang, "field 'img_touxiang'", ImageView.class);
    viewImgTouxiang = view;
    // The debouncing listener drops clicks that follow too closely; OnClick in the activity adds
    // its own per-id throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_usersex = Utils.findRequiredViewAsType(source, R.id.tv_usersex, "field 'tv_usersex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_my_baby = Utils.findRequiredViewAsType(source, R.id.tv_my_baby, "field 'tv_my_baby'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    // The rows below are needed only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'OnClick'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_baby, "method 'OnClick'");
    viewMyBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_period, "method 'OnClick'");
    viewPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_username, "method 'OnClick'");
    viewUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usersex, "method 'OnClick'");
    viewUsersex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_portrait, "method 'OnClick'");
    viewModifyPortrait = view;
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
    UserInfoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_user_title = null;
    target.img_touxiang = null;
    target.tv_username = null;
    target.tv_usersex = null;
    target.tv_birthday = null;
    target.tv_my_baby = null;
    target.tv_period = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    viewImgTouxiang.setOnClickListener(null);
    viewImgTouxiang = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewMyBaby.setOnClickListener(null);
    viewMyBaby = null;
    viewPeriod.setOnClickListener(null);
    viewPeriod = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;
    viewUsersex.setOnClickListener(null);
    viewUsersex = null;
    viewModifyPortrait.setOnClickListener(null);
    viewModifyPortrait = null;
  }
}
