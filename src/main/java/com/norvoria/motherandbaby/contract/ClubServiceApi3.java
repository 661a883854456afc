package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubService;

import java.util.List;
import java.util.Map;

/**
 * 俱乐部服务 API。
 */
public interface ClubServiceApi3 {

    /** 查询俱乐部服务列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ClubService>>> queryServices(Map<String, Object> params);
}
