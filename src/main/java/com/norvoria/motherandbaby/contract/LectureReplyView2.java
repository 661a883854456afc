/*
 * View contract for lecture replies: one callback lists LectureReply entries, and the other passes
 * a message along with an Android Dialog.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;

/**
 * 课程留言视图。
 */
public interface LectureReplyView2 extends BaseView {
    void showReplyDialog(String msg, Dialog dialog);
    void showReplies(List<LectureReply> list);
}
