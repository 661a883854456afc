/*
 * Declares two reads that take map parameters. One returns a list of ColumnArticle and the other a
 * single LayoutColumn, each as an Observable of BaseResponseBean. Their payloads line up with the
 * two callbacks of MilkDictionaryView.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;

import java.util.List;
import java.util.Map;

public interface MilkDictionaryApi {
    Observable<BaseResponseBean<List<ColumnArticle>>> fetchColumnArticles(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<LayoutColumn>> fetchLayoutColumn(
            Map<String, Object> map
    );
}
