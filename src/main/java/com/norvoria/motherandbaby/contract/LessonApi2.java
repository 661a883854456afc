/*
 * Declares one parameter-map call whose Observable carries a wrapped LessonsBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.List;
import java.util.Map;

public interface LessonApi2 {

    io.reactivex.Observable<BaseResponseBean<List<LessonsBean>>> fetchLessons(Map<String,Object> params);

}
