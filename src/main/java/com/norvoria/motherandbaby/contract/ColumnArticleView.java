/*
 * View callbacks that receive a single ColumnArticle and a list of ColumnRelation. Each arrives
 * through its own method, so a caller can deliver the two separately.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;

import java.util.List;

public interface ColumnArticleView extends BaseView {
    void showColumnArticle(
            ColumnArticle entity
    );
    void showColumnRelations(
            List<ColumnRelation> list
    );
}
