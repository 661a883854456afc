/*
 * Connects EatMainActivity's title bar, refresh layout, grid and search field to the views with
 * matching ids, failing if any is missing or mistyped. It also routes clicks on img_eat_search to
 * the activity's OnClick. unbind clears the four fields and the target, detaches the click
 * listener and drops the button reference; calling it a second time throws.
 */
package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class EatMainActivity_ViewBinding implements Unbinder {
  private EatMainActivity target;

  /**
   * The button is kept so unbind can remove its listener.
   */
  private View searchButtonView;

  @UiThread
  public EatMainActivity_ViewBinding(final EatMainActivity target, View source) {
    this.target = target;

    target.ntb_eat_main = Utils.findRequiredViewAsType(source, R.id.ntb_eat_main, "field 'ntb_eat_main'", NormalTitleBar.class);
    target.srl_eat_data = Utils.findRequiredViewAsType(source, R.id.srl_eat_data, "field 'srl_eat_data'", SmartRefreshLayout.class);
    target.gv_eat_data = Utils.findRequiredViewAsType(source, R.id.gv_eat_data, "field 'gv_eat_data'", GridView.class);
    target.ed_eat_search = Utils.findRequiredViewAsType(source, R.id.ed_eat_search, "field 'ed_eat_search'", EditText.class);
    searchButtonView = Utils.findRequiredView(source, R.id.img_eat_search, "method 'OnClick'");
    // The debouncing listener suppresses quick repeated clicks, in addition to the ClickThrottle
    // check inside OnClick.
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EatMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_eat_main = null;
    target.srl_eat_data = null;
    target.gv_eat_data = null;
    target.ed_eat_search = null;

    // Removing the listener releases the listener's hold on the activity.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
