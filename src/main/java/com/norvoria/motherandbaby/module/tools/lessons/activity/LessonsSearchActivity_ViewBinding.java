/*
 * Assigns the five views that LessonsSearchActivity declares with @BindView by looking up each id
 * in the source view, and clears them again in unbind. No click listeners are attached here; the
 * activity sets its own in setupListeners.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;

public class LessonsSearchActivity_ViewBinding implements Unbinder {
  private LessonsSearchActivity target;

  @UiThread
  public LessonsSearchActivity_ViewBinding(LessonsSearchActivity target, View source) {
    this.target = target;

    target.ed_lessons_search = Utils.findRequiredViewAsType(source, R.id.ed_lessons_search, "field 'ed_lessons_search'", ClearableEditText.class);
    target.tv_lessons_search = Utils.findRequiredViewAsType(source, R.id.tv_lessons_search, "field 'tv_lessons_search'", TextView.class);
    target.fl_hot_teacher = Utils.findRequiredViewAsType(source, R.id.fl_hot_teacher, "field 'fl_hot_teacher'", FlowLayout.class);
    target.fl_hot_lessons = Utils.findRequiredViewAsType(source, R.id.fl_hot_lessons, "field 'fl_hot_lessons'", FlowLayout.class);
    target.img_back_lesson = Utils.findRequiredViewAsType(source, R.id.img_back_lesson, "field 'img_back_lesson'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonsSearchActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that runs after unbind
    // finds them empty.
    target.ed_lessons_search = null;
    target.tv_lessons_search = null;
    target.fl_hot_teacher = null;
    target.fl_hot_lessons = null;
    target.img_back_lesson = null;
  }
}
