/*
 * View callback that receives a list of LectureBean items through showLectures, on top of
 * BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;

public interface LectureView2 extends BaseView {
    void showLectures(List<LectureBean> retList);
}
