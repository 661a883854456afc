/*
 * Connects a CloudAlbumLocationActivity to the views of its inflated layout. The constructor looks
 * up the refresh layout, the list, the search input and the search button by id and stores them in
 * the activity's fields. It also routes clicks on the search button and on the back area to the
 * activity's OnClick. Both clicked views are kept here so that unbind can detach their listeners
 * and clear every field it set, and unbind can run only once.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class CloudAlbumLocationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks this binding as already released.
   */
  private CloudAlbumLocationActivity target;

  private View viewBack;

  private View viewKeyMapSearch;

  @UiThread
  public CloudAlbumLocationActivity_ViewBinding(CloudAlbumLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // type, so a layout change fails during binding instead of leaving a null field.
    target.srl_cloud_album_location = Utils.findRequiredViewAsType(source, R.id.srl_cloud_album_location, "field 'srl_cloud_album_location'", SmartRefreshLayout.class);
    target.rv_cloud_album_location = Utils.findRequiredViewAsType(source, R.id.rv_cloud_album_location, "field 'rv_cloud_album_location'", RecyclerView.class);
    target.ed_key_map = Utils.findRequiredViewAsType(source, R.id.ed_key_map, "field 'ed_key_map'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_key_map_search, "field 'tv_key_map_search' and method 'OnClick'");
    target.tv_key_map_search = Utils.castView(view, R.id.tv_key_map_search, "field 'tv_key_map_search'", TextView.class);
    viewKeyMapSearch = view;
    // The debouncing listener drops clicks that come in quick succession before it re-enables
    // itself, so a double tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAlbumLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_cloud_album_location = null;
    target.rv_cloud_album_location = null;
    target.ed_key_map = null;
    target.tv_key_map_search = null;

    viewKeyMapSearch.setOnClickListener(null);
    viewKeyMapSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
