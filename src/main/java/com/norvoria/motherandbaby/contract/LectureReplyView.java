/*
 * View callback for lecture replies: one method gets the reply list, and the other gets a message
 * string together with a Dialog instance.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;

/**
 * 点评回复View
 *
 */
public interface LectureReplyView extends BaseView {
    void showReplyDialog(String msg, Dialog dialog);
    void showLectureReplies(List<LectureReply> replies);
}
