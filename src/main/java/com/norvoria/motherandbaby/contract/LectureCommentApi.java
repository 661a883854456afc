/*
 * Request contract for lecture comments in which the submit and praise writes send FormBodys and
 * return a String.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;

import java.util.List;
import java.util.Map;

/**
 * 讲座评价的网络请求接口
 */
public interface LectureCommentApi {
    /**
     * Comments and comment praises are separate calls, and each uses FormBodys.
     */
    Observable<BaseResponseBean<String>> submitLectureComment(FormBodys body);
    Observable<BaseResponseBean<String>> updateEducationCommentPraise(FormBodys body);
    /**
     * Reads with a Map parameter body rather than FormBodys and yields a LectureComment list.
     */
    Observable<BaseResponseBean<List<LectureComment>>> getLectureComments(Map<String, Object> body);
}
