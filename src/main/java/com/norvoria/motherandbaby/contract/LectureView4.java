/*
 * Extends BaseView with two callbacks for LetureTeacher lists and one for a string result paired
 * with an int position.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;

import java.util.List;

public interface LectureView4 extends BaseView {

    void showLectureTeachers(List<LetureTeacher> letureTeachers);

    void showRecommendedTeachers(List<LetureTeacher> letureTeachers);

    void showTeacherResult(String stringResponseBean, int position);
}
