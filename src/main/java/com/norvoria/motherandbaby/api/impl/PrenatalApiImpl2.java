/*
 * Answers PrenatalApi's list query through the member client's getPrenatalTask. The single
 * PrenatalList result is returned with no mapping, caching or threading added by this class.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PrenatalApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

import java.util.Map;

public class PrenatalApiImpl2 implements PrenatalApi {

    @Override
    public Observable<BaseResponseBean<PrenatalList>> queryPrenatalList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPrenatalTask(params);
    }
}
