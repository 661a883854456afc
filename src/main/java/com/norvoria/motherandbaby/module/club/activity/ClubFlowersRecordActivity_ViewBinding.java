/*
 * Binds the three views of ClubFlowersRecordActivity by id, with Butter Knife failing if a view is
 * absent or of another type, and nulls them again in unbind. No click handlers are bound here; the
 * activity installs its own listeners on these views. unbind may run only once, and a second call
 * throws because the target is already cleared.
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

public class ClubFlowersRecordActivity_ViewBinding implements Unbinder {
  private ClubFlowersRecordActivity target;

  @UiThread
  public ClubFlowersRecordActivity_ViewBinding(ClubFlowersRecordActivity target, View source) {
    this.target = target;

    target.ntb_club_flowers_record = Utils.findRequiredViewAsType(source, R.id.ntb_club_flowers_record, "field 'ntb_club_flowers_record'", NormalTitleBar.class);
    target.srf_club_flowers_record = Utils.findRequiredViewAsType(source, R.id.srf_club_flowers_record, "field 'srf_club_flowers_record'", SmartRefreshLayout.class);
    target.rv_club_flowers_record = Utils.findRequiredViewAsType(source, R.id.rv_club_flowers_record, "field 'rv_club_flowers_record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubFlowersRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above instead of nulling the fields
    // twice.
    this.target = null;

    target.ntb_club_flowers_record = null;
    target.srf_club_flowers_record = null;
    target.rv_club_flowers_record = null;
  }
}
