/*
 * Declares a detail query and a delete call taking string-keyed maps, plus submit and edit calls
 * taking FormBodys; only the detail emits a VaccineBean, the rest plain strings.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

public interface VaccineApi2 {

    io.reactivex.Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<String>> deleteVaccine(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<String>> submitVaccineForm(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<String>> editVaccine(FormBodys body);
}
