package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: FetalMoveApi2
 * @Description 胎动次数接口
 */
public interface FetalMoveApi2 {
    /**
     * 列表胎动次数
     */
    io.reactivex.Observable<BaseResponseBean<List<FetalMoveBean>>> getFetalMoves(Map<String, Object> params);

}
