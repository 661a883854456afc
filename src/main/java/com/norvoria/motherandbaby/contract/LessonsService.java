package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.List;
import java.util.Map;

/**
 * 课程接口服务类
 *
 */
public interface LessonsService {
    /**
     * Lesson lists come back wrapped in the shared response bean.
     */
    Observable<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> map);

    /**
     * Lesson favorites go up as a form body and return only a string.
     */
    Observable<BaseResponseBean<String>> submitLessonFavorite(FormBodys requestBody);
}
