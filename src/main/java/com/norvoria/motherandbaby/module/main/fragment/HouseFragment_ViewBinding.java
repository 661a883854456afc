/*
 * Binds the house fragment's four views to its fields and sends clicks on the address bar and
 * message icon to its onClick, then undoes this in unbind. Missing or wrongly typed views make the
 * constructor throw with a message naming the field or method. unbind may run only once; a second
 * call throws.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class HouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private HouseFragment target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View viewLlHouseTitleAddress;

  private View viewImgHouseTitleMessage;

  @UiThread
  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    // The address bar is both a field and a click target, so the view is found first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_house_title_address, "field 'll_house_title_address' and method 'onClick'");
    target.ll_house_title_address = Utils.castView(view, R.id.ll_house_title_address, "field 'll_house_title_address'", LinearLayout.class);
    viewLlHouseTitleAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    target.tv_house_address_name = Utils.findRequiredViewAsType(source, R.id.tv_house_address_name, "field 'tv_house_address_name'", TextView.class);
    target.tab_house_title = Utils.findRequiredViewAsType(source, R.id.tab_house_title, "field 'tab_house_title'", SlidingTabLayout.class);
    target.vp_house_page = Utils.findRequiredViewAsType(source, R.id.vp_house_page, "field 'vp_house_page'", ViewPager.class);
    // The message icon has no field in the fragment, only a click handler, so it is found but not
    // cast.
    view = Utils.findRequiredView(source, R.id.img_house_title_message, "method 'onClick'");
    viewImgHouseTitleMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFragment target = this.target;
    // Throws on a second unbind instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_house_title_address = null;
    target.tv_house_address_name = null;
    target.tab_house_title = null;
    target.vp_house_page = null;

    // The listeners capture the fragment; removing them stops the views from keeping it reachable.
    viewLlHouseTitleAddress.setOnClickListener(null);
    viewLlHouseTitleAddress = null;
    viewImgHouseTitleMessage.setOnClickListener(null);
    viewImgHouseTitleMessage = null;
  }
}
