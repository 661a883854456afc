/*
 * Butter Knife binding for MyColectionActivity. The constructor finds the title bar, tab strip and
 * pager by ID in the given view and stores them in the activity's fields. It throws an exception
 * if any of them is missing or of the wrong type. unbind sets the three fields back to null and
 * may run only once.
 */
package com.norvoria.motherandbaby.module.tools.colection.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class MyColectionActivity_ViewBinding implements Unbinder {
  private MyColectionActivity target;

  @UiThread
  public MyColectionActivity_ViewBinding(MyColectionActivity target, View source) {
    this.target = target;

    target.ntb_my_collect = Utils.findRequiredViewAsType(source, R.id.ntb_my_collect, "field 'ntb_my_collect'", NormalTitleBar.class);
    target.tab_my_collect = Utils.findRequiredViewAsType(source, R.id.tab_my_collect, "field 'tab_my_collect'", SlidingTabLayout.class);
    target.vp_my_collect = Utils.findRequiredViewAsType(source, R.id.vp_my_collect, "field 'vp_my_collect'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColectionActivity target = this.target;
    // A null here means unbind already ran; because this.target is cleared before the fields, a
    // second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_my_collect = null;
    target.tab_my_collect = null;
    target.vp_my_collect = null;
  }
}
