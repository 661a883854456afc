package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;

import java.util.List;
import java.util.Map;

/**
 * Both milk dictionary column reads take their query parameters as a string-keyed map.
 */
public interface MilkDictionaryApi {
    g_2<BaseResponseBean<List<ColumnArticle>>> fetchColumnArticles(
            Map<String, Object> map
    );
    g_2<BaseResponseBean<LayoutColumn>> fetchLayoutColumn(
            Map<String, Object> map
    );
}
