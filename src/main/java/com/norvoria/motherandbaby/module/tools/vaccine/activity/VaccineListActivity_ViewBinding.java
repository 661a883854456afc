/*
 * Connects the three view fields of VaccineListActivity to the views with matching ids under a
 * given root, and clears them again on unbind.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class VaccineListActivity_ViewBinding implements Unbinder {
  private VaccineListActivity target;

  @UiThread
  public VaccineListActivity_ViewBinding(VaccineListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.ntb_vaccine_list = Utils.findRequiredViewAsType(source, R.id.ntb_vaccine_list, "field 'ntb_vaccine_list'", NormalTitleBar.class);
    target.srl_vaccine_list = Utils.findRequiredViewAsType(source, R.id.srl_vaccine_list, "field 'srl_vaccine_list'", SmartRefreshLayout.class);
    target.rv_vaccine_list = Utils.findRequiredViewAsType(source, R.id.rv_vaccine_list, "field 'rv_vaccine_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineListActivity target = this.target;
    // unbind works only once: target is nulled before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_vaccine_list = null;
    target.srl_vaccine_list = null;
    target.rv_vaccine_list = null;
  }
}
