package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;

import java.util.List;
import java.util.Map;

public interface BabyAlbumApi {

    /**
     * Takes a query map and yields a list of BabyAlbum.
     */
    g_2<BaseResponseBean<List<BabyAlbum>>> fetchBabyAlbums(Map<String, Object> params);
}
