/*
 * Loads one level of the milk dictionary: a sub-column layout and the articles under a column.
 * Each is a direct forward of the query map to the member API, and nothing is combined here.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.MilkDictionaryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;

import java.util.List;
import java.util.Map;

public class MilkDictionaryApiImpl implements MilkDictionaryApi {
    /**
     * Yields a single LayoutColumn, while getColumnArticles yields a list; the map is passed as
     * is.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<LayoutColumn>> fetchLayoutColumn(Map<String, Object> map) {
        // fetchLayoutColumn is served by getLayoutSubColumn.
        return MemberHttpClient.getInstance().getMemberApi().getLayoutSubColumn(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ColumnArticle>>> fetchColumnArticles(Map<String, Object> map) {
        // Returns the same ColumnArticle type as MilkColumnApiImpl.fetchColumnArticle, but as a
        // list.
        return MemberHttpClient.getInstance().getMemberApi().getColumnArticles(map);
    }
}
