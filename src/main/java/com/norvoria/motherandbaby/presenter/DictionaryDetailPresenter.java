/*
 * Fetches one dictionary detail for DictionaryDetailActivity, which also acts as the
 * DictionaryView. loadDictionaryDetail passes the query map to the dictionary API through
 * mManager.http, tied to the lifecycle provider. Its ProgressObserver sends the DictionaryDetail
 * to showDictionaryDetail, or sends an error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.DictionaryDetailActivity;
import com.norvoria.motherandbaby.contract.DictionaryApi;
import com.norvoria.motherandbaby.contract.DictionaryView;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 百科字典
 */
public class DictionaryDetailPresenter extends BasePresenter {


    private DictionaryView view;
    private DictionaryApi model;

    public DictionaryDetailPresenter(DictionaryDetailActivity activity) {
        super(activity);
        this.view = activity;
        // The full package name is written because DictionaryApi in the imports is the contract
        // type with the same simple name.
        this.model = new com.norvoria.motherandbaby.api.impl.DictionaryApi();
    }

    /**
     * 获取百科字典详情
     *
     * @param map
     */
    public void loadDictionaryDetail(Map<String, Object> map) {
        mManager.http(model.fetchDictionaryDetail(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<DictionaryDetail>() {
            @Override
            public void onLoadingResult(BaseResponseBean<DictionaryDetail> result) {
                view.showDictionaryDetail(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // onError shows the exception's display text, and onErrorResult shows the message
                // carried by the returned response bean; neither uses the tag.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onDictionaryDetail"));
    }
}
