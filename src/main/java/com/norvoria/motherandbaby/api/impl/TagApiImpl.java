/*
 * Implements TagApi by forwarding its options map to the shared member API's getEducationTags and
 * returning the Observable of Tag lists unchanged. The class holds no state and adds no caching or
 * threading.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.TagApi;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.TagApiImpl
 * 描述：专门负责标签相关网络协议实现的服务类
 *      1. 获取标签
 */
public class TagApiImpl implements TagApi {
    @Override
    public Observable<BaseResponseBean<List<Tag>>> fetchTags(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getEducationTags(options);
    }
}
