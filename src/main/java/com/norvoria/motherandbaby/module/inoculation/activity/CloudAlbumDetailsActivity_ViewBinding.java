/*
 * Binding class for CloudAlbumDetailsActivity. The constructor looks up the title bar, refresh
 * layout and list by id and fails if one is missing from source. unbind nulls those fields, and a
 * second call throws. No listeners are registered here, so unbind has nothing to detach.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class CloudAlbumDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs, and null after that, which marks the bindings as cleared.
   */
  private CloudAlbumDetailsActivity target;

  @UiThread
  public CloudAlbumDetailsActivity_ViewBinding(CloudAlbumDetailsActivity target, View source) {
    this.target = target;

    target.ntb_cloud_album_details = Utils.findRequiredViewAsType(source, R.id.ntb_cloud_album_details, "field 'ntb_cloud_album_details'", NormalTitleBar.class);
    target.srl_cloud_album = Utils.findRequiredViewAsType(source, R.id.srl_cloud_album, "field 'srl_cloud_album'", SmartRefreshLayout.class);
    target.rv_cloud_album = Utils.findRequiredViewAsType(source, R.id.rv_cloud_album, "field 'rv_cloud_album'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAlbumDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_cloud_album_details = null;
    target.srl_cloud_album = null;
    target.rv_cloud_album = null;
  }
}
