/*
 * Wraps the member API's education-comment endpoints for the LectureCommentApi contract: one
 * query-map read of LectureComment lists and two form-body writes that each reply with a string.
 * The methods share no state and may be called in any order. Each looks up the MemberHttpClient
 * instance and returns the member API Observable untouched.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureCommentApi;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.LectureCommentApiImpl
 * 描述：专门负责讲座评论相关网络协议实现的服务类
 *      1. 提交表单
 *      2. 获取评论列表
 *      3. 提交表单
 */
public class LectureCommentApiImpl implements LectureCommentApi {
    /**
     * Comments and comment praises go to separate member API methods, submitEducationComment and
     * updateEducationCommentPraise, each with the form body unchanged.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitLectureComment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationComment(bodys);
    }

    /**
     * Any paging or filter keys travel only in the options map; nothing here adds or checks them.
     */
    @Override
    public Observable<BaseResponseBean<List<LectureComment>>> getLectureComments(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getEducationComments(options);
    }

    @Override
    public Observable<BaseResponseBean<String>> updateEducationCommentPraise(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateEducationCommentPraise(bodys);
    }
}
