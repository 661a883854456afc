package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.MomChange;

import java.util.Map;

/**
 * 妈妈变化接口服务类
 *
 */
public interface MomChangeService {
    /**
     * Returns one MomChange object, not a list.
     */
    g_2<BaseResponseBean<MomChange>> getMomChange(Map<String, Object> map);
}
