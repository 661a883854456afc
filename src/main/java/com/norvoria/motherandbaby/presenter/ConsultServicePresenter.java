/*
 * Backs the consultation list in ConsultServiceActivity. loadConsults fetches the list and
 * deleteConsult removes an entry, both through a ProblemApiImpl model and the inherited mManager.
 * The activity is both the base presenter's context and the ProblemView, so every result comes
 * back to it. Each call wraps a success listener and an error listener in a ProgressObserver with
 * its own tag string. The two calls report failure differently: the load uses showErrorView, and
 * the delete uses showMessage together with errorStr.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ProblemApi;
import com.norvoria.motherandbaby.contract.ProblemView;
import com.norvoria.motherandbaby.api.impl.ProblemApiImpl;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.messages.activity.ConsultServiceActivity;

import java.util.List;
import java.util.Map;

/**
 * 问诊列表
 */

public class ConsultServicePresenter extends BasePresenter {

    private ProblemView view;
    private ProblemApi model;

    /**
     * The activity goes to the base presenter as context and is also kept as the view, so it must
     * implement ProblemView.
     */
    public ConsultServicePresenter(ConsultServiceActivity mContext) {
        super(mContext);
        view = mContext;
        model = new ProblemApiImpl();
    }

    /**
     * 问诊列表
     */
    public void loadConsults(Map<String, Object> params) {
        mManager.http(model.getProblems(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ProblemBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ProblemBean>> baseResponseBean) {
                        // The data reaches showProblems without any checks, so the view must
                        // handle a null or empty list.
                        view.showProblems(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // A thrown ApiException shows its display message, and a failed response
                        // bean below shows its msg. In both cases the list is replaced by the
                        // error view.
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onConsultService"));
    }

    /**
     * 删除问诊
     */
    public void deleteConsult(Map<String, Object> params,final int position) {
        // Deletion is sent through deleteConsultMessages. position is final so the listener can
        // capture it, and it comes back with the message so the view knows which item the result
        // refers to.
        mManager.http(model.deleteConsultMessages(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // Only the server's msg and the caller's position reach the view. Any
                        // response data is ignored.
                        view.showOperationResult(baseResponseBean.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // Unlike the list load, a failed delete goes to showMessage, with errorStr
                        // as the second argument, rather than to showErrorView.
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onDeleteConsult"));
    }
}
