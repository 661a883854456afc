package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubMsg;

import java.util.List;
import java.util.Map;

/**
 * Club message calls. Each returns an Observable around a BaseResponseBean that holds the typed payload.
 */
public interface ClubMsgApi {
    io.reactivex.Observable<BaseResponseBean<List<ClubMsg>>> getClubMsgList(Map<String, Object> params);

    /**
     * Takes no arguments, so nothing in the call narrows which messages are cleared.
     */
    io.reactivex.Observable<BaseResponseBean<String>> clearClubMsgs();

    /**
     * Posting returns a ClubMsg payload instead of the plain String the clear call returns.
     */
    io.reactivex.Observable<BaseResponseBean<ClubMsg>> postClubMsg(FormBodys bodys);
}
