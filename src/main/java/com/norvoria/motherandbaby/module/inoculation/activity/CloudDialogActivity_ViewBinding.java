/*
 * Connects a CloudDialogActivity to its inflated layout. The constructor looks up the upload
 * container, the menu grid, the three date labels, the stage label and the close icon by id and
 * stores them in the activity's fields. Clicks on the close icon are routed through a debouncing
 * listener to OnClick. unbind clears those fields, detaches the listener and throws if it is
 * called a second time.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.R;

public class CloudDialogActivity_ViewBinding implements Unbinder {
  private CloudDialogActivity target;

  /**
   * Held only so that unbind can remove the click listener from the close icon.
   */
  private View viewPopDis;

  @UiThread
  public CloudDialogActivity_ViewBinding(final CloudDialogActivity target, View source) {
    this.target = target;

    View view;
    target.rl_data_pop_upload = Utils.findRequiredViewAsType(source, R.id.rl_data_pop_upload, "field 'rl_data_pop_upload'", RelativeLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.pop_cloud_grideview, "field 'mGridView'", NoScrollGridView.class);
    target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_month_time = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tv_month_time'", TextView.class);
    target.tv_baby_bir = Utils.findRequiredViewAsType(source, R.id.tv_baby_bir, "field 'tv_baby_bir'", TextView.class);
    // One lookup serves both the field and the click binding; a missing id or a view that is not
    // an ImageView makes binding fail.
    view = Utils.findRequiredView(source, R.id.img_pop_dis, "field 'img_pop_dis' and method 'OnClick'");
    target.img_pop_dis = Utils.castView(view, R.id.img_pop_dis, "field 'img_pop_dis'", ImageView.class);
    viewPopDis = view;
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
    CloudDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call fails at the check above instead of
    // clearing a second time.
    this.target = null;

    target.rl_data_pop_upload = null;
    target.mGridView = null;
    target.tv_day_time = null;
    target.tv_week_time = null;
    target.tv_month_time = null;
    target.tv_baby_bir = null;
    target.img_pop_dis = null;

    viewPopDis.setOnClickListener(null);
    viewPopDis = null;
  }
}
