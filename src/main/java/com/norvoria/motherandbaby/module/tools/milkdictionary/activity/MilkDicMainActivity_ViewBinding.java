/*
 * Binds the home activity's views and routes clicks on the banner image to its onClick. The image
 * view is found untyped, then cast, and kept in imgMilkDicmainView so unbind can remove the
 * listener set on it.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MilkDicMainActivity_ViewBinding implements Unbinder {
  private MilkDicMainActivity target;

  private View imgMilkDicmainView;

  @UiThread
  public MilkDicMainActivity_ViewBinding(final MilkDicMainActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_milk_dicmain = Utils.findRequiredViewAsType(source, R.id.ntb_milk_dicmain, "field 'ntb_milk_dicmain'", NormalTitleBar.class);
    target.srf_milk_dicmain = Utils.findRequiredViewAsType(source, R.id.srf_milk_dicmain, "field 'srf_milk_dicmain'", SmartRefreshLayout.class);
    target.ll_milk_dic_container = Utils.findRequiredViewAsType(source, R.id.ll_milk_dic_container, "field 'll_milk_dic_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_milk_dicmain, "field 'img_milk_dicmain' and method 'onClick'");
    target.img_milk_dicmain = Utils.castView(view, R.id.img_milk_dicmain, "field 'img_milk_dicmain'", ImageView.class);
    imgMilkDicmainView = view;
    // DebouncingOnClickListener forwards to target.onClick, which applies its own throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkDicMainActivity target = this.target;
    // A second unbind throws; after clearing the fields, the listener is removed and the view
    // reference dropped so the binding holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_milk_dicmain = null;
    target.srf_milk_dicmain = null;
    target.ll_milk_dic_container = null;
    target.img_milk_dicmain = null;

    imgMilkDicmainView.setOnClickListener(null);
    imgMilkDicmainView = null;
  }
}
