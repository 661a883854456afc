/*
 * View contract receiving a LetureTeacher, subscription and follow result messages, and a message
 * paired with an Android Dialog.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;

/**
 * 讲师等能力接口
 */
public interface LectureTeacherView extends BaseView{

    void showSubscriptionResult(String msg);
    void showFollowResult(String msg);
    void showTeacher(LetureTeacher letureTeacher);
    void showTeacherDialog(String msg, Dialog dailog);
}
