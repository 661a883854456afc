/*
 * Connects a MyLectureFragment's refresh layout and list fields to views found in a given root
 * view, and later clears those fields again; unbind works only once per binding object.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyLectureFragment_ViewBinding implements Unbinder {
    private MyLectureFragment target;

    @UiThread
    public MyLectureFragment_ViewBinding(MyLectureFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class, and the quoted text names the field in that error.
        target.rfl_lecture_info = Utils.findRequiredViewAsType(source, R.id.rfl_lecture_info, "field 'rfl_lecture_info'", SmartRefreshLayout.class);
        target.rv_lecture_info = Utils.findRequiredViewAsType(source, R.id.rv_lecture_info, "field 'rv_lecture_info'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLectureFragment target = this.target;
        // A second unbind call on the same binding ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rfl_lecture_info = null;
        target.rv_lecture_info = null;
    }
}
