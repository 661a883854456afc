/*
 * Connects ClubEvaluateFragment to its layout. The constructor assigns the list container, list,
 * rating bar and rating label. For each of the three filter tabs it assigns the field and installs
 * a DebouncingOnClickListener that forwards to target.OnClick. The tab views are also kept in this
 * object, so unbind can remove their listeners after clearing the fragment's fields; a second
 * unbind throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

public class ClubEvaluateFragment_ViewBinding implements Unbinder {
  private ClubEvaluateFragment target;

  private View viewAllEvaluate;

  private View viewSlideEvaluate;

  private View viewLowEvaluate;

  @UiThread
  public ClubEvaluateFragment_ViewBinding(final ClubEvaluateFragment target, View source) {
    this.target = target;

    View view;
    target.ll_service_comment_list = Utils.findRequiredViewAsType(source, R.id.ll_service_comment_list, "field 'll_service_comment_list'", LinearLayout.class);
    target.nslv_service_comment_list = Utils.findRequiredViewAsType(source, R.id.nslv_service_comment_list, "field 'nslv_service_comment_list'", NoScrollListview.class);
    target.ev_club_evaluate = Utils.findRequiredViewAsType(source, R.id.ev_club_evaluate, "field 'ev_club_evaluate'", RatingBarView.class);
    target.tv_club_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_club_evaluate, "field 'tv_club_evaluate'", TextView.class);
    // findRequiredView fails when the id is absent, and castView then checks the type; the same
    // view is kept in viewAllEvaluate so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_all_evaluate, "field 'tv_all_evaluate' and method 'OnClick'");
    target.tv_all_evaluate = Utils.castView(view, R.id.tv_all_evaluate, "field 'tv_all_evaluate'", TextView.class);
    viewAllEvaluate = view;
    // All three tabs forward to the same OnClick, which switches on the view id, so the listeners
    // differ only in the view they are attached to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide_evaluate, "field 'tv_slide_evaluate' and method 'OnClick'");
    target.tv_slide_evaluate = Utils.castView(view, R.id.tv_slide_evaluate, "field 'tv_slide_evaluate'", TextView.class);
    viewSlideEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_evaluate, "field 'tv_low_evaluate' and method 'OnClick'");
    target.tv_low_evaluate = Utils.castView(view, R.id.tv_low_evaluate, "field 'tv_low_evaluate'", TextView.class);
    viewLowEvaluate = view;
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
    ClubEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_service_comment_list = null;
    target.nslv_service_comment_list = null;
    target.ev_club_evaluate = null;
    target.tv_club_evaluate = null;
    target.tv_all_evaluate = null;
    target.tv_slide_evaluate = null;
    target.tv_low_evaluate = null;

    // Listeners are cleared on the kept views because the fragment's fields were already set to
    // null above; without this, the tabs would still call into the fragment through target.
    viewAllEvaluate.setOnClickListener(null);
    viewAllEvaluate = null;
    viewSlideEvaluate.setOnClickListener(null);
    viewSlideEvaluate = null;
    viewLowEvaluate.setOnClickListener(null);
    viewLowEvaluate = null;
  }
}
