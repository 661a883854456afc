/*
 * Implements LectureApi4 as independent pass-throughs to the shared member API for lecture
 * courses, recommended lectures, banners and teachers, plus one form submit. Every method fetches
 * MemberHttpClient's instance per call and forwards its argument unchanged. It returns the member
 * API Observable as is, so request execution, threading and errors belong to the subscriber.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureApi4;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.LectureApiImpl
 * 描述：专门负责讲座相关网络协议实现的服务类
 *      1. 获取课程列表
 *      2. 提交表单
 *      3. 获取推荐讲座列表
 *      4. 获取轮播图
 *      5. 获取讲师列表
 */
public class LectureApiImpl implements LectureApi4 {
    /**
     * Makes the same member API call, getLectureCourses, as LectureSimpleApiImpl.getLectureList,
     * so both contracts see identical data for the same options.
     */
    @Override
    public Observable<BaseResponseBean<List<LectureBean>>> getLectureList(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureCourses(options);
    }

    /**
     * The interface name submitLecture maps to submitEducationSubscription on the member API. TeacherApiImpl
     * and SearchLectureApiImpl also call that method.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitLecture(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationSubscription(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<RecommendLecture>>> getRecommendLectures(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getRecommendLectures(options);
    }

    @Override
    public Observable<BaseResponseBean<List<LectureBanner>>> getLectureBanners(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureBanners(options);
    }

    /**
     * Reaches getTeachers on the member API and yields a list of LetureTeacher, the type that
     * TeacherApiImpl.getTeacher returns singly.
     */
    @Override
    public Observable<BaseResponseBean<List<LetureTeacher>>> getLectureTeachers(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getTeachers(options);
    }
}
