/*
 * Three reads that each take a params map: two return lists, of XhXnVideoBean and XhxnCDBean, and
 * one returns a single MyXhXnBean. The payloads line up with the three XhXnView2 callbacks.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;
import java.util.Map;

public interface XhXnApi {
    io.reactivex.Observable<BaseResponseBean<List<XhXnVideoBean>>> getXhXnVideos(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<List<XhxnCDBean>>> getXhXnCds(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<MyXhXnBean>> getMyXhXn(Map<String, Object> params);
}
