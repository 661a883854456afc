package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

public interface BabyRecordApi {

    Observable<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(Map<String, Object> params);

    /**
     * This delete call sends a query map instead of FormBodys and yields only a String.
     */
    Observable<BaseResponseBean<String>> deleteBabyGrowth(Map<String, Object> params);
}
