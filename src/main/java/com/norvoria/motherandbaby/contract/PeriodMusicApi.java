/*
 * Declares one query that sends a parameter map and returns an Observable of a wrapped PeriodMusic
 * list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;

import java.util.List;
import java.util.Map;

/**
 * Description : 获取胎教音乐列表数据
 */
public interface PeriodMusicApi {

    Observable<BaseResponseBean<List<PeriodMusic>>> fetchPeriodMusic(Map<String, Object> params);

}
