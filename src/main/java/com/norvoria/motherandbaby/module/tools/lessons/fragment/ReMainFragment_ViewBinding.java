/*
 * Binds the views of a ReMainFragment layout into the fragment's fields and connects two of them
 * to the fragment's OnClick method; unbind reverses all of it. The constructor looks up each view
 * by id under the source view, casts it to the field's type and stores it on the target. A missing
 * or wrongly typed view makes the lookup throw, and the message names the field. The two clickable
 * views are also kept in this object so that unbind can detach their listeners. unbind may run
 * only once; a second call throws.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ReMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ReMainFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the recommend layout.
   */
  private View recommendView;

  /**
   * Kept only so that unbind can remove the click listener from the learning-once text view.
   */
  private View learningOnceView;

  @UiThread
  public ReMainFragment_ViewBinding(final ReMainFragment target, View source) {
    this.target = target;

    View view;
    target.rl_user_info_layout = Utils.findRequiredViewAsType(source, R.id.rl_user_info_layout, "field 'rl_user_info_layout'", RelativeLayout.class);
    target.tv_user_portrait = Utils.findRequiredViewAsType(source, R.id.tv_user_portrait, "field 'tv_user_portrait'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_currency = Utils.findRequiredViewAsType(source, R.id.tv_user_currency, "field 'tv_user_currency'", TextView.class);
    target.tv_user_currency_title = Utils.findRequiredViewAsType(source, R.id.tv_user_currency_title, "field 'tv_user_currency_title'", TextView.class);
    target.tv_user_grade_pic = Utils.findRequiredViewAsType(source, R.id.tv_user_grade_pic, "field 'tv_user_grade_pic'", ImageView.class);
    target.img_lessons_pic = Utils.findRequiredViewAsType(source, R.id.img_lessons_pic, "field 'img_lessons_pic'", ImageView.class);
    target.tv_lessons_node = Utils.findRequiredViewAsType(source, R.id.tv_lessons_node, "field 'tv_lessons_node'", TextView.class);
    target.tv_lessons_title = Utils.findRequiredViewAsType(source, R.id.tv_lessons_title, "field 'tv_lessons_title'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_lessons_currency = Utils.findRequiredViewAsType(source, R.id.tv_lessons_currency, "field 'tv_lessons_currency'", TextView.class);
    target.tv_lessons_desc = Utils.findRequiredViewAsType(source, R.id.tv_lessons_desc, "field 'tv_lessons_desc'", TextView.class);
    // The view is first looked up as a plain View, so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_main_recommend, "field 'rl_main_recommend' and method 'OnClick'");
    target.rl_main_recommend = Utils.castView(view, R.id.rl_main_recommend, "field 'rl_main_recommend'", PercentRelativeLayout.class);
    recommendView = view;
    // The debouncing listener passes each click to target.OnClick along with the clicked view.
    // Both views share that one method, so OnClick receives the view and can tell the two apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_once, "field 'tv_learning_once' and method 'OnClick'");
    target.tv_learning_once = Utils.castView(view, R.id.tv_learning_once, "field 'tv_learning_once'", TextView.class);
    learningOnceView = view;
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
    ReMainFragment target = this.target;
    // Guards against a second unbind. The target is copied to a local and the field is cleared
    // before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_user_info_layout = null;
    target.tv_user_portrait = null;
    target.tv_user_name = null;
    target.tv_user_currency = null;
    target.tv_user_currency_title = null;
    target.tv_user_grade_pic = null;
    target.img_lessons_pic = null;
    target.tv_lessons_node = null;
    target.tv_lessons_title = null;
    target.tv_teacher_name = null;
    target.tv_lessons_currency = null;
    target.tv_lessons_desc = null;
    target.rl_main_recommend = null;
    target.tv_learning_once = null;

    // Removes the listeners because each anonymous listener captures the fragment, so this step
    // stops the views from holding on to it.
    recommendView.setOnClickListener(null);
    recommendView = null;
    learningOnceView.setOnClickListener(null);
    learningOnceView = null;
  }
}
