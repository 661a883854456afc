/*
 * Connects ReadingActivity's title bar, list and refresh layout to the views with matching ids
 * under the given root view. unbind clears those fields again.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ReadingActivity_ViewBinding implements Unbinder {
  private ReadingActivity target;

  @UiThread
  public ReadingActivity_ViewBinding(ReadingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found or the view is of another type. The quoted string
    // names the field in that failure message.
    target.ntb_reading = Utils.findRequiredViewAsType(source, R.id.ntb_reading, "field 'ntb_reading'", NormalTitleBar.class);
    target.rv_reading_list = Utils.findRequiredViewAsType(source, R.id.rv_reading_list, "field 'rv_reading_list'", RecyclerView.class);
    target.bty_reading_refresh = Utils.findRequiredViewAsType(source, R.id.bty_reading_refresh, "field 'bty_reading_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingActivity target = this.target;
    // Unbinding is allowed once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_reading = null;
    target.rv_reading_list = null;
    target.bty_reading_refresh = null;
  }
}
