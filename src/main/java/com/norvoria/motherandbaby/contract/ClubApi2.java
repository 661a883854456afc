/*
 * Declares two club queries, both driven by a parameter map. One returns a single wrapped ClubMain
 * object and the other a wrapped ClubHotBean list; neither takes the other's result as input.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubMain;

import java.util.List;
import java.util.Map;

public interface ClubApi2 {

    /**
     * 获取主页信息
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<ClubMain>> fetchClubMain(Map<String, Object> params);

    /**
     * 获取小红圈最热数据
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<ClubHotBean>>> fetchClubHot(Map<String, Object> params);

}
