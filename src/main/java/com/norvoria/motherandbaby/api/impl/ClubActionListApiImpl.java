package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubActionApi2;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ClubActionListApiImpl
 * 描述：专门负责俱乐部活动列表相关网络协议实现的服务类
 *      1. 获取俱乐部活动列表
 */
public class ClubActionListApiImpl implements ClubActionApi2 {
    /**
     * List form of ClubActionApiImpl.getClubAction. It reaches getClubActivities on the member API
     * with the options unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubAction>>> getClubActions(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getClubActivities(options);
    }
}
