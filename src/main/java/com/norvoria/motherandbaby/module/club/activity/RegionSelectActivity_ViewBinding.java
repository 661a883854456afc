/*
 * Connects RegionSelectActivity's view fields to views looked up in the given root view, and sends
 * clicks on the back icon and the county row to target.onClick. Each lookup is required, so a
 * missing id or a wrong view type fails during construction with the field description. unbind
 * nulls the fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class RegionSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeat unbind is detected.
   */
  private RegionSelectActivity target;

  /**
   * Kept only so that unbind can remove the back icon's listener.
   */
  private View backView;

  /**
   * Holds the county row so that unbind can detach its listener as well as null the field.
   */
  private View changeCountryView;

  @UiThread
  public RegionSelectActivity_ViewBinding(final RegionSelectActivity target, View source) {
    this.target = target;

    View view;
    target.cet_search_region = Utils.findRequiredViewAsType(source, R.id.cet_search_region, "field 'cet_search_region'", ClearableEditText.class);
    target.sv_region_select_data = Utils.findRequiredViewAsType(source, R.id.sv_region_select_data, "field 'sv_region_select_data'", ScrollView.class);
    target.ll_search_region_city_data = Utils.findRequiredViewAsType(source, R.id.ll_search_region_city_data, "field 'll_search_region_city_data'", LinearLayout.class);
    target.tv_region_select_empty = Utils.findRequiredViewAsType(source, R.id.tv_region_select_empty, "field 'tv_region_select_empty'", TextView.class);
    target.rv_search_region_city_data = Utils.findRequiredViewAsType(source, R.id.rv_search_region_city_data, "field 'rv_search_region_city_data'", RecyclerView.class);
    target.tv_region_select_look_title = Utils.findRequiredViewAsType(source, R.id.tv_region_select_look_title, "field 'tv_region_select_look_title'", TextView.class);
    // This view is both a field and a click target, so it is found untyped first and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_region_select_change_country, "field 'll_region_select_change_country' and method 'onClick'");
    target.ll_region_select_change_country = Utils.castView(view, R.id.ll_region_select_change_country, "field 'll_region_select_change_country'", LinearLayout.class);
    changeCountryView = view;
    // DebouncingOnClickListener debounces clicks before reaching onClick, which then applies
    // ClickThrottle per view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_region_select_country = Utils.findRequiredViewAsType(source, R.id.tv_region_select_country, "field 'tv_region_select_country'", TextView.class);
    target.tv_change_country = Utils.findRequiredViewAsType(source, R.id.tv_change_country, "field 'tv_change_country'", TextView.class);
    target.tv_region_select_local_title = Utils.findRequiredViewAsType(source, R.id.tv_region_select_local_title, "field 'tv_region_select_local_title'", TextView.class);
    target.fl_region_select_local = Utils.findRequiredViewAsType(source, R.id.fl_region_select_local, "field 'fl_region_select_local'", FlowLayout.class);
    target.nsgv_region_select_letter = Utils.findRequiredViewAsType(source, R.id.nsgv_region_select_letter, "field 'nsgv_region_select_letter'", NoScrollGridView.class);
    target.nslv_region_select_more_city = Utils.findRequiredViewAsType(source, R.id.nslv_region_select_more_city, "field 'nslv_region_select_more_city'", NoScrollListview.class);
    // The back icon has a click binding but no field.
    view = Utils.findRequiredView(source, R.id.img_region_select_back, "method 'onClick'");
    backView = view;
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
    RegionSelectActivity target = this.target;
    // Fails fast if unbind runs twice instead of silently acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_search_region = null;
    target.sv_region_select_data = null;
    target.ll_search_region_city_data = null;
    target.tv_region_select_empty = null;
    target.rv_search_region_city_data = null;
    target.tv_region_select_look_title = null;
    target.ll_region_select_change_country = null;
    target.tv_region_select_country = null;
    target.tv_change_country = null;
    target.tv_region_select_local_title = null;
    target.fl_region_select_local = null;
    target.nsgv_region_select_letter = null;
    target.nslv_region_select_more_city = null;

    // Removing the listeners drops the views' references back to the activity.
    changeCountryView.setOnClickListener(null);
    changeCountryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
