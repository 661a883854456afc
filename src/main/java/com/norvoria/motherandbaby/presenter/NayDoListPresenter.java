/*
 * Loads a list of DoBehaviors for NayDoListFragment and shows either the list or an error text
 * there. It is built from a fragment: the fragment supplies the context through getContext and is
 * itself stored as the BehaviorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.BehaviorApi;
import com.norvoria.motherandbaby.contract.BehaviorView;
import com.norvoria.motherandbaby.api.impl.DoBehaviorsApi;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.naydo.fragment.NayDoListFragment;

import java.util.List;
import java.util.Map;

/**
 * @desc  宜忌列表
 */
public class NayDoListPresenter extends BasePresenter {
    private BehaviorView view;
    private BehaviorApi model;
    public NayDoListPresenter(NayDoListFragment context) {
        // Fragment.getContext returns null while the fragment is not attached, so building this
        // presenter before attachment hands a null context to the base class.
        super(context.getContext());
        this.view=context;
        model=new DoBehaviorsApi();
    }

    /*列表*/
    public void loadNayDoList(Map<String,Object> mapParams){
        // The caller's map goes unchanged to fetchBehaviors, and the returned list goes to
        // showBehaviors.
        mManager.http(model.fetchBehaviors(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<DoBehaviors>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<DoBehaviors>> bean) {
                        view.showBehaviors(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure paths end in showErrorView, one with the exception's display
                // message and one with the response msg. The tag is not used.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onNayDoList"));
    }
}
