/*
 * Binds the pelvic exercise screen's views to the activity's fields and wires six of those views
 * to the activity's single onClick handler. The constructor looks up each view by id in the
 * inflated source view and fills the matching target field. Views that also get a click listener
 * are kept in private fields here. unbind() uses those fields later to detach the listeners.
 * Construction must come first, and unbind() can then run only once.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PelvicExerciseActivity_ViewBinding implements Unbinder {
  private PelvicExerciseActivity target;

  /**
   * Each of these six fields holds a view whose click listener this binding installed. unbind()
   * uses them to remove the listeners, and five of the six are also stored on the target.
   */
  private View viewPelvicLevelMore;

  private View viewTestPelvicLevel;

  private View viewMuscleArrowBack;

  private View viewExercisePlay;

  private View viewExerciseInfo;

  private View viewRelateDataMore;

  /**
   * Runs on the UI thread. It fills every target field before returning, so the activity can use
   * them right after binding. If any id is missing, the lookup throws and no later fields or
   * listeners are set.
   */
  @UiThread
  public PelvicExerciseActivity_ViewBinding(final PelvicExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is not in the layout or the view is not of the
    // given class. The quoted description names the field in the resulting error message.
    target.srf_pelvic_exercise = Utils.findRequiredViewAsType(source, R.id.srf_pelvic_exercise, "field 'srf_pelvic_exercise'", SmartRefreshLayout.class);
    target.sv_pelvic_exercise = Utils.findRequiredViewAsType(source, R.id.sv_pelvic_exercise, "field 'sv_pelvic_exercise'", ScrollView.class);
    target.img_pelvic_exercise_ablum = Utils.findRequiredViewAsType(source, R.id.img_pelvic_exercise_ablum, "field 'img_pelvic_exercise_ablum'", ImageView.class);
    target.tv_pelvic_exercise_title = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_exercise_title, "field 'tv_pelvic_exercise_title'", TextView.class);
    target.tv_pelvic_exercise_info = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_exercise_info, "field 'tv_pelvic_exercise_info'", TextView.class);
    target.nsgv_action_pelvic_join = Utils.findRequiredViewAsType(source, R.id.nsgv_action_pelvic_join, "field 'nsgv_action_pelvic_join'", NoScrollGridView.class);
    target.tv_action_pelvic_join_num = Utils.findRequiredViewAsType(source, R.id.tv_action_pelvic_join_num, "field 'tv_action_pelvic_join_num'", TextView.class);
    target.tv_pelvic_level_num = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_level_num, "field 'tv_pelvic_level_num'", TextView.class);
    target.nslv_pelvic_level_data = Utils.findRequiredViewAsType(source, R.id.nslv_pelvic_level_data, "field 'nslv_pelvic_level_data'", NoScrollListview.class);
    // Views that are both a field and a click target are found once as a plain View, then cast for
    // the field. The same reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_pelvic_level_more, "field 'tv_pelvic_level_more' and method 'onClick'");
    target.tv_pelvic_level_more = Utils.castView(view, R.id.tv_pelvic_level_more, "field 'tv_pelvic_level_more'", TextView.class);
    viewPelvicLevelMore = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick(v). The activity tells the sources apart
        // through the passed view, for example by its id.
        target.onClick(v);
      }
    });
    target.gvsv_horizontal_view = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_horizontal_view'", VerticalGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_pelvic_level, "field 'tv_test_pelvic_level' and method 'onClick'");
    target.tv_test_pelvic_level = Utils.castView(view, R.id.tv_test_pelvic_level, "field 'tv_test_pelvic_level'", TextView.class);
    viewTestPelvicLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_pelvic_join_data = Utils.findRequiredViewAsType(source, R.id.ll_pelvic_join_data, "field 'll_pelvic_join_data'", LinearLayout.class);
    target.tv_today_pelvic_count = Utils.findRequiredViewAsType(source, R.id.tv_today_pelvic_count, "field 'tv_today_pelvic_count'", TextView.class);
    target.tv_week_pelvic_count = Utils.findRequiredViewAsType(source, R.id.tv_week_pelvic_count, "field 'tv_week_pelvic_count'", TextView.class);
    target.tv_total_pelvic_count = Utils.findRequiredViewAsType(source, R.id.tv_total_pelvic_count, "field 'tv_total_pelvic_count'", TextView.class);
    target.rl_pelvic_exercise_title = Utils.findRequiredViewAsType(source, R.id.rl_pelvic_exercise_title, "field 'rl_pelvic_exercise_title'", RelativeLayout.class);
    target.tv_muscle_title = Utils.findRequiredViewAsType(source, R.id.tv_muscle_title, "field 'tv_muscle_title'", TextView.class);
    target.ll_pelvic_relate_root = Utils.findRequiredViewAsType(source, R.id.ll_pelvic_relate_root, "field 'll_pelvic_relate_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pelvic_exercise_play, "field 'img_pelvic_exercise_play' and method 'onClick'");
    target.img_pelvic_exercise_play = Utils.castView(view, R.id.img_pelvic_exercise_play, "field 'img_pelvic_exercise_play'", ImageView.class);
    viewExercisePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_pelvic_exercise_info, img_muscle_arrow_back and tv_pelvic_relate_data_more have no target
    // field. Their views are referenced only here, so their listeners can be cleared in unbind().
    view = Utils.findRequiredView(source, R.id.rl_pelvic_exercise_info, "method 'onClick'");
    viewExerciseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_muscle_arrow_back, "method 'onClick'");
    viewMuscleArrowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pelvic_relate_data_more, "method 'onClick'");
    viewRelateDataMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases all references in both directions. Target fields are nulled and every installed
   * listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    PelvicExerciseActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srf_pelvic_exercise = null;
    target.sv_pelvic_exercise = null;
    target.img_pelvic_exercise_ablum = null;
    target.tv_pelvic_exercise_title = null;
    target.tv_pelvic_exercise_info = null;
    target.nsgv_action_pelvic_join = null;
    target.tv_action_pelvic_join_num = null;
    target.tv_pelvic_level_num = null;
    target.nslv_pelvic_level_data = null;
    target.tv_pelvic_level_more = null;
    target.gvsv_horizontal_view = null;
    target.tv_test_pelvic_level = null;
    target.ll_pelvic_join_data = null;
    target.tv_today_pelvic_count = null;
    target.tv_week_pelvic_count = null;
    target.tv_total_pelvic_count = null;
    target.rl_pelvic_exercise_title = null;
    target.tv_muscle_title = null;
    target.ll_pelvic_relate_root = null;
    target.img_pelvic_exercise_play = null;

    // Each anonymous listener captured the activity through the final target parameter. Removing
    // the listeners stops the views from keeping the activity reachable after unbinding.
    viewPelvicLevelMore.setOnClickListener(null);
    viewPelvicLevelMore = null;
    viewTestPelvicLevel.setOnClickListener(null);
    viewTestPelvicLevel = null;
    viewExercisePlay.setOnClickListener(null);
    viewExercisePlay = null;
    viewExerciseInfo.setOnClickListener(null);
    viewExerciseInfo = null;
    viewMuscleArrowBack.setOnClickListener(null);
    viewMuscleArrowBack = null;
    viewRelateDataMore.setOnClickListener(null);
    viewRelateDataMore = null;
  }
}
