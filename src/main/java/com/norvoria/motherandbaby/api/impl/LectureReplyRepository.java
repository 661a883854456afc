/*
 * Backs the LectureReplyService contract with the member API's education reply endpoints. A reply
 * is posted as a form body to submitEducationReply, and the reply list is fetched with a query map
 * from getEducationReplies. Both calls return the endpoint's Observable as is, leaving
 * subscription and error handling to the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.contract.LectureReplyService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class LectureReplyRepository implements LectureReplyService {
    @Override
    public Observable<BaseResponseBean<String>> submitLectureReply(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationReply(formBody);
    }

    @Override
    public Observable<BaseResponseBean<List<LectureReply>>> getLectureReplies(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getEducationReplies(map);
    }
}
