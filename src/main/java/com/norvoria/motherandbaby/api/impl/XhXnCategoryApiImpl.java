/*
 * Lists XhXn categories by passing the query map to the member API's getXhCategories call and
 * returning the list Observable.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnCategoryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;

import java.util.List;
import java.util.Map;

public class XhXnCategoryApiImpl implements XhXnCategoryApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<XhXnCategoryBean>>> fetchXhXnCategories(Map<String, Object> map) {
        // No paging or default keys are added here; the caller's map is forwarded as given.
        return MemberHttpClient.getInstance().getMemberApi().getXhCategories(map);
    }
}
