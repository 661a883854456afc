package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LessonApi3;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.ArrayList;

public class LessonRemote2 implements LessonApi3 {

    /**
     * Unlike most lookups here, the exchange is sent as FormBodys, and the result is typed as
     * ArrayList rather than List.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().exchangeLessonChapters(formBodys);
    }
}
