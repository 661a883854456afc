/*
 * Declares a single album query: a parameter map is sent and an Observable of a wrapped BabyAlbum
 * list is returned.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;

import java.util.List;
import java.util.Map;

public interface BabyAlbumApi {

    Observable<BaseResponseBean<List<BabyAlbum>>> fetchBabyAlbums(Map<String, Object> params);
}
