/*
 * Binds LessonsPersonalActivity's annotated fields to views found in the source view and routes
 * the back and expenses clicks to its OnClick method. The constructor looks up each view by id,
 * checks its type and assigns it. unbind later reverses every assignment and detaches both click
 * listeners. The binding keeps a reference to the activity until unbind, and unbind may run only
 * once.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class LessonsPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private LessonsPersonalActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view; expensesDuringView below
   * serves the same purpose for the expenses entry.
   */
  private View backView;

  private View expensesDuringView;

  @UiThread
  public LessonsPersonalActivity_ViewBinding(final LessonsPersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.srl_lessons_personal = Utils.findRequiredViewAsType(source, R.id.srl_lessons_personal, "field 'srl_lessons_personal'", RefreshLayout.class);
    target.tab_lessons_layout = Utils.findRequiredViewAsType(source, R.id.tab_lessons_layout, "field 'tab_lessons_layout'", SlidingTabLayout.class);
    target.vp_lessons_personal = Utils.findRequiredViewAsType(source, R.id.vp_lessons_personal, "field 'vp_lessons_personal'", ViewPager.class);
    target.rl_lesson_period = Utils.findRequiredViewAsType(source, R.id.rl_lesson_period, "field 'rl_lesson_period'", RelativeLayout.class);
    target.rl_personal_title = Utils.findRequiredViewAsType(source, R.id.rl_personal_title, "field 'rl_personal_title'", RelativeLayout.class);
    target.tv_current_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_grade, "field 'tv_current_grade'", TextView.class);
    target.tv_current_next_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_next_grade, "field 'tv_current_next_grade'", TextView.class);
    target.tv_vip_grade_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade_name, "field 'tv_vip_grade_name'", TextView.class);
    target.tv_lesson_currency = Utils.findRequiredViewAsType(source, R.id.tv_lesson_currency, "field 'tv_lesson_currency'", TextView.class);
    target.bar_lessons_grade = Utils.findRequiredViewAsType(source, R.id.bar_lessons_grade, "field 'bar_lessons_grade'", SeekBar.class);
    target.img_badge_vip = Utils.findRequiredViewAsType(source, R.id.img_badge_vip, "field 'img_badge_vip'", ImageView.class);
    target.rl_grade_seek_layout = Utils.findRequiredViewAsType(source, R.id.rl_grade_seek_layout, "field 'rl_grade_seek_layout'", RelativeLayout.class);
    target.tv_current_expe = Utils.findRequiredViewAsType(source, R.id.tv_current_expe, "field 'tv_current_expe'", TextView.class);
    target.tv_min_amount = Utils.findRequiredViewAsType(source, R.id.tv_min_amount, "field 'tv_min_amount'", TextView.class);
    target.tv_max_amount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'tv_max_amount'", TextView.class);
    // The local variable is reused for each clickable view, and its value is saved in a field
    // before being reassigned.
    view = Utils.findRequiredView(source, R.id.img_lessons_personal_back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener passes only the first of several near-simultaneous clicks to
    // doClick, which hands the view to OnClick; OnClick then applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenses_during, "method 'OnClick'");
    expensesDuringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonsPersonalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.srl_lessons_personal = null;
    target.tab_lessons_layout = null;
    target.vp_lessons_personal = null;
    target.rl_lesson_period = null;
    target.rl_personal_title = null;
    target.tv_current_grade = null;
    target.tv_current_next_grade = null;
    target.tv_vip_grade_name = null;
    target.tv_lesson_currency = null;
    target.bar_lessons_grade = null;
    target.img_badge_vip = null;
    target.rl_grade_seek_layout = null;
    target.tv_current_expe = null;
    target.tv_min_amount = null;
    target.tv_max_amount = null;

    // Listeners are detached so the views no longer hold anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    expensesDuringView.setOnClickListener(null);
    expensesDuringView = null;
  }
}
