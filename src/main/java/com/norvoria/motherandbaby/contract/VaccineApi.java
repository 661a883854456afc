package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

/**
 * @ClassName: VaccineApi
 */
public interface VaccineApi {
    /**
     * 保存疫苗信息
     */
    io.reactivex.Observable<BaseResponseBean<String>> saveVaccineRecord(FormBodys body);


    /**
     * 更新疫苗信息
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateVaccineRecord(FormBodys body);


    /**
     * 查询疫苗接种信息详情
     */
    io.reactivex.Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String, Object> map);

    /**
     * 删除疫苗
     */
    io.reactivex.Observable<BaseResponseBean<String>> deleteVaccineRecord(Map<String, Object> map);
}
