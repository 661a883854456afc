/*
 * Forwards cloud album detail requests to the member api and hands back its Observable without
 * adding anything to it.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CloudAlbumApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;

import java.util.List;
import java.util.Map;

/**
 * 说明 :云相册
 */
public class AlbumRepository implements CloudAlbumApi {

    @Override
    public Observable<BaseResponseBean<List<CloudAlbumDetails>>> fetchAlbumDetails(Map<String, Object> param) {
        // The caller's parameter map goes straight to getCloudAlbums and is not checked here, so
        // any paging or filter keys must already be in it.
        return MemberHttpClient.getInstance().getMemberApi().getCloudAlbums(param);
    }
}
