/*
 * Requests lesson chapters through the member API held by MemberHttpClient, returning them as an
 * ArrayList of LessonChapter.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LessonApi4;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.ArrayList;

/**
 * LessonChapterApiImpl（获取课程章节列表）
 */
public class LessonChapterApiImpl implements LessonApi4 {
    /**
     * Chapters are requested with a form body; LessonApiImpl.exchangeLessonChapters makes the same
     * call.
     */
    @Override
    public Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys formBodys) {
        // The caller's form body is forwarded as it stands to exchangeLessonChapters.
        return MemberHttpClient.getInstance().getMemberApi().exchangeLessonChapters(formBodys);
    }
}
