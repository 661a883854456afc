/*
 * Implements FormApi2 by relaying a form submission and a token read to the member API, and keeps
 * no state between the two.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class TokenRemote implements FormApi2 {

    /**
     * submitRecipePiece sends FormBodys and gets back only a String payload.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitRecipePiece(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitRecipePiece(params);
    }

    /**
     * Takes no input and calls getQiniuToken, the same call that ConfigRemote.getQiniuToken makes.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
