/*
 * Wires ReadControler to its layout. The constructor stores three required views in the
 * controller's fields and attaches debounced click listeners to the two more links, which forward
 * to OnClick. Those two views have no field in the controller and are held only here so that
 * unbind can detach them. unbind clears the fields and listeners, and a second call throws.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class ReadControler_ViewBinding implements Unbinder {
  private ReadControler target;

  private View moreReadingView;

  private View jumpMoreView;

  @UiThread
  public ReadControler_ViewBinding(final ReadControler target, View source) {
    this.target = target;

    target.ll_home_reading_list = Utils.findRequiredViewAsType(source, R.id.ll_home_reading_list, "field 'll_home_reading_list'", RelativeLayout.class);
    target.tv_home_reading_title = Utils.findRequiredViewAsType(source, R.id.tv_home_reading_title, "field 'tv_home_reading_title'", TextView.class);
    target.list_reading = Utils.findRequiredViewAsType(source, R.id.list_reading, "field 'list_reading'", NoScrollListview.class);
    View view;
    // Throws if the view is missing; the message names only the click method because no field
    // takes this view.
    view = Utils.findRequiredView(source, R.id.tv_more_reading, "method 'OnClick'");
    moreReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_read_jump_more, "method 'OnClick'");
    jumpMoreView = view;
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
    ReadControler target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_reading_list = null;
    target.tv_home_reading_title = null;
    target.list_reading = null;

    moreReadingView.setOnClickListener(null);
    moreReadingView = null;
    jumpMoreView.setOnClickListener(null);
    jumpMoreView = null;
  }
}
