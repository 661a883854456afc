/*
 * Loads one evaluation record for the comment detail screen and passes it to the
 * ProCommentDetailsActivity. The request comes from an ActionEvaluateApiImpl2 and is run by
 * mManager.http with the lifecycle provider. Its ProgressObserver sends the ActionProEvaluate to
 * showActionEvaluate, or sends error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ActionEvaluateApi;
import com.norvoria.motherandbaby.contract.ActionEvaluateView;
import com.norvoria.motherandbaby.api.impl.ActionEvaluateApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.module.club.activity.ProCommentDetailsActivity;

import java.util.Map;

public class ProCommentDetailsPresenter extends BasePresenter {
    private ActionEvaluateView view;
    private ActionEvaluateApi model;

    public ProCommentDetailsPresenter(ProCommentDetailsActivity proCommentDetailsActivity) {
        super(proCommentDetailsActivity);
        this.view = proCommentDetailsActivity;
        // ActionEvaluateApiImpl2 is used as the ActionEvaluateApi implementation, and the view is
        // the activity itself.
        this.model = new ActionEvaluateApiImpl2();
    }

    /**
     * 评测详情
     */
    public void loadProCommentEvaluate(Map<String, Object> params) {
        mManager.http(model.getProCommentEvaluate(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ActionProEvaluate>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ActionProEvaluate> bean) {
                        // The evaluation object goes to the view without a null check.
                        view.showActionEvaluate(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Failures go to showErrorView with the text only; the tag is not passed on,
                    // unlike in presenters that call showMessage.
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showErrorView(baseRespose.getMsg());
                    }
                }, "onProCommentSuccess"));
    }
}
