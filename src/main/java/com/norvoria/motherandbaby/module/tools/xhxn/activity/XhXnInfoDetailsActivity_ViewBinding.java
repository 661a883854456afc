/*
 * Assigns XhXnInfoDetailsActivity's seven annotated view fields from the given root and clears
 * them again in unbind; no click listeners are wired here. Each lookup fails if the id is missing
 * or if the view is not of the requested type.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private XhXnInfoDetailsActivity target;

  @UiThread
  public XhXnInfoDetailsActivity_ViewBinding(XhXnInfoDetailsActivity target, View source) {
    this.target = target;

    target.ntb_xhxn_info_details = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_info_details, "field 'ntb_xhxn_info_details'", NormalTitleBar.class);
    // The refresh layout is bound as SmartRefreshLayout, matching the declared type of the
    // activity field.
    target.srl_xhxn_info_details = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_info_details, "field 'srl_xhxn_info_details'", SmartRefreshLayout.class);
    target.tv_xhxn_info_title = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_info_title, "field 'tv_xhxn_info_title'", TextView.class);
    target.tv_xhxn_info_type = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_info_type, "field 'tv_xhxn_info_type'", TextView.class);
    target.tv_xhxn_info_time = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_info_time, "field 'tv_xhxn_info_time'", TextView.class);
    target.tv_xhxn_info_browse = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_info_browse, "field 'tv_xhxn_info_browse'", TextView.class);
    target.web_xhxn_info_details = Utils.findRequiredViewAsType(source, R.id.web_xhxn_info_details, "field 'web_xhxn_info_details'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhXnInfoDetailsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the views themselves are left untouched.
    target.ntb_xhxn_info_details = null;
    target.srl_xhxn_info_details = null;
    target.tv_xhxn_info_title = null;
    target.tv_xhxn_info_type = null;
    target.tv_xhxn_info_time = null;
    target.tv_xhxn_info_browse = null;
    target.web_xhxn_info_details = null;
  }
}
