/*
 * View callback that receives the lecture list, with no paging or status information attached.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;

/**
 * 描 述：讲座列表
 */
public interface LectureListView extends BaseView {

    void showLectures(List<LectureBean> lectures);

}
