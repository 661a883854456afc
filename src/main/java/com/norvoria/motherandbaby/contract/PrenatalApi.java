package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;

import java.util.Map;

/**
 * 产前课程 API。
 */
public interface PrenatalApi {

    /** 查询产前课程列表。 */
    io.reactivex.Observable<BaseResponseBean<PrenatalList>> queryPrenatalList(Map<String, Object> params);
}
