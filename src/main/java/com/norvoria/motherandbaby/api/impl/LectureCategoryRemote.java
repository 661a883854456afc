package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureCategoryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;

import java.util.Map;

public class LectureCategoryRemote implements LectureCategoryApi {

    @Override
    public g_2<BaseResponseBean<CategoryBean>> fetchLectureCategory(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchLectureCategory(params);
    }
}
