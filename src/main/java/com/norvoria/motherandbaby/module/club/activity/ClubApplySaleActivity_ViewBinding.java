/*
 * Binds ClubApplySaleActivity's fields to views in its layout and sends clicks on the reason text,
 * the reason arrow and the submit button to the activity's onClick. Each clickable view is held
 * here so that unbind can detach its listener after nulling the activity's fields. unbind can run
 * only once per binding.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.norvoria.motherandbaby.R;

public class ClubApplySaleActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the binding as already released.
   */
  private ClubApplySaleActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewApplySaleReason;

  private View viewSaleReasonRight;

  private View viewApplySaleSubmit;

  @UiThread
  public ClubApplySaleActivity_ViewBinding(final ClubApplySaleActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_club_apply_sale = Utils.findRequiredViewAsType(source, R.id.ntb_club_apply_sale, "field 'ntb_club_apply_sale'", NormalTitleBar.class);
    target.img_club_apply_sale = Utils.findRequiredViewAsType(source, R.id.img_club_apply_sale, "field 'img_club_apply_sale'", RoundedConnerImageView.class);
    target.tv_club_apply_sale_service_name = Utils.findRequiredViewAsType(source, R.id.tv_club_apply_sale_service_name, "field 'tv_club_apply_sale_service_name'", TextView.class);
    target.tv_club_apply_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_club_apply_sale_time, "field 'tv_club_apply_sale_time'", TextView.class);
    target.tv_club_apply_sale_die_name = Utils.findRequiredViewAsType(source, R.id.tv_club_apply_sale_die_name, "field 'tv_club_apply_sale_die_name'", TextView.class);
    // tv_apply_sale_reason is both a field and a click target. It is looked up once as a plain
    // View and then cast, rather than being found twice.
    view = Utils.findRequiredView(source, R.id.tv_apply_sale_reason, "field 'tv_apply_sale_reason' and method 'onClick'");
    target.tv_apply_sale_reason = Utils.castView(view, R.id.tv_apply_sale_reason, "field 'tv_apply_sale_reason'", TextView.class);
    viewApplySaleReason = view;
    // All three listeners call the same onClick, which tells the views apart by id. The debouncing
    // listener filters rapid repeats before that, and the activity applies its own throttle on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_apply_sale_tips = Utils.findRequiredViewAsType(source, R.id.edt_apply_sale_tips, "field 'edt_apply_sale_tips'", EditText.class);
    target.nsgv_apply_sale_imgs = Utils.findRequiredViewAsType(source, R.id.nsgv_apply_sale_imgs, "field 'nsgv_apply_sale_imgs'", NoScrollGridView.class);
    // The arrow and the submit button have no activity fields; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.img_sale_reason_right, "method 'onClick'");
    viewSaleReasonRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_apply_sale_submit, "method 'onClick'");
    viewApplySaleSubmit = view;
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
    ClubApplySaleActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_apply_sale = null;
    target.img_club_apply_sale = null;
    target.tv_club_apply_sale_service_name = null;
    target.tv_club_apply_sale_time = null;
    target.tv_club_apply_sale_die_name = null;
    target.tv_apply_sale_reason = null;
    target.edt_apply_sale_tips = null;
    target.nsgv_apply_sale_imgs = null;

    // Detaching each listener releases its reference to the activity.
    viewApplySaleReason.setOnClickListener(null);
    viewApplySaleReason = null;
    viewSaleReasonRight.setOnClickListener(null);
    viewSaleReasonRight = null;
    viewApplySaleSubmit.setOnClickListener(null);
    viewApplySaleSubmit = null;
  }
}
