package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.List;
import java.util.Map;

/**
 * Delete sends a map, submit sends a form, and the info list takes no arguments.
 */
public interface BabyInfoApi2 {

    io.reactivex.Observable<BaseResponseBean<String>> deleteBabies(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> fetchBabyInfos();

    io.reactivex.Observable<BaseResponseBean<String>> submitBabyInfo(FormBodys formBodys);

}
