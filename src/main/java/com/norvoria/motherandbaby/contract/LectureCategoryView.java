/*
 * One view callback that receives a single CategoryBean, the payload type of LectureCategoryApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;

public interface LectureCategoryView extends BaseView {
    void showLectureCategory(
            CategoryBean entity
    );
}
