package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubAction;

import java.util.Map;

/**
 * Action detail is read with a params map. Submission posts FormBodys and returns only a String
 * payload.
 */
public interface ClubActionApi {
    b.a.g_2<BaseResponseBean<ClubAction>> getClubAction(Map<String, Object> params);

    b.a.g_2<BaseResponseBean<String>> submitClubAction(FormBodys bodys);
}
