package com.norvoria.motherandbaby.contract;

import b.a.g_2;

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
    g_2<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> map);

    /**
     * Lesson actions go up as a form body and return only a string.
     */
    g_2<BaseResponseBean<String>> submitLessonAction(FormBodys requestBody);
}
