/*
 * Connects CommonFilterFragment's annotated fields to views in its inflated layout and sends
 * clicks on clear, cancel and sure to the fragment's onClick. The constructor looks up each
 * required view by id and type, and keeps the clickable views so unbind can detach their
 * listeners. unbind nulls the fragment's fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.norvoria.motherandbaby.view.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class CommonFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to mean the bindings are already
   * released.
   */
  private CommonFilterFragment target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View clearView;

  private View cancelView;

  private View sureView;

  @UiThread
  public CommonFilterFragment_ViewBinding(CommonFilterFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup fail with the quoted field
    // description in the message.
    target.ll_filter_container = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'll_filter_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_clear, "field 'tv_filter_clear' and method 'onClick'");
    target.tv_filter_clear = Utils.castView(view, R.id.tv_filter_clear, "field 'tv_filter_clear'", TextView.class);
    clearView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing one on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call the same onClick, which branches on the view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_cancal, "field 'tv_filter_cancal' and method 'onClick'");
    target.tv_filter_cancal = Utils.castView(view, R.id.tv_filter_cancal, "field 'tv_filter_cancal'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sure, "field 'tv_filter_sure' and method 'onClick'");
    target.tv_filter_sure = Utils.castView(view, R.id.tv_filter_sure, "field 'tv_filter_sure'", TextView.class);
    sureView = view;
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
    CommonFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter_container = null;
    target.tv_filter_clear = null;
    target.tv_filter_cancal = null;
    target.tv_filter_sure = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
