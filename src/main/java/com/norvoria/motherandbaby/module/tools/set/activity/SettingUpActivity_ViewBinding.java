/*
 * Connects SettingUpActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's field and gives 12 clickable rows a debouncing listener that calls
 * OnClick. The clickable views are kept in fields of this class so unbind can remove their
 * listeners later. Constructor and unbind are used as a pair: views must exist in source when
 * binding, and unbind may run only once.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.switchbutton.SwitchButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class SettingUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private SettingUpActivity target;

  /**
   * The view fields hold clicked views only so unbind can detach their listeners; the activity
   * never reads them.
   */
  private View viewClearCaching;

  private View viewMessageNotifications;

  private View viewPlatformBangui;

  private View viewSuggestionFeedback;

  private View viewUserGrade;

  private View viewVersionUpdate;

  private View viewAboutUs;

  private View viewModifyAccount;

  private View viewExitLogon;

  private View viewServiceUs;

  private View viewPrivateProcotel;

  private View viewLogoutAccount;

  @UiThread
  public SettingUpActivity_ViewBinding(final SettingUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.ntb_setting_up = Utils.findRequiredViewAsType(source, R.id.ntb_setting_up, "field 'ntb_setting_up'", NormalTitleBar.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.sb_network_playback = Utils.findRequiredViewAsType(source, R.id.sb_network_playback, "field 'sb_network_playback'", SwitchButton.class);
    target.tv_version_update = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'tv_version_update'", TextView.class);
    target.byt_user_setup = Utils.findRequiredViewAsType(source, R.id.byt_user_setup, "field 'byt_user_setup'", RefreshLayout.class);
    // The local view variable is reused for each clickable row before being saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.ll_clear_caching, "method 'OnClick'");
    viewClearCaching = view;
    // The debouncing listener drops a click that comes right after another, then hands the view to
    // OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_notifications, "method 'OnClick'");
    viewMessageNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_bangui, "method 'OnClick'");
    viewPlatformBangui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The feedback row is bound to OnClick the same way as the other rows.
    view = Utils.findRequiredView(source, R.id.ll_suggestion_feedback, "method 'OnClick'");
    viewSuggestionFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // User grade, version update and the remaining rows follow the same find, store and listen
    // pattern.
    view = Utils.findRequiredView(source, R.id.ll_user_grade, "method 'OnClick'");
    viewUserGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'OnClick'");
    viewVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'OnClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_account, "method 'OnClick'");
    viewModifyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The exit button is a TextView id rather than a row, but goes through the same OnClick
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_exit_logon, "method 'OnClick'");
    viewExitLogon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_us, "method 'OnClick'");
    viewServiceUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_procotel, "method 'OnClick'");
    viewPrivateProcotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'OnClick'");
    viewLogoutAccount = view;
    // Last clickable row; after this all 12 listeners route to the single OnClick method.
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
    SettingUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the bound state ends even though the fields below are still being
    // reset.
    this.target = null;

    // The activity's view fields become null, so the activity must not touch them after unbinding.
    target.ntb_setting_up = null;
    target.tv_cache_size = null;
    target.sb_network_playback = null;
    target.tv_version_update = null;
    target.byt_user_setup = null;

    // Listeners are removed before the references are dropped, so views kept elsewhere no longer
    // call back into the activity.
    viewClearCaching.setOnClickListener(null);
    viewClearCaching = null;
    viewMessageNotifications.setOnClickListener(null);
    viewMessageNotifications = null;
    viewPlatformBangui.setOnClickListener(null);
    viewPlatformBangui = null;
    viewSuggestionFeedback.setOnClickListener(null);
    viewSuggestionFeedback = null;
    viewUserGrade.setOnClickListener(null);
    viewUserGrade = null;
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewModifyAccount.setOnClickListener(null);
    viewModifyAccount = null;
    viewExitLogon.setOnClickListener(null);
    viewExitLogon = null;
    viewServiceUs.setOnClickListener(null);
    viewServiceUs = null;
    viewPrivateProcotel.setOnClickListener(null);
    viewPrivateProcotel = null;
    viewLogoutAccount.setOnClickListener(null);
    viewLogoutAccount = null;
  }
}
