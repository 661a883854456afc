/*
 * Binds KnowledgeSearchActivity's views from a root view into its fields with ButterKnife, and
 * routes two click targets to the activity's OnClick. The constructor finds each view by id and
 * attaches debounced listeners. unbind undoes this by nulling the fields and detaching the
 * listeners, and it can be called only once.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class KnowledgeSearchActivity_ViewBinding implements Unbinder {
  private KnowledgeSearchActivity target;

  /**
   * Both View fields exist only so unbind can remove the click listeners it attached.
   */
  private View viewEmptyingHistory;

  private View viewKnowledgeSearch;

  @UiThread
  public KnowledgeSearchActivity_ViewBinding(final KnowledgeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_search_knowledge = Utils.findRequiredViewAsType(source, R.id.ntb_search_knowledge, "field 'ntb_search_knowledge'", NormalTitleBar.class);
    target.fl_search_data = Utils.findRequiredViewAsType(source, R.id.fl_search_data, "field 'fl_search_data'", FlowLayout.class);
    target.ed_knowledge_search = Utils.findRequiredViewAsType(source, R.id.ed_knowledge_search, "field 'ed_knowledge_search'", EditText.class);
    target.ll_layout_emptying_history = Utils.findRequiredViewAsType(source, R.id.ll_layout_emptying_history, "field 'll_layout_emptying_history'", LinearLayout.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_emptying_history, "field 'll_emptying_history' and method 'OnClick'");
    target.ll_emptying_history = Utils.castView(view, R.id.ll_emptying_history, "field 'll_emptying_history'", LinearLayout.class);
    viewEmptyingHistory = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.fl_knowledge_search = Utils.findRequiredViewAsType(source, R.id.fl_knowledge_search, "field 'fl_knowledge_search'", FlowLayout.class);
    target.tv_all_search = Utils.findRequiredViewAsType(source, R.id.tv_all_search, "field 'tv_all_search'", TextView.class);
    // The search button gets no field, only a listener, so OnClick receives clicks from both this
    // view and the clear-history view.
    view = Utils.findRequiredView(source, R.id.tv_knowledge_search, "method 'OnClick'");
    viewKnowledgeSearch = view;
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
    KnowledgeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_search_knowledge = null;
    target.fl_search_data = null;
    target.ed_knowledge_search = null;
    target.ll_layout_emptying_history = null;
    target.ll_emptying_history = null;
    target.fl_knowledge_search = null;
    target.tv_all_search = null;

    // Detaching the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    viewEmptyingHistory.setOnClickListener(null);
    viewEmptyingHistory = null;
    viewKnowledgeSearch.setOnClickListener(null);
    viewKnowledgeSearch = null;
  }
}
