/*
 * Fills the three view fields of ClubConsultProcessActivity by resource id and clears them again
 * on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws when the
 * view is missing from the layout or has another type; the quoted field name is used in that error
 * message.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubConsultProcessActivity_ViewBinding implements Unbinder {
  private ClubConsultProcessActivity target;

  @UiThread
  public ClubConsultProcessActivity_ViewBinding(ClubConsultProcessActivity target, View source) {
    this.target = target;

    target.ntb_club_consult_process = Utils.findRequiredViewAsType(source, R.id.ntb_club_consult_process, "field 'ntb_club_consult_process'", NormalTitleBar.class);
    target.srf_club_consult_process = Utils.findRequiredViewAsType(source, R.id.srf_club_consult_process, "field 'srf_club_consult_process'", SmartRefreshLayout.class);
    target.rv_club_consult_process = Utils.findRequiredViewAsType(source, R.id.rv_club_consult_process, "field 'rv_club_consult_process'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubConsultProcessActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_consult_process = null;
    target.srf_club_consult_process = null;
    target.rv_club_consult_process = null;
  }
}
