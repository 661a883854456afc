/*
 * View with a single callback that receives a full LessonsBean list, the element type LessonApi2
 * returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.List;

public interface LessonView2 extends BaseView {

    /*显示课程集合*/
    void showLessons(List<LessonsBean> entity);
}
