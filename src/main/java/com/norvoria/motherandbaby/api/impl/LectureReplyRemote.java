package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureReplyApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;

import java.util.List;
import java.util.Map;

public class LectureReplyRemote implements LectureReplyApi {
    @Override
    public g_2<BaseResponseBean<String>> submitReply(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitComment(bodys);
    }

    @Override
    public g_2<BaseResponseBean<List<LectureReply>>> queryReplies(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().queryReplies(params);
    }
}
