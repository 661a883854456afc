/*
 * Connects the report screen's views to the activity. The constructor looks up each view by id in
 * the given root and stores it in the matching activity field. It also attaches click handlers
 * that all forward to the activity's OnClick method. The retest and scenario texts are both fields
 * and click sources, while the seven date rows are clickable only. unbind may run once; it sets
 * every field the constructor filled back to null and detaches the listeners.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.bubbleseekbar.BubbleSeekBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PelvicTestReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; a null value marks the bindings as already cleared.
   */
  private PelvicTestReportActivity target;

  /**
   * Each clickable view is held here because the seven date rows have no activity field, so unbind
   * could not otherwise reach them to remove their listeners.
   */
  private View viewEnableScenario;

  private View viewRetestTest;

  private View viewPelvicDateOne;

  private View viewPelvicDateTwo;

  private View viewPelvicDateThree;

  private View viewPelvicDateFour;

  private View viewPelvicDateFive;

  private View viewPelvicDateSix;

  private View viewPelvicDateSeven;

  /**
   * Runs on the main thread with an inflated source. findRequiredViewAsType throws
   * IllegalStateException if an id is missing or the view is not of the requested class, so a
   * layout change that drops or retypes one of these ids fails here instead of leaving a null
   * field.
   */
  @UiThread
  public PelvicTestReportActivity_ViewBinding(PelvicTestReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves the field cast, the reference kept for
    // unbind and the listener.
    View view;
    target.ntb_pelvictext_report = Utils.findRequiredViewAsType(source, R.id.ntb_pelvictext_report, "field 'ntb_pelvictext_report'", NormalTitleBar.class);
    target.ll_pelvictest_report_root = Utils.findRequiredViewAsType(source, R.id.ll_pelvictest_report_root, "field 'll_pelvictest_report_root'", LinearLayout.class);
    target.img_member_pic = Utils.findRequiredViewAsType(source, R.id.img_member_pic, "field 'img_member_pic'", ImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_generate_time = Utils.findRequiredViewAsType(source, R.id.tv_generate_time, "field 'tv_generate_time'", TextView.class);
    target.tv_generate_fraction = Utils.findRequiredViewAsType(source, R.id.tv_generate_fraction, "field 'tv_generate_fraction'", TextView.class);
    target.srf_pelvictest_report = Utils.findRequiredViewAsType(source, R.id.srf_pelvictest_report, "field 'srf_pelvictest_report'", SmartRefreshLayout.class);
    target.tv_pelvic_one = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_one, "field 'tv_pelvic_one'", TextView.class);
    target.tv_pelvic_two = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_two, "field 'tv_pelvic_two'", TextView.class);
    target.tv_pelvic_three = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_three, "field 'tv_pelvic_three'", TextView.class);
    target.tv_pelvic_four = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_four, "field 'tv_pelvic_four'", TextView.class);
    target.tv_pelvic_five = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_five, "field 'tv_pelvic_five'", TextView.class);
    target.tv_pelvic_six = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_six, "field 'tv_pelvic_six'", TextView.class);
    target.tv_pelvic_seven = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_seven, "field 'tv_pelvic_seven'", TextView.class);
    target.tv_pelvic_date_one = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_one, "field 'tv_pelvic_date_one'", TextView.class);
    target.tv_pelvic_date_two = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_two, "field 'tv_pelvic_date_two'", TextView.class);
    target.tv_pelvic_date_three = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_three, "field 'tv_pelvic_date_three'", TextView.class);
    target.tv_pelvic_date_four = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_four, "field 'tv_pelvic_date_four'", TextView.class);
    target.tv_pelvic_date_five = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_five, "field 'tv_pelvic_date_five'", TextView.class);
    target.tv_pelvic_date_six = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_six, "field 'tv_pelvic_date_six'", TextView.class);
    target.tv_pelvic_date_seven = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_date_seven, "field 'tv_pelvic_date_seven'", TextView.class);
    target.nolv_test_interpreta = Utils.findRequiredViewAsType(source, R.id.nolv_test_interpreta, "field 'nolv_test_interpreta'", NoScrollListview.class);
    target.bsk_pelvictext_report = Utils.findRequiredViewAsType(source, R.id.bsk_pelvictext_report, "field 'bsk_pelvictext_report'", BubbleSeekBar.class);
    target.tv_pelvic_report_day = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_report_day, "field 'tv_pelvic_report_day'", TextView.class);
    target.tv_pelvic_report_name = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_report_name, "field 'tv_pelvic_report_name'", TextView.class);
    // Found as a plain View first because it is needed twice: cast into the activity field and
    // kept untyped in viewRetestTest for unbind.
    view = Utils.findRequiredView(source, R.id.tv_retest_test, "field 'tv_retest_test' and method 'OnClick'");
    target.tv_retest_test = Utils.castView(view, R.id.tv_retest_test, "field 'tv_retest_test'", TextView.class);
    viewRetestTest = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread. Every handler passes the clicked view itself, so OnClick
    // has to tell the nine sources apart from that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enable_scenario, "field 'tv_enable_scenario' and method 'OnClick'");
    target.tv_enable_scenario = Utils.castView(view, R.id.tv_enable_scenario, "field 'tv_enable_scenario'", TextView.class);
    viewEnableScenario = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The date rows are looked up only to receive clicks; no activity field is assigned, so the
    // reference stored here is the only one this binder keeps.
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_one, "method 'OnClick'");
    viewPelvicDateOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_two, "method 'OnClick'");
    viewPelvicDateTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_three, "method 'OnClick'");
    viewPelvicDateThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_four, "method 'OnClick'");
    viewPelvicDateFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_five, "method 'OnClick'");
    viewPelvicDateFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_six, "method 'OnClick'");
    viewPelvicDateSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pelvic_date_seven, "method 'OnClick'");
    viewPelvicDateSeven = view;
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
    PelvicTestReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call finds null and throws instead of working on
    // an activity whose bindings are gone.
    this.target = null;

    // After this block the activity's view fields no longer keep the views reachable, and code
    // that reads them after unbind sees null.
    target.ntb_pelvictext_report = null;
    target.ll_pelvictest_report_root = null;
    target.img_member_pic = null;
    target.tv_member_name = null;
    target.tv_generate_time = null;
    target.tv_generate_fraction = null;
    target.srf_pelvictest_report = null;
    target.tv_pelvic_one = null;
    target.tv_pelvic_two = null;
    target.tv_pelvic_three = null;
    target.tv_pelvic_four = null;
    target.tv_pelvic_five = null;
    target.tv_pelvic_six = null;
    target.tv_pelvic_seven = null;
    target.tv_pelvic_date_one = null;
    target.tv_pelvic_date_two = null;
    target.tv_pelvic_date_three = null;
    target.tv_pelvic_date_four = null;
    target.tv_pelvic_date_five = null;
    target.tv_pelvic_date_six = null;
    target.tv_pelvic_date_seven = null;
    target.nolv_test_interpreta = null;
    target.bsk_pelvictext_report = null;
    target.tv_pelvic_report_day = null;
    target.tv_pelvic_report_name = null;
    target.tv_retest_test = null;
    target.tv_enable_scenario = null;

    // Each listener captures the activity, so removing it drops that reference from the view.
    // These fields were all set by the constructor, so they are non-null during the single allowed
    // call.
    viewRetestTest.setOnClickListener(null);
    viewRetestTest = null;
    viewEnableScenario.setOnClickListener(null);
    viewEnableScenario = null;
    viewPelvicDateOne.setOnClickListener(null);
    viewPelvicDateOne = null;
    viewPelvicDateTwo.setOnClickListener(null);
    viewPelvicDateTwo = null;
    viewPelvicDateThree.setOnClickListener(null);
    viewPelvicDateThree = null;
    viewPelvicDateFour.setOnClickListener(null);
    viewPelvicDateFour = null;
    viewPelvicDateFive.setOnClickListener(null);
    viewPelvicDateFive = null;
    viewPelvicDateSix.setOnClickListener(null);
    viewPelvicDateSix = null;
    viewPelvicDateSeven.setOnClickListener(null);
    viewPelvicDateSeven = null;
  }
}
