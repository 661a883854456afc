package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.Map;

/**
 *  点评功能接口服务类
 *
 */
public interface LectureService {
    /**
     * Fetches one lecture using a parameter map.
     */
    g_2<BaseResponseBean<LectureBean>> getLecture(Map<String, Object> map);

    /**
     * Unlike the other submit calls, this returns a LectureBean, not a string.
     */
    g_2<BaseResponseBean<LectureBean>> submitLecture(FormBodys requestBody);

    g_2<BaseResponseBean<String>> submitLectureReply(FormBodys requestBody);

    g_2<BaseResponseBean<String>> likeLecture(FormBodys requestBody);

    /**
     * Deletion goes up as a form body and returns only a string.
     */
    g_2<BaseResponseBean<String>> deleteLecture(FormBodys requestBody);


}
