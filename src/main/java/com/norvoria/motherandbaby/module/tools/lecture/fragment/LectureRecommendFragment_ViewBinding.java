/*
 * Binds the views of the LectureRecommendFragment layout into the fragment's fields and sends four
 * clickable rows to its OnClick method, then undoes all of it in unbind. The constructor looks up
 * each view by id as a required view, so a missing id or a view of the wrong class fails at bind
 * time rather than later. It uses the description string in that failure's message. The four row
 * views are also kept in this class's own fields, because unbind needs them to detach the
 * listeners after the fragment's fields have been cleared. unbind may run only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LectureRecommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and null afterwards
   * marks the binding as cleared.
   */
  private LectureRecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this row.
   */
  private View viewMoreClassify;

  private View viewMoreTeacher;

  private View viewGuessLike;

  private View viewOtherListening;

  @UiThread
  public LectureRecommendFragment_ViewBinding(final LectureRecommendFragment target, View source) {
    this.target = target;

    // One local reused for each of the four clickable rows in turn; each value is copied into its
    // own field before the next lookup overwrites it.
    View view;
    target.srl_lecture_recommend = Utils.findRequiredViewAsType(source, R.id.srl_lecture_recommend, "field 'srl_lecture_recommend'", SmartRefreshLayout.class);
    target.sv_lecture_recommend = Utils.findRequiredViewAsType(source, R.id.sv_lecture_recommend, "field 'sv_lecture_recommend'", ObservableScrollView.class);
    target.bv_lecture_one_banner = Utils.findRequiredViewAsType(source, R.id.bv_lecture_one_banner, "field 'bv_lecture_one_banner'", BannerViewPager.class);
    target.bv_lecture_two_banner = Utils.findRequiredViewAsType(source, R.id.bv_lecture_two_banner, "field 'bv_lecture_two_banner'", BannerViewPager.class);
    target.nslv_guess_like = Utils.findRequiredViewAsType(source, R.id.nslv_guess_like, "field 'nslv_guess_like'", NoScrollListview.class);
    // This field is filled from the gvsv_horizontal_view id, not from an id that matches the field
    // name. Renaming that id in the layout means changing this line, not a gvsv_hot_lecture id.
    target.gvsv_hot_lecture = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_hot_lecture'", VerticalGridView.class);
    target.nsgv_lecture_classif = Utils.findRequiredViewAsType(source, R.id.nsgv_lecture_classif, "field 'nsgv_lecture_classif'", NoScrollGridView.class);
    target.ns_nutrition_consultant = Utils.findRequiredViewAsType(source, R.id.ns_nutrition_consultant, "field 'ns_nutrition_consultant'", NoScrollListview.class);
    target.nslv_lecture_course = Utils.findRequiredViewAsType(source, R.id.nslv_lecture_course, "field 'nslv_lecture_course'", NoScrollListview.class);
    target.nslv_other_listening = Utils.findRequiredViewAsType(source, R.id.nslv_other_listening, "field 'nslv_other_listening'", NoScrollListview.class);
    target.ll_guess_like_layout = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_layout, "field 'll_guess_like_layout'", LinearLayout.class);
    target.ll_hot_recommend_layout = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend_layout, "field 'll_hot_recommend_layout'", LinearLayout.class);
    target.ll_lecture_classif_layout = Utils.findRequiredViewAsType(source, R.id.ll_lecture_classif_layout, "field 'll_lecture_classif_layout'", LinearLayout.class);
    target.ll_famous_teacher_layout = Utils.findRequiredViewAsType(source, R.id.ll_famous_teacher_layout, "field 'll_famous_teacher_layout'", LinearLayout.class);
    target.ll_lecture_course_layout = Utils.findRequiredViewAsType(source, R.id.ll_lecture_course_layout, "field 'll_lecture_course_layout'", LinearLayout.class);
    target.ll_other_listening_layout = Utils.findRequiredViewAsType(source, R.id.ll_other_listening_layout, "field 'll_other_listening_layout'", LinearLayout.class);
    // The "method 'OnClick'" text appears only in the error raised when the layout has no
    // ll_more_classify view.
    view = Utils.findRequiredView(source, R.id.ll_more_classify, "method 'OnClick'");
    viewMoreClassify = view;
    // All four rows forward to the same target.OnClick, so the fragment must tell them apart by
    // the id of the view it receives. The debouncing listener suppresses rapid repeated clicks
    // before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the anonymous listener, not the
        // field, so this call still reaches the fragment until the listener is removed in unbind.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_teacher, "method 'OnClick'");
    viewMoreTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guess_like, "method 'OnClick'");
    viewGuessLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_listening, "method 'OnClick'");
    viewOtherListening = view;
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
    LectureRecommendFragment target = this.target;
    // A second unbind, or an unbind after the binding was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a later unbind call hits the check above while the local copy
    // is used for the cleanup below.
    this.target = null;

    target.srl_lecture_recommend = null;
    target.sv_lecture_recommend = null;
    target.bv_lecture_one_banner = null;
    target.bv_lecture_two_banner = null;
    target.nslv_guess_like = null;
    target.gvsv_hot_lecture = null;
    target.nsgv_lecture_classif = null;
    target.ns_nutrition_consultant = null;
    target.nslv_lecture_course = null;
    target.nslv_other_listening = null;
    target.ll_guess_like_layout = null;
    target.ll_hot_recommend_layout = null;
    target.ll_lecture_classif_layout = null;
    target.ll_famous_teacher_layout = null;
    target.ll_lecture_course_layout = null;
    target.ll_other_listening_layout = null;

    // The listeners captured the fragment, so detaching them drops the views' last path back to
    // it; each row field is then nulled as well.
    viewMoreClassify.setOnClickListener(null);
    viewMoreClassify = null;
    viewMoreTeacher.setOnClickListener(null);
    viewMoreTeacher = null;
    viewGuessLike.setOnClickListener(null);
    viewGuessLike = null;
    viewOtherListening.setOnClickListener(null);
    viewOtherListening = null;
  }
}
