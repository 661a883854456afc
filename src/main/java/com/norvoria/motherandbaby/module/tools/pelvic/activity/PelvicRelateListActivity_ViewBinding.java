/*
 * Fills the title bar, refresh layout and RecyclerView fields of PelvicRelateListActivity from its
 * layout and nulls them on unbind.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PelvicRelateListActivity_ViewBinding implements Unbinder {
  private PelvicRelateListActivity target;

  /**
   * Each required lookup throws if the id is absent or the view is not the stated class. This
   * happens before the activity's initViews could use the field.
   */
  @UiThread
  public PelvicRelateListActivity_ViewBinding(PelvicRelateListActivity target, View source) {
    this.target = target;

    target.ntb_pelvic_relate_list = Utils.findRequiredViewAsType(source, R.id.ntb_pelvic_relate_list, "field 'ntb_pelvic_relate_list'", NormalTitleBar.class);
    target.srf_pelvic_relate_list = Utils.findRequiredViewAsType(source, R.id.srf_pelvic_relate_list, "field 'srf_pelvic_relate_list'", SmartRefreshLayout.class);
    target.rv_pelvic_relate_list = Utils.findRequiredViewAsType(source, R.id.rv_pelvic_relate_list, "field 'rv_pelvic_relate_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvicRelateListActivity target = this.target;
    // unbind() works only once. After target is nulled, a repeated call throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pelvic_relate_list = null;
    target.srf_pelvic_relate_list = null;
    target.rv_pelvic_relate_list = null;
  }
}
