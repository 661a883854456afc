package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * Binds the list container and the grid. There are no click handlers, so unbind only clears
 * fields.
 */
public class OnlineBookFragment_ViewBinding implements Unbinder {
  private OnlineBookFragment target;

  @UiThread
  public OnlineBookFragment_ViewBinding(OnlineBookFragment target, View source) {
    this.target = target;

    // Both views are required; a layout without one of these ids throws here, naming the field.
    target.ll_online_book_list = Utils.findRequiredViewAsType(source, R.id.ll_online_book_list, "field 'll_online_book_list'", LinearLayout.class);
    target.rv_online_book = Utils.findRequiredViewAsType(source, R.id.rv_online_book, "field 'rv_online_book'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineBookFragment target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_online_book_list = null;
    target.rv_online_book = null;
  }
}
