package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;

import java.util.List;

public interface BabyDevelApi {

    /**
     * Takes no parameters and yields a list of BabyDevel.
     */
    g_2<BaseResponseBean<List<BabyDevel>>> fetchBabyDevels();

}
