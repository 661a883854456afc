/*
 * Binds LectureCommentActivity's title bar, list container, RecyclerView and refresh layout by id,
 * and routes clicks on the ll_lectrue_comment_input view to the activity's OnClick. unbind
 * reverses both. Each required lookup throws if its id is missing under the root view or the view
 * has the wrong type.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LectureCommentActivity_ViewBinding implements Unbinder {
    private LectureCommentActivity target;

    /**
     * The input view is never stored on the activity, so this field is unbind's only handle for
     * removing its listener.
     */
    private View viewCommentInput;

    @UiThread
    public LectureCommentActivity_ViewBinding(LectureCommentActivity lectureCommentActivity, View view) {
        this.target = lectureCommentActivity;
        lectureCommentActivity.ntb_lecture_replies_comment = Utils.findRequiredViewAsType(view, R.id.ntb_lecture_replies_comment, "field 'ntb_lecture_replies_comment'", NormalTitleBar.class);
        lectureCommentActivity.ll_lecture_replies = Utils.findRequiredViewAsType(view, R.id.ll_lecture_replies, "field 'll_lecture_replies'", LinearLayout.class);
        lectureCommentActivity.rv_lecture_replies_list = Utils.findRequiredViewAsType(view, R.id.rv_lecture_replies_list, "field 'rv_lecture_replies_list'", RecyclerView.class);
        lectureCommentActivity.brl_lecture_replies_list = Utils.findRequiredViewAsType(view, R.id.brl_lecture_replies_list, "field 'brl_lecture_replies_list'", SmartRefreshLayout.class);
        View commentInput = Utils.findRequiredView(view, R.id.ll_lectrue_comment_input, "method 'OnClick'");
        this.viewCommentInput = commentInput;
        // Clicks reach OnClick, which still checks the view id and ClickThrottle itself.
        commentInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                lectureCommentActivity.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind throws instead of repeating. The listener is
        // removed so the view no longer holds the activity through it.
        LectureCommentActivity lectureCommentActivity = this.target;
        if (lectureCommentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        lectureCommentActivity.ntb_lecture_replies_comment = null;
        lectureCommentActivity.ll_lecture_replies = null;
        lectureCommentActivity.rv_lecture_replies_list = null;
        lectureCommentActivity.brl_lecture_replies_list = null;
        this.viewCommentInput.setOnClickListener(null);
        this.viewCommentInput = null;
    }
}
