/*
 * Fetches search results for the search result activity. loadSearchResult sends the caller's
 * params through the SearchRemote model and runs the request via mManager.http, tied to the
 * activity's lifecycle. The ProgressObserver delivers the single SearchResultBean to
 * showSearchResult, or the failure text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.SearchResultView;
import com.norvoria.motherandbaby.contract.SearchApi;
import com.norvoria.motherandbaby.api.impl.SearchRemote;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;
import com.norvoria.motherandbaby.module.tools.search.activity.SearchResultActivity;

import java.util.Map;

public class SearchResultPresenter extends BasePresenter {


    private SearchResultView view;
    private SearchApi model;

    public SearchResultPresenter(SearchResultActivity resultActivity) {
        super(resultActivity);
        view = resultActivity;
        model = new SearchRemote();
    }

    public void loadSearchResult(Map<String, Object> params) {
        mManager.http(model.searchResults(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<SearchResultBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<SearchResultBean> responseBean) {
                // The reply holds one SearchResultBean rather than a list, and it is forwarded
                // without a null check.
                view.showSearchResult(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                // Exception failures show the display message and error responses show the server
                // message, both in the same error view.
                view.showErrorView(ex.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onSearchResult"));
    }

}
