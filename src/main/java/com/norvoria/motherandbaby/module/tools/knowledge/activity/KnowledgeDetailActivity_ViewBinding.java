/*
 * Wires the views of the knowledge detail screen into KnowledgeDetailActivity's fields, routes the
 * clicks of three views to its OnClick method, and undoes both in unbind. The constructor resolves
 * each id under the given root view and runs on the UI thread. unbind may be called once. After
 * that call the activity's view fields are null and the three click listeners are removed. The
 * activity and the three clickable views are the class's only state, so unbind can still reach
 * them after the layout is gone.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.CommonInsideShareView;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private KnowledgeDetailActivity target;

  /**
   * The clickable views are kept here because unbind must clear their listeners.
   */
  private View viewKnowledgeIgnore;

  /**
   * Held only here: the collection row is bound for its click alone, so the activity has no field
   * through which it could be reached.
   */
  private View viewDetailCollection;

  private View viewKnowledgeUseful;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
    this.target = target;

    // Reused for the views that get both a field and a listener. Each is fetched once untyped,
    // cast for the field, and then given the listener.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // expected class. A layout change that drops or retypes one of these views therefore fails
    // here, at bind time.
    target.ntb_knowledge_detail = Utils.findRequiredViewAsType(source, R.id.ntb_knowledge_detail, "field 'ntb_knowledge_detail'", NormalTitleBar.class);
    target.srl_knowledge_detail = Utils.findRequiredViewAsType(source, R.id.srl_knowledge_detail, "field 'srl_knowledge_detail'", SmartRefreshLayout.class);
    target.tv_knowledge_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_detail_title, "field 'tv_knowledge_detail_title'", TextView.class);
    target.web_knowledge_detail = Utils.findRequiredViewAsType(source, R.id.web_knowledge_detail, "field 'web_knowledge_detail'", MyWebView.class);
    target.fl_knowledge_detail = Utils.findRequiredViewAsType(source, R.id.fl_knowledge_detail, "field 'fl_knowledge_detail'", FlowLayout.class);
    target.tv_knowledge_useful_count = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_useful_count, "field 'tv_knowledge_useful_count'", TextView.class);
    target.tv_knowledge_add_count = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_add_count, "field 'tv_knowledge_add_count'", TextView.class);
    target.img_knowledge_detail_collection = Utils.findRequiredViewAsType(source, R.id.img_knowledge_detail_collection, "field 'img_knowledge_detail_collection'", ImageView.class);
    target.tv_knowledge_detail_collection = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_detail_collection, "field 'tv_knowledge_detail_collection'", TextView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_knowledge_ignore, "field 'tv_knowledge_ignore' and method 'OnClick'");
    target.tv_knowledge_ignore = Utils.castView(view, R.id.tv_knowledge_ignore, "field 'tv_knowledge_ignore'", TextView.class);
    viewKnowledgeIgnore = view;
    // Clicks are debounced before they reach OnClick, so a fast double tap is passed on only once.
    // All three listeners forward to the same method, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowledge_useful, "field 'tv_knowledge_useful' and method 'OnClick'");
    target.tv_knowledge_useful = Utils.castView(view, R.id.tv_knowledge_useful, "field 'tv_knowledge_useful'", TextView.class);
    viewKnowledgeUseful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.cisv_knowledge_detail = Utils.findRequiredViewAsType(source, R.id.cisv_knowledge_detail, "field 'cisv_knowledge_detail'", CommonInsideShareView.class);
    target.lv_related_knowledge = Utils.findRequiredViewAsType(source, R.id.lv_related_knowledge, "field 'lv_related_knowledge'", NoScrollListview.class);
    target.ll_related_knowledge = Utils.findRequiredViewAsType(source, R.id.ll_related_knowledge, "field 'll_related_knowledge'", LinearLayout.class);
    // Only a listener is bound here. The activity gets no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_knowledge_detail_collection, "method 'OnClick'");
    viewDetailCollection = view;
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
    KnowledgeDetailActivity target = this.target;
    // A repeated unbind fails loudly instead of touching an activity whose bindings are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.ntb_knowledge_detail = null;
    target.srl_knowledge_detail = null;
    target.tv_knowledge_detail_title = null;
    target.web_knowledge_detail = null;
    target.fl_knowledge_detail = null;
    target.tv_knowledge_useful_count = null;
    target.tv_knowledge_add_count = null;
    target.img_knowledge_detail_collection = null;
    target.tv_knowledge_detail_collection = null;
    target.tv_knowledge_ignore = null;
    target.tv_knowledge_useful = null;
    target.cisv_knowledge_detail = null;
    target.lv_related_knowledge = null;
    target.ll_related_knowledge = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which capture the
    // activity.
    viewKnowledgeIgnore.setOnClickListener(null);
    viewKnowledgeIgnore = null;
    viewKnowledgeUseful.setOnClickListener(null);
    viewKnowledgeUseful = null;
    viewDetailCollection.setOnClickListener(null);
    viewDetailCollection = null;
  }
}
