/*
 * Request contract for lecture screens built on RxJava Observables of BaseResponseBean. Four reads
 * take a String-to-Object Map and return lists of LetureTeacher, LectureBanner, RecommendLecture
 * and LectureBean items. submitLecture is the only write, and it sends FormBodys.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;

import java.util.List;
import java.util.Map;

/**
 * 讲座主页等网络请求接口
 */
public interface LectureApi4 {

    /**
     * The query calls take a plain Map body, and each returns a list wrapped in BaseResponseBean
     * and Observable.
     */
    Observable<BaseResponseBean<List<LetureTeacher>>> getLectureTeachers(Map<String, Object> body);
    Observable<BaseResponseBean<List<LectureBanner>>> getLectureBanners(Map<String, Object> body);
    Observable<BaseResponseBean<List<RecommendLecture>>> getRecommendLectures(Map<String, Object> body);
    /**
     * Unlike the calls around it, this one sends FormBodys and yields a String, not a list.
     */
    Observable<BaseResponseBean<String>> submitLecture(FormBodys body);
    Observable<BaseResponseBean<List<LectureBean>>> getLectureList(Map<String, Object> body);
}
