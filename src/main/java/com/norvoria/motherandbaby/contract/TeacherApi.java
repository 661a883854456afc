package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;

import java.util.Map;

/**
 * Teacher details are read with a params map. Commenting, following and unfollowing each post
 * FormBodys and return a String payload.
 */
public interface TeacherApi {
    b.a.g_2<BaseResponseBean<LetureTeacher>> getTeacher(Map<String, Object> params);

    b.a.g_2<BaseResponseBean<String>> submitTeacherComment(FormBodys bodys);

    b.a.g_2<BaseResponseBean<String>> unfollowTeacher(FormBodys bodys);

    b.a.g_2<BaseResponseBean<String>> followTeacher(FormBodys bodys);
}
