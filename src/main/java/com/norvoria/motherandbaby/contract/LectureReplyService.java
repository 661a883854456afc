package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;
import java.util.Map;

/**
 *  点评评论接口服务类
 *
 */
public interface LectureReplyService {
    /**
     * Fetches replies with a loosely typed query map, so keys and values go unchecked.
     */
    Observable<BaseResponseBean<List<LectureReply>>> getLectureReplies(Map<String, Object> map);

    /**
     * Same signature as submitEducationSubscription in LectureService; both return a plain string result.
     */
    Observable<BaseResponseBean<String>> submitLectureReply(FormBodys requestBody);
}
