/*
 * Declares one query that takes a name-to-value parameter map and returns an Observable of a
 * BaseResponseBean-wrapped list of PelvicRelate items.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;

import java.util.List;
import java.util.Map;

public interface PelvicTestService {
    Observable<BaseResponseBean<List<PelvicRelate>>> getPelvicRelates(Map<String, Object> map);
}
