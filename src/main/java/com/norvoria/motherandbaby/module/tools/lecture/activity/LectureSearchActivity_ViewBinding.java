/*
 * Looks up the search field, the tag layout and the two clickable views of LectureSearchActivity's
 * layout, and routes both clicks to its OnClick, which tells them apart by view id.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;

public class LectureSearchActivity_ViewBinding implements Unbinder {
  private LectureSearchActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View searchButtonView;

  private View backButtonView;

  @UiThread
  public LectureSearchActivity_ViewBinding(final LectureSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ed_lecture_search = Utils.findRequiredViewAsType(source, R.id.ed_lecture_search, "field 'ed_lecture_search'", EditText.class);
    target.fl_search_data = Utils.findRequiredViewAsType(source, R.id.fl_search_data, "field 'fl_search_data'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lecture_search, "method 'OnClick'");
    searchButtonView = view;
    // The debouncing listener filters rapid clicks before OnClick is reached, and OnClick applies
    // its own ClickThrottle check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lectrue_search, "method 'OnClick'");
    backButtonView = view;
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
    LectureSearchActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_lecture_search = null;
    target.fl_search_data = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
