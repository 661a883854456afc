/*
 * Implements SimpleRequestService with two member client calls that both yield only a string. One
 * posts a trial report as a form body, and the other requests a token and takes no arguments.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SimpleRequestService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class SubmitApiImpl implements SimpleRequestService {

    @Override
    public Observable<BaseResponseBean<String>> submitProductTrialReport(FormBodys form) {
        // The report form is passed to submitProductTrialReport unchanged.
        return MemberHttpClient.getInstance().getMemberApi().submitProductTrialReport(form);
    }

    /**
     * Maps to getQiniuToken, the same client method that VotePartApiImpl.fetchVoteResult uses.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
