/*
 * Connects the seven view fields of DictionaryDetailActivity to views found by id under the given
 * root view, and clears them again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is absent
 * or the view has another type. The layout must therefore contain all seven ids. unbind may run
 * once: it nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class DictionaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DictionaryDetailActivity target;

  @UiThread
  public DictionaryDetailActivity_ViewBinding(DictionaryDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the view is missing or
    // of the wrong type.
    target.ntb_dictionary_detail = Utils.findRequiredViewAsType(source, R.id.ntb_dictionary_detail, "field 'ntb_dictionary_detail'", NormalTitleBar.class);
    target.srf_dictionary_detail_relate = Utils.findRequiredViewAsType(source, R.id.srf_dictionary_detail_relate, "field 'srf_dictionary_detail_relate'", SmartRefreshLayout.class);
    target.tv_dictionary_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_dictionary_detail_title, "field 'tv_dictionary_detail_title'", TextView.class);
    target.img_dictionary_detail = Utils.findRequiredViewAsType(source, R.id.img_dictionary_detail, "field 'img_dictionary_detail'", ImageView.class);
    target.web_dictionary_detail = Utils.findRequiredViewAsType(source, R.id.web_dictionary_detail, "field 'web_dictionary_detail'", MyWebView.class);
    target.tv_dictionary_detail_relate_title = Utils.findRequiredViewAsType(source, R.id.tv_dictionary_detail_relate_title, "field 'tv_dictionary_detail_relate_title'", TextView.class);
    target.lv_dictionary_detail_relate = Utils.findRequiredViewAsType(source, R.id.lv_dictionary_detail_relate, "field 'lv_dictionary_detail_relate'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.ntb_dictionary_detail = null;
    target.srf_dictionary_detail_relate = null;
    target.tv_dictionary_detail_title = null;
    target.img_dictionary_detail = null;
    target.web_dictionary_detail = null;
    target.tv_dictionary_detail_relate_title = null;
    target.lv_dictionary_detail_relate = null;
  }
}
