/*
 * Implements VotePartApi over the member client. Joining a vote posts a form body and yields a
 * VotePartBean, and the file token request takes no arguments. The two calls share no state in
 * this class.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VotePartApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

public class VotePartApiImpl implements VotePartApi {

    @Override
    public Observable<BaseResponseBean<VotePartBean>> attendVotePart(FormBodys form) {
        // attendVotePart forwards to submitVoteParticipation.
        return MemberHttpClient.getInstance().getMemberApi().submitVoteParticipation(form);
    }

    /**
     * Takes no parameters and calls getQiniuToken, which is shared with SubmitApiImpl.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getFileToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
