/*
 * Drives the expert details screen: loadExpertDetails fetches one ExpertBean and
 * loadProblemAnswers fetches a list of ProblemBean items, both through the ConsultRepository model
 * and the inherited mManager.http with the presenter's lifecycle provider. The two requests are
 * independent and can be made in any order, and each has its own ProgressObserver tag. They differ
 * in how failures reach the view: the details request ends in showErrorView with one message,
 * while the problem list request goes to showMessage with both the extracted text and the
 * errorMessage argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ExpertService;
import com.norvoria.motherandbaby.contract.ExpertView;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.api.impl.ConsultRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ExpertDetailsPresenter extends BasePresenter {

    private ExpertView view;//界面接口

    private ExpertService model;

    public ExpertDetailsPresenter(ExpertDetailsActivity view) {
        // The activity is both the base presenter's context and, through the ExpertView field, the
        // target of every callback.
        super(view);
        this.view = view;
        this.model = new ConsultRepository();
    }

    public void loadExpertDetails(Map<String, Object> bodys) {
        mManager.http(model.getExpert(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ExpertBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ExpertBean> result) {
                view.showExpert(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // Details failures use showErrorView and drop errorMessage; compare the problem
                // list request below, which passes both texts on.
                view.showErrorView(result.getMsg());
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showErrorView(e.getDisplayMessage());
            }
        }, "onExpertDetails"));
    }

    public void loadProblemAnswers(Map<String, Object> params) {
        mManager.http(model.getProblems(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ProblemBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ProblemBean>> result) {
                view.showProblems(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // List failures go to showMessage with the response msg first and the observer's
                // errorMessage second.
                view.showMessage(result.getMsg(), errorMessage);;
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                // Same two-argument form as above, with getDisplayMessage from the exception in
                // place of the response msg.
                view.showMessage(e.getDisplayMessage(), errorMessage);;
            }
        }, "onProblemAnswer"));
    }
}
