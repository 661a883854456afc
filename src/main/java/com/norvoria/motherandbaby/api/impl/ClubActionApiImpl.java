/*
 * Implements ClubActionApi with two pass-through calls on the shared member API: a query-map read
 * that yields one ClubAction, and a form-body submit that yields the server's string reply.
 * Neither call depends on the other, and no state is kept between them.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubActionApi;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ClubActionApiImpl
 * 描述：专门负责俱乐部活动相关网络协议实现的服务类
 *      1. 获取俱乐部活动
 *      2. 提交俱乐部活动
 */
public class ClubActionApiImpl implements ClubActionApi {
    @Override
    public Observable<BaseResponseBean<ClubAction>> getClubAction(Map<String, Object> options) {
        // Returns a single ClubAction, not a list; ClubActionListApiImpl covers the list form
        // through getClubActivities.
        return MemberHttpClient.getInstance().getMemberApi().getClubActivity(options);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitClubAction(FormBodys bodys) {
        // Maps to submitActivityApplicant with the form body unchanged.
        return MemberHttpClient.getInstance().getMemberApi().submitActivityApplicant(bodys);
    }
}
