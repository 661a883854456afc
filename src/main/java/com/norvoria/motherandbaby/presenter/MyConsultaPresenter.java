/*
 * Loads the user's consultation list for MyConsultaListActivity, which serves as both the context
 * and the ProblemView2. loadMyConsultas sends the params map to a ProblemModelImpl model's
 * fetchProblems through the inherited mManager, wrapped in a ProgressObserver tagged
 * "onMyConsultaList". On success the ProblemBean list goes to showProblems; either error callback
 * shows an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ProblemApi2;
import com.norvoria.motherandbaby.contract.ProblemView2;
import com.norvoria.motherandbaby.api.impl.ProblemModelImpl;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.MyConsultaListActivity;

import java.util.List;
import java.util.Map;

public class MyConsultaPresenter extends BasePresenter {

    private ProblemView2 view;
    private ProblemApi2 model;

    /**
     * The activity must implement ProblemView2, since it is stored as the view as well as passed
     * to the base presenter.
     */
    public MyConsultaPresenter(MyConsultaListActivity mContext) {
        super(mContext);
        view = mContext;
        model = new ProblemModelImpl();
    }

    /**
     * 我的问诊列表
     */
    public void loadMyConsultas(Map<String, Object> params) {
        mManager.http(model.fetchProblems(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ProblemBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ProblemBean>> baseResponseBean) {
                        // The list is forwarded unchecked, so the view handles a null or empty
                        // result.
                        view.showProblems(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // The exception path uses the display message and the failed-response path
                        // below uses msg. errorStr is dropped in both.
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onMyConsultaList"));
    }
}
