/*
 * View callback that receives lecture search results as a list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.List;

/**
 * @ClassName: LectureSearchView2
 */
public interface LectureSearchView2 extends BaseView {
    /**
     * Called with the matching lectures.
     */
    void showLectures(List<SearchLecture> datas);
}
