/*
 * Fills the list and pager fields of LeftClassifyFragment from its layout and clears them in
 * unbind; a missing or mistyped view fails at bind time.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.norvoria.motherandbaby.R;

public class LeftClassifyFragment_ViewBinding implements Unbinder {
  private LeftClassifyFragment target;

  @UiThread
  public LeftClassifyFragment_ViewBinding(LeftClassifyFragment target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these exact view classes, or binding throws before
    // initViews can use them.
    target.rv_secondary_classify = Utils.findRequiredViewAsType(source, R.id.rv_secondary_classify, "field 'rv_secondary_classify'", RecyclerView.class);
    target.nsvp_secondary_classify = Utils.findRequiredViewAsType(source, R.id.nsvp_secondary_classify, "field 'nsvp_secondary_classify'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftClassifyFragment target = this.target;
    // Calling unbind twice fails here; the target reference is dropped before the fragment's
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_secondary_classify = null;
    target.nsvp_secondary_classify = null;
  }
}
