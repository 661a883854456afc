package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: EatTypeApi
 * @Description 吃什么食物分类接口
 */
public interface EatTypeApi {
    /**
     * 获取食物分类
     */
    io.reactivex.Observable<BaseResponseBean<List<EatTypeBean>>> getEatTypes(Map<String, Object> params);
}
