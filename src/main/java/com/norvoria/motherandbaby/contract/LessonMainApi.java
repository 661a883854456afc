/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a single LessonMainBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;

import java.util.Map;

public interface LessonMainApi {
    Observable<BaseResponseBean<LessonMainBean>> fetchLessonMain(
            Map<String, Object> map
    );
}
