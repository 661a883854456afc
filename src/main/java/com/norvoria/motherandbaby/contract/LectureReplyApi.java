package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;
import java.util.Map;

/**
 * 课程留言 API，查询列表与提交留言。
 */
public interface LectureReplyApi {

    /** 课程留言列表。 */
    io.reactivex.Observable<BaseResponseBean<List<LectureReply>>> queryReplies(Map<String, Object> params);

    /** 提交课程留言。 */
    io.reactivex.Observable<BaseResponseBean<String>> submitReply(FormBodys formBodys);
}
