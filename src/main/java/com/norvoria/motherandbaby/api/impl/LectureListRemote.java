package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureApi6;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

public class LectureListRemote implements LectureApi6 {
    @Override
    public g_2<BaseResponseBean<List<LectureBean>>> queryLectures(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().queryLectures(params);
    }
}
