/*
 * Club action calls: the read takes a params map and returns a ClubAction, while submitting posts
 * FormBodys and gets only a String payload back.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubAction;

import java.util.Map;

public interface ClubActionApi {
    io.reactivex.Observable<BaseResponseBean<ClubAction>> getClubAction(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> submitClubAction(FormBodys bodys);
}
