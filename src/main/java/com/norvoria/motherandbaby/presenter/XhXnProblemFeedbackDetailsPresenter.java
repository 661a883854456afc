/*
 * Loads one problem feedback record for a details screen. The activity is both the context and the
 * ProblemFeedbackView, and an XhXnProblemApiImpl serves as the model. loadFeedbackDetails passes
 * the API observable, the lifecycle provider and a ProgressObserver to mManager. On success it
 * shows the record; on either failure hook it shows the error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ProblemFeedbackApi;
import com.norvoria.motherandbaby.contract.ProblemFeedbackView;
import com.norvoria.motherandbaby.api.impl.XhXnProblemApiImpl;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackDetailsActivity;

import java.util.Map;

public class XhXnProblemFeedbackDetailsPresenter extends BasePresenter {
    /**
     * The activity given to the constructor must implement ProblemFeedbackView, because both the
     * result and the errors are reported through this field.
     */
    private ProblemFeedbackView view;
    private ProblemFeedbackApi model;

    public XhXnProblemFeedbackDetailsPresenter(XhXnProblemFeedbackDetailsActivity view) {
        super(view);
        this.view = view;
        model = new XhXnProblemApiImpl();
    }

    public void loadFeedbackDetails(Map<String, Object> map) {
        // The map is forwarded unchanged to fetchProblemFeedback. The presenter keeps no copy of
        // it or of the result, so each call is a fresh request.
        mManager.http(model.fetchProblemFeedback(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<XhXnProblemFeedbackBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<XhXnProblemFeedbackBean> t) {
                        view.showProblemFeedback(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                // Both failure paths use showErrorView, one with the exception's display message
                // and one with the response bean's message. A failed load therefore replaces the
                // screen rather than showing a short message.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onXhXnProblemFeedbackDetails"));
    }
}
