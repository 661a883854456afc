/*
 * Connects ClubActionDetailsActivity to its inflated layout. The constructor looks up each
 * required view under the given source view, casts it to the field's declared type and stores it
 * in the activity. It also sends clicks on the sign-up row to the activity's OnClick method.
 * unbind reverses this by nulling every field and detaching the click listener, and it can run
 * only once per binding.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubActionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in here. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ClubActionDetailsActivity target;

  /**
   * The sign-up row, kept only so unbind can remove the click listener installed on it. The
   * activity has no matching field for this view.
   */
  private View viewActionSignUp;

  @UiThread
  public ClubActionDetailsActivity_ViewBinding(final ClubActionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the layout has no view with that id or the view
    // is not of the requested class. The quoted text names the field in that error message.
    target.ntb_club_action_details = Utils.findRequiredViewAsType(source, R.id.ntb_club_action_details, "field 'ntb_club_action_details'", NormalTitleBar.class);
    target.srl_club_action_details = Utils.findRequiredViewAsType(source, R.id.srl_club_action_details, "field 'srl_club_action_details'", SmartRefreshLayout.class);
    target.bv_club_action_banner = Utils.findRequiredViewAsType(source, R.id.bv_club_action_banner, "field 'bv_club_action_banner'", ImageView.class);
    target.tv_club_action_name = Utils.findRequiredViewAsType(source, R.id.tv_club_action_name, "field 'tv_club_action_name'", TextView.class);
    target.tv_club_action_time = Utils.findRequiredViewAsType(source, R.id.tv_club_action_time, "field 'tv_club_action_time'", TextView.class);
    target.tv_club_action_place = Utils.findRequiredViewAsType(source, R.id.tv_club_action_place, "field 'tv_club_action_place'", TextView.class);
    target.map_club_action_location = Utils.findRequiredViewAsType(source, R.id.map_club_action_location, "field 'map_club_action_location'", MapView.class);
    target.ll_join_action_data = Utils.findRequiredViewAsType(source, R.id.ll_join_action_data, "field 'll_join_action_data'", LinearLayout.class);
    target.tv_join_action_num = Utils.findRequiredViewAsType(source, R.id.tv_join_action_num, "field 'tv_join_action_num'", TextView.class);
    target.nsgv_join_action = Utils.findRequiredViewAsType(source, R.id.nsgv_join_action, "field 'nsgv_join_action'", NoScrollGridView.class);
    target.tv_club_action_rules = Utils.findRequiredViewAsType(source, R.id.tv_club_action_rules, "field 'tv_club_action_rules'", TextView.class);
    target.tv_club_action_organizer = Utils.findRequiredViewAsType(source, R.id.tv_club_action_organizer, "field 'tv_club_action_organizer'", TextView.class);
    target.nsgv_img_introduce = Utils.findRequiredViewAsType(source, R.id.nsgv_img_introduce, "field 'nsgv_img_introduce'", NoScrollGridView.class);
    target.tv_action_create_time = Utils.findRequiredViewAsType(source, R.id.tv_action_create_time, "field 'tv_action_create_time'", TextView.class);
    target.tv_action_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_action_sign_up, "field 'tv_action_sign_up'", TextView.class);
    // The row is not stored on the activity; only its clicks are forwarded. The debouncing
    // listener drops rapid repeat clicks before it calls OnClick.
    view = Utils.findRequiredView(source, R.id.rl_action_sign_up, "method 'OnClick'");
    viewActionSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind sees null
    // and throws instead of clearing twice.
    ClubActionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_action_details = null;
    target.srl_club_action_details = null;
    target.bv_club_action_banner = null;
    target.tv_club_action_name = null;
    target.tv_club_action_time = null;
    target.tv_club_action_place = null;
    target.map_club_action_location = null;
    target.ll_join_action_data = null;
    target.tv_join_action_num = null;
    target.nsgv_join_action = null;
    target.tv_club_action_rules = null;
    target.tv_club_action_organizer = null;
    target.nsgv_img_introduce = null;
    target.tv_action_create_time = null;
    target.tv_action_sign_up = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    viewActionSignUp.setOnClickListener(null);
    viewActionSignUp = null;
  }
}
