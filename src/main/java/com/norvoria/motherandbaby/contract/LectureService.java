/*
 * Declares the lecture calls as RxJava Observables wrapped in BaseResponseBean. A
 * map-parameterized fetch and a form-body submission both yield a LectureBean. The subscription,
 * reward and praise submissions each yield only a string.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.Map;

/**
 *  点评功能接口服务类
 *
 */
public interface LectureService {
    Observable<BaseResponseBean<LectureBean>> getLecture(Map<String, Object> map);

    Observable<BaseResponseBean<LectureBean>> submitLecture(FormBodys requestBody);

    Observable<BaseResponseBean<String>> submitEducationSubscription(FormBodys requestBody);

    Observable<BaseResponseBean<String>> submitEducationReward(FormBodys requestBody);

    /**
     * The praise goes up as a form body and returns only a string.
     */
    Observable<BaseResponseBean<String>> submitEducationPraise(FormBodys requestBody);


}
