/*
 * Declares one call taking a parameter map and returning an Observable of a wrapped Tag list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.List;
import java.util.Map;

public interface TagApi {

    io.reactivex.Observable<BaseResponseBean<List<Tag>>> fetchTags(Map<String, Object> params);
}
