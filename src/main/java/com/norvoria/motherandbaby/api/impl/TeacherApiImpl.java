package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.TeacherApi;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.TeacherApiImpl
 * 描述：专门负责讲师相关网络协议实现的服务类
 *      1. 提交表单
 *      2. 提交表单
 *      3. 提交表单
 *      4. 获取讲师
 */
public class TeacherApiImpl implements TeacherApi{
    /**
     * Goes through submitEducationSubscription, the same member API method as LectureApiImpl.submitLecture
     * and SearchLectureApiImpl.submitEducationSubscription. Follow requests therefore share that call with those
     * forms.
     */
    @Override
    public Observable<BaseResponseBean<String>> followTeacher(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationSubscription(bodys);
    }

    /**
     * Goes through its own member API method, submitEducationComment.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitEducationComment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationComment(bodys);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitEducationReward(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationReward(bodys);
    }

    /**
     * Returns one LetureTeacher, while LectureApiImpl.getLectureTeachers returns a list.
     */
    @Override
    public Observable<BaseResponseBean<LetureTeacher>> getTeacher(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getTeacher(options);
    }
}
