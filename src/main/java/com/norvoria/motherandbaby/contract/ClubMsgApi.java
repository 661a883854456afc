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
     * Takes no arguments; the result is the Qiniu upload token.
     */
    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    /**
     * Posting returns a ClubMsg payload instead of the plain String the token call returns.
     */
    io.reactivex.Observable<BaseResponseBean<ClubMsg>> postClubMsg(FormBodys bodys);
}
