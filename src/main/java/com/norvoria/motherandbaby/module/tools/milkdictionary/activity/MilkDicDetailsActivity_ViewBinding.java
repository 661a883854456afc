/*
 * Binds the detail activity's view fields from its inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws an exception naming the
 * field if the view is missing or of the wrong type, so the layout must contain all ten ids.
 * unbind nulls every field and drops the target, and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class MilkDicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MilkDicDetailsActivity target;

  @UiThread
  public MilkDicDetailsActivity_ViewBinding(MilkDicDetailsActivity target, View source) {
    this.target = target;

    // Each field is assigned independently from the same source view; the quoted string is only
    // used in the exception message when a lookup fails.
    target.ntb_milk_dic_details = Utils.findRequiredViewAsType(source, R.id.ntb_milk_dic_details, "field 'ntb_milk_dic_details'", NormalTitleBar.class);
    target.srl_milk_dic_details = Utils.findRequiredViewAsType(source, R.id.srl_milk_dic_details, "field 'srl_milk_dic_details'", SmartRefreshLayout.class);
    target.rl_milk_dic_view = Utils.findRequiredViewAsType(source, R.id.rl_milk_dic_view, "field 'rl_milk_dic_view'", RelativeLayout.class);
    target.jcv_milk_dic_data = Utils.findRequiredViewAsType(source, R.id.jcv_milk_dic_data, "field 'jcv_milk_dic_data'", JCVideoPlayerStandard.class);
    target.img_milk_dic_pic = Utils.findRequiredViewAsType(source, R.id.img_milk_dic_pic, "field 'img_milk_dic_pic'", ImageView.class);
    target.tv_milk_dic_title = Utils.findRequiredViewAsType(source, R.id.tv_milk_dic_title, "field 'tv_milk_dic_title'", TextView.class);
    target.web_milk_dic_data = Utils.findRequiredViewAsType(source, R.id.web_milk_dic_data, "field 'web_milk_dic_data'", MyWebView.class);
    target.ll_relation_content = Utils.findRequiredViewAsType(source, R.id.ll_relation_content, "field 'll_relation_content'", LinearLayout.class);
    target.tv_relation_content_title = Utils.findRequiredViewAsType(source, R.id.tv_relation_content_title, "field 'tv_relation_content_title'", TextView.class);
    target.nolv_relation_content = Utils.findRequiredViewAsType(source, R.id.nolv_relation_content, "field 'nolv_relation_content'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkDicDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.ntb_milk_dic_details = null;
    target.srl_milk_dic_details = null;
    target.rl_milk_dic_view = null;
    target.jcv_milk_dic_data = null;
    target.img_milk_dic_pic = null;
    target.tv_milk_dic_title = null;
    target.web_milk_dic_data = null;
    target.ll_relation_content = null;
    target.tv_relation_content_title = null;
    target.nolv_relation_content = null;
  }
}
