/*
 * View callbacks for a SearchLecture list, or for an error message paired with an int status.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.List;

public interface LectureSearchView extends BaseView {

    void showLectures(List<SearchLecture> entity);

    void showLectureError(String msg, int status);
}
