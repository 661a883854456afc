/*
 * Connects the discussion RecyclerView field of FamousDiscussFragment to the view with id
 * rv_famous_discuss under the given root view, and unbind clears it. The constructor runs first; a
 * second unbind throws, because the stored target is already null.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class FamousDiscussFragment_ViewBinding implements Unbinder {
  private FamousDiscussFragment target;

  @UiThread
  public FamousDiscussFragment_ViewBinding(FamousDiscussFragment target, View source) {
    this.target = target;

    target.rv_famous_discuss = Utils.findRequiredViewAsType(source, R.id.rv_famous_discuss, "field 'rv_famous_discuss'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousDiscussFragment target = this.target;
    // The target is read into a local and the field set to null before clearing, so a repeated
    // unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_famous_discuss = null;
  }
}
