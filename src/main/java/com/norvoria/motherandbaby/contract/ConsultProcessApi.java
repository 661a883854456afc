/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of ConsultProcess.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.List;
import java.util.Map;

public interface ConsultProcessApi {
    Observable<BaseResponseBean<List<ConsultProcess>>> fetchConsultProcess(
            Map<String, Object> map
    );
}
