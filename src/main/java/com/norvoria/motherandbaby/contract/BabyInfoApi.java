/*
 * Request contract whose two calls each take a String-keyed parameter map and return an RxJava
 * Observable of BaseResponseBean: one yields a single BabyInfo, the other a BabyRecordEntity list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.List;
import java.util.Map;

/**
 * 孩子数据的网络请求接口
 */
public interface BabyInfoApi {

    Observable<BaseResponseBean<BabyInfo>> getBabyInfo(Map<String, Object> body);
    Observable<BaseResponseBean<List<BabyRecordEntity>>> getBabyRecords(Map<String, Object> body);
}
