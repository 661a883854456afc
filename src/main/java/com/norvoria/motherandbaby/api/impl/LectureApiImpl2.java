/*
 * Serves content lists for several tool screens: knowledge articles, behavior entries, teachers,
 * foods and lecture courses. Each method forwards its query map to a different member API list
 * call and returns a list Observable. No state is shared between the methods, so none of them
 * depends on another having run.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ContentApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;
import java.util.Map;

public class LectureApiImpl2 implements ContentApi {
    /**
     * getKnowledges is also reached through KnowledgeListApiImpl, so both share one call and
     * the same parameters.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<KnowledgeBean>>> getKnowledgeList(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getKnowledges(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<DoBehaviors>>> getDoBehaviors(Map<String, Object> map) {
        // getDoBehaviors reaches getBehaviorList.
        return MemberHttpClient.getInstance().getMemberApi().getBehaviorList(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getTeacherList(Map<String, Object> map) {
        // Teachers come back as LetureTeacher items from getTeachers.
        return MemberHttpClient.getInstance().getMemberApi().getTeachers(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<EatBean>>> getEatList(Map<String, Object> map) {
        // Food entries arrive as EatBean items from getFoods.
        return MemberHttpClient.getInstance().getMemberApi().getFoods(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<LectureBean>>> getLectures(Map<String, Object> map) {
        // Lecture courses come from getLectureCourses; the map is neither checked nor altered
        // here.
        return MemberHttpClient.getInstance().getMemberApi().getLectureCourses(map);
    }
}
