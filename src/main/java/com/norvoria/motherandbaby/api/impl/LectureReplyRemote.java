/*
 * Sends and lists lecture replies for LectureReplyApi. Writes go as form bodies and reads as query
 * maps, both straight to the member API.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureReplyApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;
import java.util.Map;

public class LectureReplyRemote implements LectureReplyApi {
    /**
     * Shares submitLessonReply with LessonCommentRemote.submitLessonReply.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitReply(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonReply(bodys);
    }

    /**
     * Replies are read from getLessonReplies, a different endpoint from the comment listing in
     * LessonCommentRemote.
     */
    @Override
    public Observable<BaseResponseBean<List<LectureReply>>> queryReplies(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonReplies(params);
    }
}
