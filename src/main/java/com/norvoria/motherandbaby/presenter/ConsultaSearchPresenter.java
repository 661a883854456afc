/*
 * Runs a consultation search by passing a parameter map to ConsultaSearchApiImpl through the
 * inherited mManager. The ConsultaSearchBean result is shown on the activity. Presenters that use
 * showMessage pass two strings, but both failure paths here call showErrorView with a single text
 * and drop the observer's message argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultaSearchActivity;
import com.norvoria.motherandbaby.contract.ConsultaSearchApi;
import com.norvoria.motherandbaby.contract.ConsultaSearchView;
import com.norvoria.motherandbaby.api.impl.ConsultaSearchApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 咨询搜索 presenter
 */
public class ConsultaSearchPresenter extends BasePresenter {
    /**
     * The activity given to the constructor, used through its ConsultaSearchView methods for both
     * results and errors.
     */
    private ConsultaSearchView view;
    private ConsultaSearchApi model;

    public ConsultaSearchPresenter(ConsultaSearchActivity activity) {
        super(activity);
        this.view = activity;
        model = new ConsultaSearchApiImpl();
    }

    /**
     * 获取 搜索结果
     */
    public void searchConsulta (Map<String, Object> maps) {
        // The map goes to the model as given; this method adds no keys of its own, so the caller
        // must supply every query parameter.
        mManager.http(model.searchConsulta(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ConsultaSearchBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ConsultaSearchBean> responseBean) {
                        view.showConsultaResult(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // Only the exception's display text reaches the view; the message
                        // parameter is ignored here and in onErrorResult.
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onConsultaSearch"));
    }
}
