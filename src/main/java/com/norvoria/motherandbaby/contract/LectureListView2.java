/*
 * View callback that receives a list of LectureBean items, extending the framework BaseView
 * contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;

public interface LectureListView2 extends BaseView {
    void showLectureList(List<LectureBean> lecturedata);
}
