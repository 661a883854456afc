/*
 * Declares five RxJava list queries, each taking a string-keyed parameter map and emitting a
 * BaseResponseBean whose payload is a list of knowledge, behavior, teacher, eat or lecture beans.
 * ContentView has one show method per payload type, so each result here maps to one callback
 * there.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;
import java.util.Map;

public interface ContentApi {

    /**
     * Map values are typed Object, so one map may mix strings, numbers and other values.
     */
    io.reactivex.Observable<BaseResponseBean<List<KnowledgeBean>>> getKnowledgeList(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<DoBehaviors>>> getDoBehaviors(Map<String,Object> maps);

    /**
     * Returns the same teacher type as LectureApi5.getNutritionists.
     */
    io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getTeacherList(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<EatBean>>> getEatList(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<LectureBean>>> getLectures(Map<String,Object> maps);
}
