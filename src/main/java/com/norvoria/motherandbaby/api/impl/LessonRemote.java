package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LessonMainApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;

import java.util.Map;

public class LessonRemote implements LessonMainApi {
    /**
     * The params map goes to the member API as given. No defaults are added here.
     */
    @Override
    public g_2<BaseResponseBean<LessonMainBean>> fetchLessonMain(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchLessonMain(params);
    }
}
