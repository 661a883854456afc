/*
 * Connects ClubMapActivity to its layout. The constructor fills the activity's MapView field and
 * sends clicks on the current-location image to the activity's onClick through a debouncing
 * listener. unbind undoes both, clearing the field and detaching the listener. Both lookups are
 * required, so a layout without either id fails when binding.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.norvoria.motherandbaby.R;

public class ClubMapActivity_ViewBinding implements Unbinder {
  private ClubMapActivity target;

  /**
   * The clickable view is kept here, and not on the activity, so that unbind can remove its
   * listener.
   */
  private View viewCurrentLocation;

  @UiThread
  public ClubMapActivity_ViewBinding(final ClubMapActivity target, View source) {
    this.target = target;

    View view;
    target.mv_select_address = Utils.findRequiredViewAsType(source, R.id.mv_select_address, "field 'mv_select_address'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_common_current_location, "method 'onClick'");
    viewCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubMapActivity target = this.target;
    // A null target means unbind already ran. A second call therefore throws at once instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mv_select_address = null;

    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
  }
}
