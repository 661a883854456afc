/*
 * Declares two RxJava queries that each take a string-keyed parameter map and emit a
 * BaseResponseBean wrapping a list, one of BabyInfo and one of VaccineMainBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;

import java.util.List;
import java.util.Map;

public interface BabyVaccineApi {

    io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> getBabyInfos(Map<String, Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<VaccineMainBean>>> getVaccineMains(Map<String, Object> maps);

}
