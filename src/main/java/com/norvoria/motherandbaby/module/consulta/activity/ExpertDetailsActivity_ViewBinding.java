/*
 * Connects ExpertDetailsActivity's fields to views in the given layout root and routes taps on the
 * ask button to the activity's OnClick. The constructor finds each view by id and casts it;
 * Butterknife's required lookups throw if an id is missing or the view has the wrong type. unbind
 * undoes all of this: it nulls every field and removes the button's listener, and it can succeed
 * only once.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  private ExpertDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View questionsExpertView;

  @UiThread
  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_expert_details = Utils.findRequiredViewAsType(source, R.id.ntb_expert_details, "field 'ntb_expert_details'", NormalTitleBar.class);
    // Fetched once and used both as the field and as the click source; the description names the
    // field and the method, so a lookup error mentions both.
    view = Utils.findRequiredView(source, R.id.tv_questions_expert, "field 'tv_questions_expert' and method 'OnClick'");
    target.tv_questions_expert = Utils.castView(view, R.id.tv_questions_expert, "field 'tv_questions_expert'", TextView.class);
    questionsExpertView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to OnClick, which
    // then applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.srl_expert_details = Utils.findRequiredViewAsType(source, R.id.srl_expert_details, "field 'srl_expert_details'", SmartRefreshLayout.class);
    target.img_expert_portrait = Utils.findRequiredViewAsType(source, R.id.img_expert_portrait, "field 'img_expert_portrait'", ImageView.class);
    target.tv_expert_name = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tv_expert_name'", TextView.class);
    target.tv_expert_describe = Utils.findRequiredViewAsType(source, R.id.tv_expert_describe, "field 'tv_expert_describe'", TextView.class);
    target.tv_expert_hospital = Utils.findRequiredViewAsType(source, R.id.tv_expert_hospital, "field 'tv_expert_hospital'", TextView.class);
    target.tv_expert_introduc = Utils.findRequiredViewAsType(source, R.id.tv_expert_introduc, "field 'tv_expert_introduc'", TextView.class);
    target.rl_question_answer_title = Utils.findRequiredViewAsType(source, R.id.rl_question_answer_title, "field 'rl_question_answer_title'", RelativeLayout.class);
    target.nolv_question_answer = Utils.findRequiredViewAsType(source, R.id.nolv_question_answer, "field 'nolv_question_answer'", NoScrollListview.class);
    target.rl_questions_expert = Utils.findRequiredViewAsType(source, R.id.rl_questions_expert, "field 'rl_questions_expert'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing an already released target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call hit the check above.
    this.target = null;

    target.ntb_expert_details = null;
    target.tv_questions_expert = null;
    target.srl_expert_details = null;
    target.img_expert_portrait = null;
    target.tv_expert_name = null;
    target.tv_expert_describe = null;
    target.tv_expert_hospital = null;
    target.tv_expert_introduc = null;
    target.rl_question_answer_title = null;
    target.nolv_question_answer = null;
    target.rl_questions_expert = null;

    // The anonymous listener captures the activity, so removing it keeps the view from holding on
    // to the activity.
    questionsExpertView.setOnClickListener(null);
    questionsExpertView = null;
  }
}
