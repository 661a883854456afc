/*
 * Declares one RxJava query on a string-keyed parameter map, emitting a BaseResponseBean with an
 * XhXnVideoBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;

import java.util.List;
import java.util.Map;

public interface XhXnVideoApi {

    io.reactivex.Observable<BaseResponseBean<List<XhXnVideoBean>>> getXhXnVideos(Map<String,Object> maps);
}
