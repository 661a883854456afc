/*
 * Serves the BabyAlbumApi contract by handing its one album-list read to the shared member API,
 * with no state, caching or threading of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyAlbumApi;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.BabyAlbumApiImpl
 * 描述：专门负责宝宝相册相关网络协议实现的服务类
 *      1. 获取宝宝相册列表
 */
public class BabyAlbumApiImpl implements BabyAlbumApi{
    @Override
    public Observable<BaseResponseBean<List<BabyAlbum>>> fetchBabyAlbums(Map<String, Object> options) {
        // The client and API are looked up on every call rather than held in a field, and the
        // options map is forwarded as given.
        return MemberHttpClient.getInstance().getMemberApi().getBabyAlbums(options);
    }
}
