/*
 * Fills MyPointOrderFragment's two view fields with views found by id under the given root view,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind works only once, because it clears target, and a second call throws
 * IllegalStateException.
 */
package com.norvoria.motherandbaby.module.integral.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyPointOrderFragment_ViewBinding implements Unbinder {
  private MyPointOrderFragment target;

  @UiThread
  public MyPointOrderFragment_ViewBinding(MyPointOrderFragment target, View source) {
    this.target = target;

    target.rv_my_order = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rv_my_order'", RecyclerView.class);
    target.brl_my_order = Utils.findRequiredViewAsType(source, R.id.brl_my_order, "field 'brl_my_order'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointOrderFragment target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from clearing
    // fields on a fragment that may have bound new views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_order = null;
    target.brl_my_order = null;
  }
}
