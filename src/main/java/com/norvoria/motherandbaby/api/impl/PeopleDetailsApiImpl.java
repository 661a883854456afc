package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PeopleApi;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.PeopleDetailsApiImpl
 * 描述：专门负责人物详情相关网络协议实现的服务类
 *      1. 获取人物详情列表
 *      2. 获取人物详情
 */
public class PeopleDetailsApiImpl implements PeopleApi {
    /**
     * Both methods take the same kind of options map. This one returns a list; getPrenatalMember
     * returns a single PeopleDetails.
     */
    @Override
    public Observable<BaseResponseBean<List<PeopleDetails>>> getPeopleList(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getPrenatalMemberList(options);
    }

    /**
     * Forwards options unchanged.
     */
    @Override
    public Observable<BaseResponseBean<PeopleDetails>> getPeopleDetails(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getPrenatalMember(options);
    }
}
