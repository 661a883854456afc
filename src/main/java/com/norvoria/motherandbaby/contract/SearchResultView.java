/*
 * View callback that receives a single search result object, the type the search request returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;

/**
 * @ClassName: SearchResultView
 */
public interface SearchResultView extends BaseView {
    void showSearchResult(SearchResultBean resultBean);
}
