/*
 * Loads the lesson home page for LessonMainApi by forwarding the query map to getLessonHomepage
 * and returning one LessonMainBean per response.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LessonMainApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;

import java.util.Map;

public class LessonRemote implements LessonMainApi {
    /**
     * Holds no state, so each call is independent.
     */
    @Override
    public Observable<BaseResponseBean<LessonMainBean>> fetchLessonMain(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonHomepage(params);
    }
}
