/*
 * Connects a ProductSearchActivity to its layout: the constructor looks up four required views by
 * id and stores them in the activity's fields. It also finds the search, back and clear views and
 * gives each a DebouncingOnClickListener that forwards to activity.OnClick(v). unbind reverses all
 * of this and may run only once after construction; a second call throws.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ProductSearchActivity activity;

  /**
   * Click views are kept so that unbind can detach their listeners later.
   */
  private View searchView;

  private View backView;

  private View searchClearView;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type.
    activity.ll_history_product = Utils.findRequiredViewAsType(view,R.id.ll_history_product, "field 'll_history_product'", LinearLayout.class);
    activity.et_edit = Utils.findRequiredViewAsType(view,R.id.et_edit, "field 'et_edit'", EditText.class);
    activity.history_flowlayout = Utils.findRequiredViewAsType(view,R.id.history_flowlayout, "field 'history_flowlayout'", FlowLayout.class);
    activity.tv_data = Utils.findRequiredViewAsType(view,R.id.tv_data, "field 'tv_data'", TextView.class);
    searchView = Utils.findRequiredView(view, R.id.tv_search, "method 'OnClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click views call the same OnClick, so that method has to tell them apart by
        // v's id.
        activity.OnClick(v);
      }
    });
    backView = Utils.findRequiredView(view, R.id.rl_back, "method 'OnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    searchClearView = Utils.findRequiredView(view, R.id.btn_search_clear, "method 'OnClick'");
    searchClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the other work so that any later unbind hits the exception above.
    this.activity = null;

    activity.ll_history_product = null;
    activity.et_edit = null;
    activity.history_flowlayout = null;
    activity.tv_data = null;

    // The anonymous listeners capture the activity, so removing them drops the views' reference
    // back to it.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
  }
}
