/*
 * Wires up DoubleGridView's ButterKnife fields and its two button clicks. The constructor looks up
 * each required view in source, assigns it to the target's package-private fields, and routes
 * reset and confirm taps through a DebouncingOnClickListener into target.OnClick. unbind reverses
 * this by clearing the target's fields and both listeners, and it may run only once.
 */
package com.norvoria.motherandbaby.module.integral.filter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.R;

public class DoubleGridView_ViewBinding implements Unbinder {
  private DoubleGridView target;
  private View viewConfirm;
  private View viewReset;

  @UiThread
  public DoubleGridView_ViewBinding(final DoubleGridView target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted field name appears in the error message.
    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top_item, "field 'mTopGrid'",
        NoScrollGridView.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom_item, "field 'mBottomGrid'",
        NoScrollGridView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'",
            TextView.class);
    target.tv_bottom_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tv_bottom_title'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'OnClick'");
    target.btn_reset = Utils.castView(view,R.id.btn_reset,"field 'btn_reset'",TextView.class);
    // Kept so that unbind can later remove the click listener from this same view.
    viewReset = view;
      // Debouncing listeners share one gate, so a second click on either button that arrives
      // before the gate reopens is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.OnClick(v);
          }
      });

    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'OnClick'");
      target.btn_confirm=Utils.castView(view,R.id.btn_confirm,"field 'btn_confirm'",TextView.class);
      viewConfirm=view;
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
    DoubleGridView target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.tv_top_title=null;
    target.tv_bottom_title=null;
    target.btn_reset=null;
    target.btn_confirm=null;

      // Removing the listeners stops the views from holding a reference to the target after
      // unbinding.
      viewReset.setOnClickListener(null);
      viewReset = null;

      viewConfirm.setOnClickListener(null);
      viewConfirm = null;

  }
}
