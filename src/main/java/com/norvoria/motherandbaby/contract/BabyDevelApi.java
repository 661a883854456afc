/*
 * Declares one query with no parameters that returns an Observable of a wrapped BabyDevel list;
 * unlike the neighbouring APIs, it takes no map.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;

import java.util.List;

public interface BabyDevelApi {

    Observable<BaseResponseBean<List<BabyDevel>>> fetchBabyDevels();

}
