package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ServiceCommentService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

/**
 * Reads use query maps and writes use form bodies. Submitting and updating a comment go to
 * separate client methods and return only strings.
 */
public class DieApiImpl implements ServiceCommentService {
    @Override
    public Observable<BaseResponseBean<String>> submitComment(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().submitComment(form);
    }

    @Override
    public Observable<BaseResponseBean<DieBean>> getDieInfo(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getDieInfo(params);
    }

    /**
     * Comment listing is a separate request from getDieInfo, and nothing here merges the two
     * responses.
     */
    @Override
    public Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceComments(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> updateComment(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().updateComment(form);
    }
}
