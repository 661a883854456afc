/*
 * Connects each view field of XhXnProblemFeedbackDetailsActivity to the view with the matching id
 * under a source view, and later clears those fields. The constructor fills all nineteen fields in
 * one pass. unbind reverses it and may run only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnProblemFeedbackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; unbind sets it to null to mark the binding as spent.
   */
  private XhXnProblemFeedbackDetailsActivity target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks one of these ids,
   * or holds a view of another class there, fails here with the quoted field name in the error
   * message.
   */
  @UiThread
  public XhXnProblemFeedbackDetailsActivity_ViewBinding(XhXnProblemFeedbackDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so changing a widget class in the layout
    // means changing the field type in the activity as well.
    target.ntb_problem_feedback_details = Utils.findRequiredViewAsType(source, R.id.ntb_problem_feedback_details, "field 'ntb_problem_feedback_details'", NormalTitleBar.class);
    target.srl_problem_feedback_details = Utils.findRequiredViewAsType(source, R.id.srl_problem_feedback_details, "field 'srl_problem_feedback_details'", SmartRefreshLayout.class);
    target.ll_progress_img = Utils.findRequiredViewAsType(source, R.id.ll_progress_img, "field 'll_progress_img'", LinearLayout.class);
    target.ll_progress_text = Utils.findRequiredViewAsType(source, R.id.ll_progress_text, "field 'll_progress_text'", LinearLayout.class);
    target.tv_progress_empty = Utils.findRequiredViewAsType(source, R.id.tv_progress_empty, "field 'tv_progress_empty'", TextView.class);
    target.img_xh_problem_hook = Utils.findRequiredViewAsType(source, R.id.img_xh_problem_hook, "field 'img_xh_problem_hook'", ImageView.class);
    target.img_xh_problem_handle = Utils.findRequiredViewAsType(source, R.id.img_xh_problem_handle, "field 'img_xh_problem_handle'", ImageView.class);
    target.img_xh_problem_finish = Utils.findRequiredViewAsType(source, R.id.img_xh_problem_finish, "field 'img_xh_problem_finish'", ImageView.class);
    target.tv_complaint_type = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tv_complaint_type'", TextView.class);
    target.ll_order_number = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'll_order_number'", LinearLayout.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.ll_product_type = Utils.findRequiredViewAsType(source, R.id.ll_product_type, "field 'll_product_type'", LinearLayout.class);
    target.tv_product_type_title = Utils.findRequiredViewAsType(source, R.id.tv_product_type_title, "field 'tv_product_type_title'", TextView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tv_product_type'", TextView.class);
    target.tv_problem_desc = Utils.findRequiredViewAsType(source, R.id.tv_problem_desc, "field 'tv_problem_desc'", TextView.class);
    target.nsgv_complaints_image = Utils.findRequiredViewAsType(source, R.id.nsgv_complaints_image, "field 'nsgv_complaints_image'", NoScrollGridView.class);
    target.tv_contact_tel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tv_contact_tel'", TextView.class);
    target.ll_complaints_idea = Utils.findRequiredViewAsType(source, R.id.ll_complaints_idea, "field 'll_complaints_idea'", LinearLayout.class);
    target.nolv_complaints_idea = Utils.findRequiredViewAsType(source, R.id.nolv_complaints_idea, "field 'nolv_complaints_idea'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhXnProblemFeedbackDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views; after this, activity code
    // that touches these fields would throw NullPointerException.
    target.ntb_problem_feedback_details = null;
    target.srl_problem_feedback_details = null;
    target.ll_progress_img = null;
    target.ll_progress_text = null;
    target.tv_progress_empty = null;
    target.img_xh_problem_hook = null;
    target.img_xh_problem_handle = null;
    target.img_xh_problem_finish = null;
    target.tv_complaint_type = null;
    target.ll_order_number = null;
    target.tv_order_number = null;
    target.ll_product_type = null;
    target.tv_product_type_title = null;
    target.tv_product_type = null;
    target.tv_problem_desc = null;
    target.nsgv_complaints_image = null;
    target.tv_contact_tel = null;
    target.ll_complaints_idea = null;
    target.nolv_complaints_idea = null;
  }
}
