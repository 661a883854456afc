/*
 * View callbacks for LectureComment lists, comment results with an int status, and showing a
 * comment Dialog for an id.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;

import java.util.List;

public interface LectureCommentView extends BaseView {

    void showComments(List<LectureComment> entity);

    void showCommentResult(String msg, int status);

    void showCommentDialog(String lid, Dialog mCommentDialog);
}
