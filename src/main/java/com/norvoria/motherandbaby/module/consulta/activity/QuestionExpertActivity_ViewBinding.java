/*
 * Connects QuestionExpertActivity's fields to views by id and routes clicks on four views to its
 * OnClick method. The constructor looks up each view, failing if it is missing or of the wrong
 * type, and keeps the clickable views so their listeners can be removed later. unbind reverses
 * this by nulling the activity's fields and clearing the listeners, and it can run only once.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class QuestionExpertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private QuestionExpertActivity target;

  /**
   * These four references exist only so unbind can detach their click listeners.
   */
  private View viewPayWx;

  private View viewPayZfb;

  private View viewAskQuestions;

  private View viewSpeechProblem;

  @UiThread
  public QuestionExpertActivity_ViewBinding(final QuestionExpertActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_question_closely = Utils.findRequiredViewAsType(source, R.id.ntb_question_closely, "field 'ntb_question_closely'", NormalTitleBar.class);
    target.img_expert_details_portrait = Utils.findRequiredViewAsType(source, R.id.img_expert_details_portrait, "field 'img_expert_details_portrait'", ImageView.class);
    target.tv_expert_details_name = Utils.findRequiredViewAsType(source, R.id.tv_expert_details_name, "field 'tv_expert_details_name'", TextView.class);
    target.tv_expert_dep = Utils.findRequiredViewAsType(source, R.id.tv_expert_dep, "field 'tv_expert_dep'", TextView.class);
    target.tv_expert_title = Utils.findRequiredViewAsType(source, R.id.tv_expert_title, "field 'tv_expert_title'", TextView.class);
    target.tv_expert_hosipital = Utils.findRequiredViewAsType(source, R.id.tv_expert_hosipital, "field 'tv_expert_hosipital'", TextView.class);
    target.tv_expert_description = Utils.findRequiredViewAsType(source, R.id.tv_expert_description, "field 'tv_expert_description'", TextView.class);
    target.et_questions_content = Utils.findRequiredViewAsType(source, R.id.et_questions_content, "field 'et_questions_content'", EditText.class);
    target.tv_can_also_input = Utils.findRequiredViewAsType(source, R.id.tv_can_also_input, "field 'tv_can_also_input'", TextView.class);
    target.sv_question_data = Utils.findRequiredViewAsType(source, R.id.sv_question_data, "field 'sv_question_data'", ScrollView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", NoScrollGridView.class);
    target.ll_pay_mode_layout = Utils.findRequiredViewAsType(source, R.id.ll_pay_mode_layout, "field 'll_pay_mode_layout'", LinearLayout.class);
    // Looked up as a plain view first because it serves as both a field and a click source; the
    // description string appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_pay_wx_pro, "field 'll_pay_wx_pro' and method 'OnClick'");
    target.ll_pay_wx_pro = Utils.castView(view, R.id.ll_pay_wx_pro, "field 'll_pay_wx_pro'", LinearLayout.class);
    viewPayWx = view;
    // ButterKnife's debouncing listener forwards the click to OnClick, which throttles again by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb_pro, "field 'll_pay_zfb_pro' and method 'OnClick'");
    target.ll_pay_zfb_pro = Utils.castView(view, R.id.ll_pay_zfb_pro, "field 'll_pay_zfb_pro'", LinearLayout.class);
    viewPayZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_questions_im, "field 'tv_ask_questions_im' and method 'OnClick'");
    target.tv_ask_questions_im = Utils.castView(view, R.id.tv_ask_questions_im, "field 'tv_ask_questions_im'", TextView.class);
    viewAskQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_speech_problem, "method 'OnClick'");
    viewSpeechProblem = view;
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
    QuestionExpertActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_question_closely = null;
    target.img_expert_details_portrait = null;
    target.tv_expert_details_name = null;
    target.tv_expert_dep = null;
    target.tv_expert_title = null;
    target.tv_expert_hosipital = null;
    target.tv_expert_description = null;
    target.et_questions_content = null;
    target.tv_can_also_input = null;
    target.sv_question_data = null;
    target.gv_photo = null;
    target.ll_pay_mode_layout = null;
    target.ll_pay_wx_pro = null;
    target.ll_pay_zfb_pro = null;
    target.tv_ask_questions_im = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    viewPayWx.setOnClickListener(null);
    viewPayWx = null;
    viewPayZfb.setOnClickListener(null);
    viewPayZfb = null;
    viewAskQuestions.setOnClickListener(null);
    viewAskQuestions = null;
    viewSpeechProblem.setOnClickListener(null);
    viewSpeechProblem = null;
  }
}
