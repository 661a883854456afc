/*
 * Connects ServiceCommentSuccessActivity to its layout. The constructor finds each required view
 * by id, checks its type and stores it in the activity's fields. The flower image is both a field
 * and a click target: it is found once, cast into its field and given a debouncing listener that
 * forwards to the activity's onClick. unbind clears every field and that listener, and throws if
 * it is called a second time.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ServiceCommentSuccessActivity_ViewBinding implements Unbinder
{
  private ServiceCommentSuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from the flower image.
   */
  private View sendFlowersView;

  @UiThread
  public ServiceCommentSuccessActivity_ViewBinding(final ServiceCommentSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_service_comment_success = Utils.findRequiredViewAsType(source, R.id.ntb_service_comment_success, "field 'ntb_service_comment_success'", NormalTitleBar.class);
    target.srf_service_comment_success = Utils.findRequiredViewAsType(source, R.id.srf_service_comment_success, "field 'srf_service_comment_success'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.img_send_flowers_die, "field 'img_send_flowers_die' and method 'onClick'");
    // castView checks that the view already found is an ImageView before storing it.
    target.img_send_flowers_die = Utils.castView(view, R.id.img_send_flowers_die, "field 'img_send_flowers_die'", ImageView.class);
    sendFlowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_service_flowers_fet_num = Utils.findRequiredViewAsType(source, R.id.tv_service_flowers_fet_num, "field 'tv_service_flowers_fet_num'", TextView.class);
    target.ll_fet_flowers_go = Utils.findRequiredViewAsType(source, R.id.ll_fet_flowers_go, "field 'll_fet_flowers_go'", LinearLayout.class);
    target.nslv_fet_flowers_go = Utils.findRequiredViewAsType(source, R.id.nslv_fet_flowers_go, "field 'nslv_fet_flowers_go'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCommentSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_service_comment_success = null;
    target.srf_service_comment_success = null;
    target.img_send_flowers_die = null;
    target.tv_service_flowers_fet_num = null;
    target.ll_fet_flowers_go = null;
    target.nslv_fet_flowers_go = null;

    // Removing the listener releases the anonymous class that references the activity.
    sendFlowersView.setOnClickListener(null);
    sendFlowersView = null;
  }
}
