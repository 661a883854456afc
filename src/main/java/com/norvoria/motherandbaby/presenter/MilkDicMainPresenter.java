/*
 * Loads the milk dictionary home data for its screen. The constructor keeps the activity as a
 * MilkDictionaryView2 and creates a MilkDictionaryMainApiImpl. loadMilkDicMain passes the query
 * map to queryMilkDictionary and runs the call through the inherited mManager under the screen's
 * lifecycle provider. The MilkDictionaryMain object from getData goes to showMilkDictionary, and
 * both failure paths end in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicMainActivity;
import com.norvoria.motherandbaby.contract.MilkDictionaryApi2;
import com.norvoria.motherandbaby.contract.MilkDictionaryView2;
import com.norvoria.motherandbaby.api.impl.MilkDictionaryMainApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class MilkDicMainPresenter extends BasePresenter {
    private MilkDictionaryView2 view;
    private MilkDictionaryApi2 model;
    public MilkDicMainPresenter(MilkDicMainActivity requestView) {
        super(requestView);
        view = requestView;
        model = new MilkDictionaryMainApiImpl();
    }

    /**
     * 奶粉字典首页
     * @param queries
     */
    public void loadMilkDicMain(Map<String, Object> queries) {
        // The reply is a single MilkDictionaryMain object rather than a list, and the queries map
        // reaches the API untouched.
        mManager.http(model.queryMilkDictionary(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<MilkDictionaryMain>() {
            @Override
            public void onLoadingResult(BaseResponseBean<MilkDictionaryMain> responseBean) {
                view.showMilkDictionary(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Both failure callbacks ignore their type argument and pass only text to
            // showErrorView.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onMilkDicMain"));
    }
}
