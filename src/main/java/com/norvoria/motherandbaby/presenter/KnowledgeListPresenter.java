/*
 * Fetches one page of knowledge entries for a list fragment and hands them to that fragment.
 * loadKnowledgeList sends the query map to the model and runs the request through the inherited
 * mManager.http with the lifecycle provider. A ProgressObserver then routes the list to
 * showKnowledge, or an error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.KnowledgeListApiImpl;
import com.norvoria.motherandbaby.contract.KnowledgeListApi;
import com.norvoria.motherandbaby.contract.KnowledgeView2;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.module.tools.knowledge.fragment.KnowledgeListFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeListPresenter extends BasePresenter {

    private KnowledgeView2 view;
    private KnowledgeListApi model;

    public KnowledgeListPresenter(KnowledgeListFragment fragment) {
        // The base presenter gets the host activity via Fragment.getActivity(), which returns null
        // when the fragment is not attached, so create the presenter after attachment.
        super(fragment.getActivity());
        // The fragment doubles as the view; it must implement KnowledgeView2 for this to compile.
        this.view = fragment;
        this.model = new KnowledgeListApiImpl();
    }

    public void loadKnowledgeList(Map<String, Object> map) {
        mManager.http(model.getKnowledgeListPage(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<KnowledgeBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<KnowledgeBean>> response) {
                        // The list from the response is passed as is, with no null or empty check
                        // here.
                        view.showKnowledge(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onKnowledgeList"));
    }
}
