/*
 * Declares one read that takes its parameters as a map and returns an Observable of
 * BaseResponseBean wrapping a list of BabyRecordEntity.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

public interface BabyRecordApi3 {
    Observable<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(
            Map<String, Object> map
    );
}
