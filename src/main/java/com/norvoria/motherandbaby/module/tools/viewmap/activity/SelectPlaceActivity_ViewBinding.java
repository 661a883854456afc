/*
 * Attaches SelectPlaceActivity's views from the given root into its fields and sends clicks on the
 * back, search, current-location and confirm views to the activity's OnClick method. The four
 * clickable views are also kept here, so unbind can detach their listeners after it has nulled the
 * activity's fields. A missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws as well.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SelectPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to refuse a second call.
   */
  private SelectPlaceActivity activity;

  /**
   * Kept apart from the activity's fields so their click listeners can still be removed after
   * those fields are nulled.
   */
  private View placeBackView;
  private View placeSearchView;
  private View currentLocationView;
  private View sureView;

  @UiThread
  public SelectPlaceActivity_ViewBinding(SelectPlaceActivity activity, View source) {
    this.activity = activity;

    // Throws when the id is missing or the view is not a MapView, naming the field in the message.
    activity.map_select_place = Utils.findRequiredViewAsType(source, R.id.map_select_place, "field 'map_select_place'", MapView.class);
    View view;
    // The view is found first and then cast, because the same View object is also kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_place_back, "field 'img_place_back' and method 'OnClick'");
    activity.img_place_back = Utils.castView(view, R.id.img_place_back, "field 'img_place_back'", ImageView.class);
    placeBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes before an earlier click has
    // been handled; OnClick also applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_place_search, "field 'img_place_search' and method 'OnClick'");
    activity.img_place_search = Utils.castView(view, R.id.img_place_search, "field 'img_place_search'", ImageView.class);
    placeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_current_location, "field 'img_current_location' and method 'OnClick'");
    activity.img_current_location = Utils.castView(view, R.id.img_current_location, "field 'img_current_location'", ImageView.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    // The centre pin is bound for animation only and gets no click handler.
    activity.img_center_location = Utils.findRequiredViewAsType(source, R.id.img_center_location, "field 'img_center_location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_place_sure, "field 'tv_place_sure' and method 'OnClick'");
    activity.tv_place_sure = Utils.castView(view, R.id.tv_place_sure, "field 'tv_place_sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    activity.srl_place_list = Utils.findRequiredViewAsType(source, R.id.srl_place_list, "field 'srl_place_list'", SmartRefreshLayout.class);
    activity.rv_place_list = Utils.findRequiredViewAsType(source, R.id.rv_place_list, "field 'rv_place_list'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectPlaceActivity target = this.activity;
    // The stored activity is checked and cleared first, so a repeated unbind fails instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.map_select_place = null;
    target.img_place_back = null;
    target.img_place_search = null;
    target.img_current_location = null;
    target.img_center_location = null;
    target.tv_place_sure = null;
    target.srl_place_list = null;
    target.rv_place_list = null;

    // Removing the listeners means the views no longer reference the activity through them.
    placeBackView.setOnClickListener(null);
    placeBackView = null;
    placeSearchView.setOnClickListener(null);
    placeSearchView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
