/*
 * Loads the user's list of experts for the consultation module. loadMyExperts sends the query map
 * through the ExpertApi2 model and mManager.http with the lifecycle provider. On success its
 * ProgressObserver gives the ExpertBean list to showExperts. On either kind of failure it calls
 * showErrorView instead.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.ExpertListApiImpl;
import com.norvoria.motherandbaby.contract.ExpertApi2;
import com.norvoria.motherandbaby.contract.ExpertView2;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.module.consulta.activity.MyExpertListActivity;

import java.util.List;
import java.util.Map;

/**
 * 我的专家列表
 */
public class MyExpertListPresenter extends BasePresenter {

    /**
     * Both fields are set only in the constructor and are read by each callback; the activity must
     * implement ExpertView2 for this assignment to compile.
     */
    private ExpertView2 view;
    private ExpertApi2 model;

    public MyExpertListPresenter(MyExpertListActivity view) {
        super(view);
        this.view = view;
        this.model = new ExpertListApiImpl();
    }

    /**
     * The map goes unchanged to the model as request parameters, and the returned list goes to the
     * view as is.
     */
    public void loadMyExperts(Map<String, Object> map) {
        mManager.http(model.getMyExperts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ExpertBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ExpertBean>> result) {
                        view.showExperts(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // The tag passed to the error callbacks is ignored; only the display message
                    // or the response msg goes to showErrorView.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onMyExpertList"));
    }
}
