/*
 * Finds the title bar and the WebView in the inflated layout and stores them in the activity's
 * fields, failing at once if an id is missing or has the wrong view type. unbind clears both
 * fields and may run only once.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class FlagsClubActivity_ViewBinding implements Unbinder {
  private FlagsClubActivity target;

  @UiThread
  public FlagsClubActivity_ViewBinding(FlagsClubActivity target, View source) {
    this.target = target;

    target.ntb_flags_club = Utils.findRequiredViewAsType(source, R.id.ntb_flags_club, "field 'ntb_flags_club'", NormalTitleBar.class);
    target.web_flags_club = Utils.findRequiredViewAsType(source, R.id.web_flags_club, "field 'web_flags_club'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlagsClubActivity target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_flags_club = null;
    target.web_flags_club = null;
  }
}
