/*
 * Declares two reads that take map parameters. One returns a list of ColumnRelation and the other
 * a single ColumnArticle, each as an Observable of BaseResponseBean. Their payloads match the two
 * callbacks of ColumnArticleView.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;

import java.util.List;
import java.util.Map;

public interface ColumnRelationApi {
    Observable<BaseResponseBean<List<ColumnRelation>>> fetchColumnRelations(
            Map<String, Object> map
    );

    Observable<BaseResponseBean<ColumnArticle>> fetchColumnArticle(
            Map<String, Object> map
    );
}
