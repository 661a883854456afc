/*
 * Binds the login screen's layout to a LoginActivity. The constructor looks up each required view
 * in the source hierarchy and stores typed references in the activity's fields. It attaches a
 * click listener to thirteen views, and every one of them forwards to the activity's single
 * OnClick method. The binding keeps its own reference to each clickable view so that unbind can
 * detach those listeners later. After unbind, the activity's bound fields are null and a second
 * unbind call throws.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it also serves as the released marker: once it is null, unbind
   * throws.
   */
  private LoginActivity target;

  /**
   * Each viewXxx field keeps a view whose listener this binding installed, including views with no
   * matching activity field, so unbind can clear exactly those listeners.
   */
  private View viewTvLogin;

  private View viewTvChangeLogin;

  private View viewTvVerificaLogin;

  private View viewIvWeixing;

  private View viewCheckShow;

  private View viewTvPrivacyAgreement;

  private View viewTvServiceAgreement;

  private View viewImgFinsh;

  private View viewLlChangeLogin;

  private View viewRlLoginMode;

  private View viewImgLoginPhoneClear;

  private View viewTvForgetPassword;

  private View viewLlShowSelect;

  /**
   * Runs on the main thread because it reads views and sets listeners. Any id missing from source
   * makes findRequiredView throw, so the layout must contain every view listed here.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error says which
    // binding needed it; castView then checks the type before the assignment.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    // Every listener here forwards to the same target.OnClick, so that method has to tell the
    // views apart by id; DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tv_change_login' and method 'OnClick'");
    target.tv_change_login = Utils.castView(view, R.id.tv_change_login, "field 'tv_change_login'", TextView.class);
    viewTvChangeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verifica_login, "field 'tv_verifica_login' and method 'OnClick'");
    target.tv_verifica_login = Utils.castView(view, R.id.tv_verifica_login, "field 'tv_verifica_login'", TextView.class);
    viewTvVerificaLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and get no viewXxx field, because
    // there is no listener to remove later.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_weixing, "field 'iv_weixing' and method 'OnClick'");
    target.iv_weixing = Utils.castView(view, R.id.iv_weixing, "field 'iv_weixing'", ImageView.class);
    viewIvWeixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The layout id differs from the field name here: the view with id mCheckSwithcButton1 is
    // stored in check_show.
    view = Utils.findRequiredView(source, R.id.mCheckSwithcButton1, "field 'check_show' and method 'OnClick'");
    target.check_show = Utils.castView(view, R.id.mCheckSwithcButton1, "field 'check_show'", ImageView.class);
    viewCheckShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rl_login_edpassword = Utils.findRequiredViewAsType(source, R.id.rl_login_edpassword, "field 'rl_login_edpassword'", RelativeLayout.class);
    target.rl_login_pass_view = Utils.findRequiredViewAsType(source, R.id.rl_login_pass_view, "field 'rl_login_pass_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'OnClick'");
    target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement' and method 'OnClick'");
    target.tv_service_agreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'", TextView.class);
    viewTvServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.img_select_data = Utils.findRequiredViewAsType(source, R.id.img_select_data, "field 'img_select_data'", ImageView.class);
    // From here on, views are bound only for clicks, so the activity gets no field for them and
    // only the binding's own reference is kept.
    view = Utils.findRequiredView(source, R.id.img_finsh, "method 'OnClick'");
    viewImgFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_login, "method 'OnClick'");
    viewLlChangeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_mode, "method 'OnClick'");
    viewRlLoginMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_phone_clear, "method 'OnClick'");
    viewImgLoginPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'OnClick'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_select, "method 'OnClick'");
    viewLlShowSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Undoes the constructor; overriding subclasses have to call through, as the CallSuper
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target before anything else makes a second call fail with
    // IllegalStateException instead of working on an activity that was already released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity stops holding views
    // after unbind.
    target.tv_login = null;
    target.tv_change_login = null;
    target.tv_verifica_login = null;
    target.ed_phone = null;
    target.ed_password = null;
    target.iv_weixing = null;
    target.check_show = null;
    target.rl_login_edpassword = null;
    target.rl_login_pass_view = null;
    target.tv_privacy_agreement = null;
    target.tv_service_agreement = null;
    target.img_select_data = null;

    // The anonymous listeners capture target, so removing them is what stops the views from
    // keeping the activity reachable.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvChangeLogin.setOnClickListener(null);
    viewTvChangeLogin = null;
    viewTvVerificaLogin.setOnClickListener(null);
    viewTvVerificaLogin = null;
    viewIvWeixing.setOnClickListener(null);
    viewIvWeixing = null;
    viewCheckShow.setOnClickListener(null);
    viewCheckShow = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvServiceAgreement.setOnClickListener(null);
    viewTvServiceAgreement = null;
    viewImgFinsh.setOnClickListener(null);
    viewImgFinsh = null;
    viewLlChangeLogin.setOnClickListener(null);
    viewLlChangeLogin = null;
    viewRlLoginMode.setOnClickListener(null);
    viewRlLoginMode = null;
    viewImgLoginPhoneClear.setOnClickListener(null);
    viewImgLoginPhoneClear = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewLlShowSelect.setOnClickListener(null);
    viewLlShowSelect = null;
  }
}
