/*
 * Assigns the four views the knowledge main screen needs to KnowledgeMainActivity's fields and
 * sets them back to null in unbind. Construction runs on the UI thread against the inflated root
 * view, and unbind may run only once.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class KnowledgeMainActivity_ViewBinding implements Unbinder {
  private KnowledgeMainActivity target;

  @UiThread
  public KnowledgeMainActivity_ViewBinding(KnowledgeMainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw. The layout and these field
    // types must therefore stay in step.
    target.ntb_knowledge_main = Utils.findRequiredViewAsType(source, R.id.ntb_knowledge_main, "field 'ntb_knowledge_main'", NormalTitleBar.class);
    target.tab_knowledge_main = Utils.findRequiredViewAsType(source, R.id.tab_knowledge_main, "field 'tab_knowledge_main'", SlidingTabLayout.class);
    target.vp_knowledge_main = Utils.findRequiredViewAsType(source, R.id.vp_knowledge_main, "field 'vp_knowledge_main'", NoScrollViewPager.class);
    target.ll_knowledge_main_data = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_main_data, "field 'll_knowledge_main_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeMainActivity target = this.target;
    // Guards against a repeated unbind. target is cleared first, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_knowledge_main = null;
    target.tab_knowledge_main = null;
    target.vp_knowledge_main = null;
    target.ll_knowledge_main_data = null;
  }
}
