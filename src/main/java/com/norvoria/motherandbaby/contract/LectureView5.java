/*
 * Extends BaseView with a single callback that receives the LectureBean list to show.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;

/**
 * 课程列表视图。
 */
public interface LectureView5 extends BaseView {
    void showLectures(List<LectureBean> list);
}
