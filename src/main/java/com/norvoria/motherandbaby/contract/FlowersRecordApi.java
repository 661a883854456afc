/*
 * Declares one query that returns an Observable of a wrapped FlowersRecord list from a parameter
 * map; FlowersRecordView takes the same list type.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;

import java.util.List;
import java.util.Map;

/**
 * Description : 浇花记录
 */
public interface FlowersRecordApi {

    Observable<BaseResponseBean<List<FlowersRecord>>> fetchFlowersRecords(Map<String, Object> params);
}
