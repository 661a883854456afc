/*
 * Finds BabyGrowthActivity's title bar, container, tab strip, pager and pop-up player by id in the
 * given root and stores them in its annotated fields, throwing if a view is missing or of the
 * wrong type. unbind clears the target first, so a second call throws, then nulls all five fields.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class BabyGrowthActivity_ViewBinding implements Unbinder {
  private BabyGrowthActivity target;

  @UiThread
  public BabyGrowthActivity_ViewBinding(BabyGrowthActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing or mistyped id points
    // straight to the field it was meant for.
    target.ntb_baby_growth = Utils.findRequiredViewAsType(source, R.id.ntb_baby_growth, "field 'ntb_baby_growth'", NormalTitleBar.class);
    target.ll_baby_growth = Utils.findRequiredViewAsType(source, R.id.ll_baby_growth, "field 'll_baby_growth'", LinearLayout.class);
    target.tab_baby_growth_title = Utils.findRequiredViewAsType(source, R.id.tab_baby_growth_title, "field 'tab_baby_growth_title'", SlidingTabLayout.class);
    target.vp_baby_growth = Utils.findRequiredViewAsType(source, R.id.vp_baby_growth, "field 'vp_baby_growth'", ViewPager.class);
    target.rl_pop_player_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_player_play, "field 'rl_pop_player_play'", MyPopPalyerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyGrowthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_baby_growth = null;
    target.ll_baby_growth = null;
    target.tab_baby_growth_title = null;
    target.vp_baby_growth = null;
    target.rl_pop_player_play = null;
  }
}
