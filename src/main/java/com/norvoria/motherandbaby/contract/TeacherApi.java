package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;

import java.util.Map;

/**
 * Teacher details are read with a params map. Rewarding, commenting and following each post
 * FormBodys and return a String payload.
 */
public interface TeacherApi {
    io.reactivex.Observable<BaseResponseBean<LetureTeacher>> getTeacher(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> submitEducationReward(FormBodys bodys);

    io.reactivex.Observable<BaseResponseBean<String>> submitEducationComment(FormBodys bodys);

    io.reactivex.Observable<BaseResponseBean<String>> followTeacher(FormBodys bodys);
}
