/*
 * Binds the lessons home screen's views with ButterKnife. The constructor stores the pager, two
 * tab labels, the indicator and the guide pager on the activity, and puts a debouncing click
 * listener on five views, all calling the activity's OnClick. unbind is allowed once; it nulls
 * those fields and removes each listener.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class LessonsMainActivity_ViewBinding implements Unbinder {
  private LessonsMainActivity target;

  /**
   * Kept so unbind can clear their listeners. Back, personal and search exist only here, since the
   * activity has no fields for them.
   */
  private View tvAllLessonsView;

  private View tvRecommendLessonsView;

  private View backView;

  private View personalView;

  private View searchView;

  @UiThread
  public LessonsMainActivity_ViewBinding(final LessonsMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp_lessons_data = Utils.findRequiredViewAsType(source, R.id.vp_lessons_data, "field 'vp_lessons_data'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all_lessons, "field 'tv_all_lessons' and method 'OnClick'");
    target.tv_all_lessons = Utils.castView(view, R.id.tv_all_lessons, "field 'tv_all_lessons'", TextView.class);
    tvAllLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_lessons, "field 'tv_recommend_lessons' and method 'OnClick'");
    target.tv_recommend_lessons = Utils.castView(view, R.id.tv_recommend_lessons, "field 'tv_recommend_lessons'", TextView.class);
    tvRecommendLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Looked up without a type check, since the activity field is a plain View.
    target.v_tab_indicator = Utils.findRequiredView(source, R.id.v_tab_indicator, "field 'v_tab_indicator'");
    target.nsvp_guideView = Utils.findRequiredViewAsType(source, R.id.nsvp_guideView, "field 'nsvp_guideView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_lessons_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lessons_personal, "method 'OnClick'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lessons_search, "method 'OnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * A second call throws because the first call already set target to null. Listener removal comes
   * after the activity fields are nulled and uses the views stored by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_lessons_data = null;
    target.tv_all_lessons = null;
    target.tv_recommend_lessons = null;
    target.v_tab_indicator = null;
    target.nsvp_guideView = null;

    tvAllLessonsView.setOnClickListener(null);
    tvAllLessonsView = null;
    tvRecommendLessonsView.setOnClickListener(null);
    tvRecommendLessonsView = null;
    backView.setOnClickListener(null);
    backView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
