/*
 * Looks up rv_famous_discuss in the inflated view and assigns it to the fragment, then clears it
 * on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class CommonDiscussFragment_ViewBinding implements Unbinder {
  private CommonDiscussFragment target;

  @UiThread
  public CommonDiscussFragment_ViewBinding(CommonDiscussFragment target, View source) {
    this.target = target;

    // This throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rv_famous_discuss = Utils.findRequiredViewAsType(source, R.id.rv_famous_discuss, "field 'rv_famous_discuss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_famous_discuss = null;
  }
}
