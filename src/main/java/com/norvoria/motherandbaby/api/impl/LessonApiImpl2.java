/*
 * Provides LessonsService through the member client. Lesson courses are read with a parameter map,
 * and favorites are submitted as a form body. Each method returns the client's Observable without
 * added operators.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LessonsService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.List;
import java.util.Map;

public class LessonApiImpl2 implements LessonsService {

    @Override
    public Observable<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> params) {
        // getLessons maps to getLessonCourses, and the map is forwarded unchanged.
        return MemberHttpClient.getInstance().getMemberApi().getLessonCourses(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitLessonFavorite(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonFavorite(form);
    }
}
