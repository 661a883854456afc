/*
 * Looks up the activity's title bar, refresh layout and list in source and stores them on its
 * fields. Construction fails if any id is missing or the view has the wrong type. unbind nulls the
 * fields and may run only once.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SystemBulletinActivity_ViewBinding implements Unbinder {
  private SystemBulletinActivity target;

  @UiThread
  public SystemBulletinActivity_ViewBinding(SystemBulletinActivity target, View source) {
    this.target = target;

    target.ntb_messages = Utils.findRequiredViewAsType(source, R.id.ntb_messages, "field 'ntb_messages'", NormalTitleBar.class);
    target.srl_messages = Utils.findRequiredViewAsType(source, R.id.srl_messages, "field 'srl_messages'", SmartRefreshLayout.class);
    target.rv_messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rv_messages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemBulletinActivity target = this.target;
    // A second call throws here instead of silently clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_messages = null;
    target.srl_messages = null;
    target.rv_messages = null;
  }
}
