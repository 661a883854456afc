/*
 * Loads the evaluation list for an event and hands it to a fragment. The constructor builds the
 * base presenter from the fragment's host activity and creates its own ActionEvaluateApiImpl.
 * loadEvaluates passes the API observable, the lifecycle provider and a ProgressObserver to
 * mManager. The observer's listeners report either the data or an error back to the view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ActionEvaluateApi2;
import com.norvoria.motherandbaby.contract.ActionEvaluateView2;
import com.norvoria.motherandbaby.api.impl.ActionEvaluateApiImpl;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.module.club.fragment.ActionProEvaluateFragment;

import java.util.List;
import java.util.Map;

public class ActionProEvaluatePresenter extends BasePresenter {
    /**
     * Typed as the view interface, so the fragment passed to the constructor must implement
     * ActionEvaluateView2.
     */
    private ActionEvaluateView2 view;
    private ActionEvaluateApi2 model;

    public ActionProEvaluatePresenter(ActionProEvaluateFragment view) {
        // A fragment is not a Context, so its activity is passed instead. getActivity() returns
        // null before the fragment is attached, so build the presenter only after attachment.
        super(view.getActivity());
        this.view = view;
        model = new ActionEvaluateApiImpl();
    }

    public void loadEvaluates(Map<String, Object> map) {
        mManager.http(model.getActionProEvaluates(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<ActionProEvaluate>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ActionProEvaluate>> t) {
                        // The list in the response data goes straight to the view. Both failure
                        // hooks show the full error view: one uses the exception's display
                        // message, the other the message from the response bean.
                        view.showEvaluates(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onActionProEvaluate"));
    }
}
