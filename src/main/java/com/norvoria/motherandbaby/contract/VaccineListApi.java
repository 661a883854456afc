package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: VaccineListApi
 */
public interface VaccineListApi {

    /**
     * 获取疫苗列表
     */
    io.reactivex.Observable<BaseResponseBean<List<VaccineBean>>> getVaccines(Map<String, Object> map);
}
