/*
 * Binds LessonsCommentActivity to its layout. The title bar, reply list and refresh layout are
 * looked up and cast into the activity's fields. The comment entry view gets a debounced listener
 * that calls OnClick. That entry view has no activity field, so it is held here only so unbind can
 * detach its listener.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LessonsCommentActivity_ViewBinding implements Unbinder {
  private LessonsCommentActivity target;

  /**
   * Held only for unbind. It is the one view this class must reach after the activity's fields are
   * cleared.
   */
  private View viewLessonsComment;

  @UiThread
  public LessonsCommentActivity_ViewBinding(final LessonsCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_lessons_comment = Utils.findRequiredViewAsType(source, R.id.ntb_lessons_comment, "field 'ntb_lessons_comment'", NormalTitleBar.class);
    target.rv_lessons_replies_list = Utils.findRequiredViewAsType(source, R.id.rv_lessons_replies_list, "field 'rv_lessons_replies_list'", RecyclerView.class);
    target.brl_lessons_replies_list = Utils.findRequiredViewAsType(source, R.id.brl_lessons_replies_list, "field 'brl_lessons_replies_list'", SmartRefreshLayout.class);
    // The description names only the method because this view is wired for clicks without being
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_lessons_comment, "method 'OnClick'");
    viewLessonsComment = view;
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
    LessonsCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_lessons_comment = null;
    target.rv_lessons_replies_list = null;
    target.brl_lessons_replies_list = null;

    viewLessonsComment.setOnClickListener(null);
    viewLessonsComment = null;
  }
}
