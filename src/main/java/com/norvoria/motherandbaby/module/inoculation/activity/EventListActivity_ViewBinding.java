/*
 * Connects EventListActivity's title bar, list and refresh layout to the views in the inflated
 * layout by id, and clears those fields again on unbind. Each lookup fails if its view is missing
 * or has a different type.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  @UiThread
  public EventListActivity_ViewBinding(EventListActivity target, View source) {
    this.target = target;

    target.ntbBabyMemorabilia = Utils.findRequiredViewAsType(source, R.id.ntb_baby_memorabilia, "field 'ntbBabyMemorabilia'", NormalTitleBar.class);
    target.lrvBabyMemorabilia = Utils.findRequiredViewAsType(source, R.id.lrv_baby_memorabilia, "field 'lrvBabyMemorabilia'", ListView.class);
    target.brlGrowthRecordList = Utils.findRequiredViewAsType(source, R.id.brl_growth_record_list, "field 'brlGrowthRecordList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntbBabyMemorabilia = null;
    target.lrvBabyMemorabilia = null;
    target.brlGrowthRecordList = null;
  }
}
