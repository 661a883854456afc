/*
 * Wires an already-inflated view tree into a DiscussDetailActivity. It fills four view fields and
 * sends clicks from two views to the activity's OnClick method. The constructor does all the
 * lookups and listener setup, and unbind() reverses them. The two listener-bearing views are kept
 * in fields so that unbind() can detach their listeners later.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  private DiscussDetailActivity target;

  private View viewCommentInput;

  private View viewComment;

  @UiThread
  public DiscussDetailActivity_ViewBinding(final DiscussDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout mismatch fails at bind time rather than at first use.
    target.ntb_discuss_detail = Utils.findRequiredViewAsType(source, R.id.ntb_discuss_detail, "field 'ntb_discuss_detail'", NormalTitleBar.class);
    target.srl_discuss_detail = Utils.findRequiredViewAsType(source, R.id.srl_discuss_detail, "field 'srl_discuss_detail'", RefreshLayout.class);
    target.tv_discuss_title = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tv_discuss_title'", TextView.class);
    target.fl_discuss_detail = Utils.findRequiredViewAsType(source, R.id.fl_discuss_detail, "field 'fl_discuss_detail'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lectrue_comment_input, "method 'OnClick'");
    viewCommentInput = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both views share the same OnClick handler, so the activity has to tell them apart by the
    // view id it receives.
    view = Utils.findRequiredView(source, R.id.tv_lectrue_comment, "method 'OnClick'");
    viewComment = view;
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
    DiscussDetailActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind() call fails here
    // instead of dereferencing the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_discuss_detail = null;
    target.srl_discuss_detail = null;
    target.tv_discuss_title = null;
    target.fl_discuss_detail = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewCommentInput.setOnClickListener(null);
    viewCommentInput = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
