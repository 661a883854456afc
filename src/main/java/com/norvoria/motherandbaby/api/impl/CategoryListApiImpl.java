/*
 * Loads the common category list through the member API held by MemberHttpClient, returning the
 * observable as the member API gives it.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CategoryApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;

import java.util.List;

/**
 * CategoryListApiImpl（获取通用分类列表）
 */
public class CategoryListApiImpl implements CategoryApi2 {
    /**
     * Maps to the member API's getDictionaryCategories; DictionaryApiImpl does not use that call
     * for its method of the same name.
     */
    @Override
    public Observable<BaseResponseBean<List<CommonCategory>>> getCommonCategories() {
        return MemberHttpClient.getInstance().getMemberApi().getDictionaryCategories();
    }
}
