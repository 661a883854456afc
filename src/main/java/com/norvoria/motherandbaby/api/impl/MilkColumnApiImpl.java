/*
 * Loads milk dictionary column data: related columns as a list and a single column article. Each
 * is fetched by passing a query map to its own member API call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ColumnRelationApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;

import java.util.List;
import java.util.Map;

public class MilkColumnApiImpl implements ColumnRelationApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ColumnRelation>>> fetchColumnRelations(Map<String, Object> map) {
        // The map is passed untouched to getColumnRelations.
        return MemberHttpClient.getInstance().getMemberApi().getColumnRelations(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<ColumnArticle>> fetchColumnArticle(Map<String, Object> map) {
        // Yields one ColumnArticle; MilkDictionaryApiImpl fetches lists of the same type through
        // getColumnArticles.
        return MemberHttpClient.getInstance().getMemberApi().getColumnArticle(map);
    }
}
