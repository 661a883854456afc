/*
 * Binds a lesson-details screen to its inflated layout using ButterKnife. The constructor looks up
 * each required view under the source view, casts it and stores it on the activity. It also
 * attaches a debouncing click listener to seven views, and every one of them calls the activity's
 * single OnClick method. The views that carry listeners are also kept in this object's own fields
 * so unbind can detach them later. Construction runs on the UI thread once the layout exists.
 * unbind may run only once; it nulls the activity's view fields and clears every listener set
 * here.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.HomeScrollView;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class LessonsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared first in unbind, which is
   * how a second unbind call is detected.
   */
  private LessonsDetailsActivity target;

  /**
   * Views that received click listeners are held here rather than read back from the activity.
   * Three of them (back, share, comment input) have no field on the activity, and unbind needs
   * each one to remove its listener.
   */
  private View lessonsCollectView;

  private View lecturerLessonsView;

  private View lessonsToggleView;

  private View currencyExchangeView;

  private View detailsBackView;

  private View shareView;

  private View commentInputView;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field or method, if the id is
   * missing under source. The typed variants also throw when the view is not of the expected
   * class, so a layout that drops or retypes one of these views stops binding here instead of
   * leaving a null field.
   */
  @UiThread
  public LessonsDetailsActivity_ViewBinding(final LessonsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also gets a field, before it
    // is stored in the matching listener field.
    View view;
    target.srl_lessons_details = Utils.findRequiredViewAsType(source, R.id.srl_lessons_details, "field 'srl_lessons_details'", SmartRefreshLayout.class);
    target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.tv_lessons_details_title, "field 'tv_details_title'", TextView.class);
    // Found as a plain View first so the same reference can be cast for the activity field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_lessons_collect, "field 'img_lessons_collect' and method 'OnClick'");
    target.img_lessons_collect = Utils.castView(view, R.id.img_lessons_collect, "field 'img_lessons_collect'", ImageView.class);
    lessonsCollectView = view;
    // DebouncingOnClickListener ignores a click that comes in before its reset has run on the main
    // thread, then forwards the view to OnClick. OnClick receives the clicked view, so the seven
    // sources can be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_lecturer_card = Utils.findRequiredViewAsType(source, R.id.img_lecturer_card, "field 'img_lecturer_card'", ImageView.class);
    target.tv_lessons_title = Utils.findRequiredViewAsType(source, R.id.tv_lessons_title, "field 'tv_lessons_title'", TextView.class);
    target.tv_lessons_count = Utils.findRequiredViewAsType(source, R.id.tv_lessons_count, "field 'tv_lessons_count'", TextView.class);
    target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
    target.ll_wonderful_lessons = Utils.findRequiredViewAsType(source, R.id.ll_wonderful_lessons, "field 'll_wonderful_lessons'", LinearLayout.class);
    target.nslv_wonderful_lessons = Utils.findRequiredViewAsType(source, R.id.nslv_wonderful_lessons, "field 'nslv_wonderful_lessons'", NoScrollListview.class);
    target.nswv_lessons = Utils.findRequiredViewAsType(source, R.id.nswv_lessons, "field 'nswv_lessons'", MyWebView.class);
    target.ll_lecturer_lessons_layout = Utils.findRequiredViewAsType(source, R.id.ll_lecturer_lessons_layout, "field 'll_lecturer_lessons_layout'", LinearLayout.class);
    target.tv_lecturer_lessons_title = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_lessons_title, "field 'tv_lecturer_lessons_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lecturer_lessons, "field 'tv_lecturer_lessons' and method 'OnClick'");
    target.tv_lecturer_lessons = Utils.castView(view, R.id.tv_lecturer_lessons, "field 'tv_lecturer_lessons'", TextView.class);
    lecturerLessonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nslv_lecturer_lessons = Utils.findRequiredViewAsType(source, R.id.nslv_lecturer_lessons, "field 'nslv_lecturer_lessons'", NoScrollListview.class);
    target.rv_lessons_comment = Utils.findRequiredViewAsType(source, R.id.rv_lessons_comment, "field 'rv_lessons_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_lessons_toggle, "field 'll_lessons_toggle' and method 'OnClick'");
    target.ll_lessons_toggle = Utils.castView(view, R.id.ll_lessons_toggle, "field 'll_lessons_toggle'", LinearLayout.class);
    lessonsToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_lessons_toggle = Utils.findRequiredViewAsType(source, R.id.tv_lessons_toggle, "field 'tv_lessons_toggle'", TextView.class);
    target.img_lessons_toggle = Utils.findRequiredViewAsType(source, R.id.img_lessons_toggle, "field 'img_lessons_toggle'", ImageView.class);
    target.tv_currency_exchange = Utils.findRequiredViewAsType(source, R.id.tv_currency_exchange, "field 'tv_currency_exchange'", TextView.class);
    target.rl_pop_lesson_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_lesson_play, "field 'rl_pop_lesson_play'", MyPopPalyerView.class);
    target.sv_lesson_detail = Utils.findRequiredViewAsType(source, R.id.sv_lesson_detail, "field 'sv_lesson_detail'", HomeScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency_exchange, "field 'll_currency_exchange' and method 'OnClick'");
    target.ll_currency_exchange = Utils.castView(view, R.id.ll_currency_exchange, "field 'll_currency_exchange'", LinearLayout.class);
    currencyExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_lessons_comment_layout = Utils.findRequiredViewAsType(source, R.id.ll_lessons_comment_layout, "field 'll_lessons_comment_layout'", LinearLayout.class);
    // Back, share and comment input only have a click handler. They are looked up without a cast
    // and never written to the activity.
    view = Utils.findRequiredView(source, R.id.img_lessons_details_back, "method 'OnClick'");
    detailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lessons_share, "method 'OnClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lessons_comment_input, "method 'OnClick'");
    commentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared before anything else.
   * The activity's view fields are nulled so it no longer holds the view tree. Then each stored
   * view has its listener removed, which also drops that listener's reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_lessons_details = null;
    target.tv_details_title = null;
    target.img_lessons_collect = null;
    target.img_lecturer_card = null;
    target.tv_lessons_title = null;
    target.tv_lessons_count = null;
    target.tv_follow_count = null;
    target.ll_wonderful_lessons = null;
    target.nslv_wonderful_lessons = null;
    target.nswv_lessons = null;
    target.ll_lecturer_lessons_layout = null;
    target.tv_lecturer_lessons_title = null;
    target.tv_lecturer_lessons = null;
    target.nslv_lecturer_lessons = null;
    target.rv_lessons_comment = null;
    target.ll_lessons_toggle = null;
    target.tv_lessons_toggle = null;
    target.img_lessons_toggle = null;
    target.tv_currency_exchange = null;
    target.rl_pop_lesson_play = null;
    target.sv_lesson_detail = null;
    target.ll_currency_exchange = null;
    target.ll_lessons_comment_layout = null;

    // All seven listener fields were assigned in the constructor, which either sets every one or
    // throws, so none is null on the first unbind.
    lessonsCollectView.setOnClickListener(null);
    lessonsCollectView = null;
    lecturerLessonsView.setOnClickListener(null);
    lecturerLessonsView = null;
    lessonsToggleView.setOnClickListener(null);
    lessonsToggleView = null;
    currencyExchangeView.setOnClickListener(null);
    currencyExchangeView = null;
    detailsBackView.setOnClickListener(null);
    detailsBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentInputView.setOnClickListener(null);
    commentInputView = null;
  }
}
