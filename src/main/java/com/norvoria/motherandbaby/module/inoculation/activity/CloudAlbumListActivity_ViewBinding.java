/*
 * Binds the activity's three view fields and the search-row click handler to views found in
 * source, and undoes both in unbind. The constructor must run after the layout is inflated,
 * because each lookup is required and fails when its id is missing.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class CloudAlbumListActivity_ViewBinding implements Unbinder {
  private CloudAlbumListActivity target;

  private View searchAlbumView;

  @UiThread
  public CloudAlbumListActivity_ViewBinding(final CloudAlbumListActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_aloud_album = Utils.findRequiredViewAsType(source, R.id.ntb_aloud_album, "field 'ntb_aloud_album'", NormalTitleBar.class);
    target.lv_cloud_album = Utils.findRequiredViewAsType(source, R.id.lv_cloud_album, "field 'lv_cloud_album'", NoScrollListview.class);
    target.srl_cloud_album = Utils.findRequiredViewAsType(source, R.id.srl_cloud_album, "field 'srl_cloud_album'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_search_album, "method 'OnClick'");
    searchAlbumView = view;
    // DebouncingOnClickListener drops repeated clicks arriving before the next frame; OnClick then
    // applies its own throttle as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAlbumListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_aloud_album = null;
    target.lv_cloud_album = null;
    target.srl_cloud_album = null;

    // The listener is removed and the view reference dropped so that the binding no longer holds
    // the activity's views.
    searchAlbumView.setOnClickListener(null);
    searchAlbumView = null;
  }
}
