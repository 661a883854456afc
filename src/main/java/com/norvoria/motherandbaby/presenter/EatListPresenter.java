/*
 * Loads a food list for EatListFragment. The parameter map goes to EatListRemote.fetchEatList, and
 * the request runs through the inherited mManager with the lifecycle provider. A ProgressObserver
 * then forwards the List<EatBean> to showEatList, or sends the text of either kind of failure to
 * showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.EatListRemote;
import com.norvoria.motherandbaby.contract.EatApi2;
import com.norvoria.motherandbaby.contract.EatListView;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.module.tools.eat.fragment.EatListFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @describe 吃啥列表
 */
public class EatListPresenter extends BasePresenter {
    private EatListView view;
    private EatApi2 model;

    /**
     * The super class receives the fragment's host activity, not the fragment itself.
     * getActivity() returns null while a fragment is not attached, so the fragment must be
     * attached when this presenter is built.
     */
    public EatListPresenter(EatListFragment view) {
        super(view.getActivity());
        this.view = view;
        this.model = new EatListRemote();
    }

    /**
     * 加载吃啥目录列表
     */
    public void loadEatList(Map<String, Object> map) {
        mManager.http(model.fetchEatList(map), getLifecycleProvider(), new ProgressObserver<List<EatBean>>(mContext, new OnLoadingProgressListener<List<EatBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<EatBean>> result) {
                // The list from getData() goes to the view as it is, with no empty or null check
                // here.
                view.showEatList(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onEatList"));
    }

}
