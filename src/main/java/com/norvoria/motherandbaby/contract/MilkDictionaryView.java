/*
 * View callbacks that receive one LayoutColumn and a list of ColumnArticle. These are the payload
 * types that MilkDictionaryApi returns, and each arrives through its own method.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;

import java.util.List;

public interface MilkDictionaryView extends BaseView {
    void showLayoutColumn(
            LayoutColumn entity
    );
    void showColumnArticles(
            List<ColumnArticle> list
    );
}
