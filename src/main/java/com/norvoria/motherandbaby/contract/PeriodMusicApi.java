package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;

import java.util.List;
import java.util.Map;

/**
 * Description : 获取胎教音乐列表数据
 */
public interface PeriodMusicApi {

    /**
     * Takes a query map and yields a list of PeriodMusic.
     */
    g_2<BaseResponseBean<List<PeriodMusic>>> fetchPeriodMusic(Map<String, Object> params);

}
