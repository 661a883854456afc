/*
 * Declares one query that takes a parameter map and returns an Observable of a wrapped
 * CloudAlbumDetails list, the type CloudAlbumView displays.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;

import java.util.List;
import java.util.Map;

public interface CloudAlbumApi {

    Observable<BaseResponseBean<List<CloudAlbumDetails>>> fetchAlbumDetails(Map<String, Object> params);
}
