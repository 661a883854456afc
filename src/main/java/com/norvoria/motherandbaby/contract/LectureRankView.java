/*
 * View callback that receives one LectureRankList object, on top of BaseView.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;

public interface LectureRankView extends BaseView {
    void showLectureRank(LectureRankList mData);
}
