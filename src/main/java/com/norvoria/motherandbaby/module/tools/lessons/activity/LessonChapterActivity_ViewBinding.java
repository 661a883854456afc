/*
 * Links the chapter screen's title bar and list view to its fields by looking each id up in the
 * given root view, failing if a view is missing or has the wrong type. unbind clears both fields
 * and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class LessonChapterActivity_ViewBinding implements Unbinder {
    private LessonChapterActivity target;

    @UiThread
    public LessonChapterActivity_ViewBinding(LessonChapterActivity target, View source) {
        this.target = target;

        target.ntb_lesson_chapter = Utils.findRequiredViewAsType(source, R.id.ntb_lesson_chapter, "field 'ntb_lesson_chapter'", NormalTitleBar.class);
        target.lv_lesson_chapter = Utils.findRequiredViewAsType(source, R.id.lv_lesson_chapter, "field 'lv_lesson_chapter'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonChapterActivity target = this.target;
        // Calling unbind a second time throws, because the target reference was cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_lesson_chapter = null;
        target.lv_lesson_chapter = null;
    }
}
