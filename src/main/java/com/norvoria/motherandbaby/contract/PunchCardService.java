/*
 * Declares two map-parameterized queries as RxJava Observables: one emits a wrapped
 * PunchCardMusicBean and the other a wrapped MyPunchCardBean. Neither takes a form body.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;

import java.util.Map;

/**
 * 打卡接口服务类
 *
 */
public interface PunchCardService {
    Observable<BaseResponseBean<PunchCardMusicBean>> usePunchCardMusic(Map<String, Object> map);

    Observable<BaseResponseBean<MyPunchCardBean>> getMyPunchCard(Map<String, Object> map);

}
