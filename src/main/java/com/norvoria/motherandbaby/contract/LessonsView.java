/*
 * View callback that receives the list of LessonsBean items and, separately, a status message
 * tagged with an int method code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.List;

/**
 * 课程View
 *
 */
public interface LessonsView extends BaseView {
    void showStatus(String msg, int method);

    void showLessons(List<LessonsBean> lessonsBeans);
}
