/*
 * Loads the knowledge base category list for the main knowledge screen. The constructor keeps the
 * activity as a KnowledgeStairView and creates a KnowledgeStairApiImpl. loadCategories passes the
 * query map to fetchKnowledgeStairs and runs the call through the inherited mManager under the
 * screen's lifecycle provider. The list from getData goes to showKnowledgeStairs unchanged, and
 * both failure paths end in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeMainActivity;
import com.norvoria.motherandbaby.contract.KnowledgeStairApi;
import com.norvoria.motherandbaby.contract.KnowledgeStairView;
import com.norvoria.motherandbaby.api.impl.KnowledgeStairApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeMainPresenter extends BasePresenter {
    private KnowledgeStairView view;
    private KnowledgeStairApi model;

    public KnowledgeMainPresenter(KnowledgeMainActivity requestView) {
        super(requestView);
        view = requestView;
        model = new KnowledgeStairApiImpl();
    }

    /**
     * 知识库类别列表
     * @param queries
     */
    public void loadCategories(Map<String, Object> queries) {
        // The caller's queries map is passed through untouched. Whatever keys it holds are the
        // whole request.
        mManager.http(model.fetchKnowledgeStairs(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<KnowledgeStair>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<KnowledgeStair>> responseBean) {
                view.showKnowledgeStairs(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Only a text reaches showErrorView here. The type string each failure callback
            // receives is dropped.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onKnowledgeCategory"));
    }
}
