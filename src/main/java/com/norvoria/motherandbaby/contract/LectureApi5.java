/*
 * Declares two teacher-list queries on string-keyed parameter maps and one form-body application
 * call whose response payload is a plain string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;

import java.util.List;
import java.util.Map;

public interface LectureApi5 {

    io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getNutritionists(Map<String,Object> maps);

    /**
     * Unlike the two queries, this sends a FormBodys body.
     */
    io.reactivex.Observable<BaseResponseBean<String>> applyForLecture(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getRecommendedTeachers(Map<String,Object> maps);
}
