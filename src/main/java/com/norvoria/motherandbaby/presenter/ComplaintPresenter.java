/*
 * Handles feedback and complaint requests for three complaint fragments that share one presenter
 * type. Each constructor uses the fragment's activity as the context, keeps the fragment as an
 * XhXnFeedbackView and creates an XhXnFeedbackApiImpl. There are three requests: load the feedback
 * list, fetch an upload token, and submit a complaint form. Each passes the API observable, the
 * lifecycle provider and a ProgressObserver to mManager. Every failure, from either hook, calls
 * showMessage with the callback tag, so none of these requests switches the screen to an error
 * view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhXnApi2;
import com.norvoria.motherandbaby.contract.XhXnFeedbackView;
import com.norvoria.motherandbaby.api.impl.XhXnFeedbackApiImpl;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.AppComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ProductComplaintFragment;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.ServiceComplaintFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The presenter keeps no state beyond the view and the model, so repeated calls are independent.
 * Each call only starts its own request.
 */
public class ComplaintPresenter extends BasePresenter {
    private XhXnFeedbackView view;
    /**
     * A separate XhXnFeedbackApiImpl is created for each presenter instance, whichever constructor
     * was used.
     */
    private XhXnApi2 model;

    /**
     * The three constructors differ only in the fragment type they accept. Each fragment type must
     * implement XhXnFeedbackView for the assignment to compile.
     */
    public ComplaintPresenter(ProductComplaintFragment view) {
        // getActivity() returns null before the fragment is attached, so construct the presenter
        // only after attachment.
        super(view.getActivity());
        this.view = view;
        model = new XhXnFeedbackApiImpl();
    }

    public ComplaintPresenter(ServiceComplaintFragment view) {
        super(view.getActivity());
        this.view = view;
        model = new XhXnFeedbackApiImpl();
    }
    public ComplaintPresenter(AppComplaintFragment view) {
        super(view.getActivity());
        this.view = view;
        model = new XhXnFeedbackApiImpl();
    }

    /**
     * The map is passed unchanged to getXhXnFeedbacks. On success the list in the response data
     * goes to showFeedbacks.
     */
    public void loadFeedbacks(Map<String, Object> map) {
        mManager.http(model.getXhXnFeedbacks(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<XhXnFeedbacksBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnFeedbacksBean>> t) {
                        view.showFeedbacks(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onXhXnFeedbacks"));
    }

    /**
     * Only a token is requested here. The image paths are not sent; they are captured by the
     * anonymous listener and handed back with the token to showFeedbackImages. The list reference
     * must stay effectively final for the capture. Any change to its contents before the reply
     * arrives will be seen by the view.
     */
    public void requestFileToken(ArrayList<String> uploadImages) {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showFeedbackImages(t.getData(), uploadImages);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onFileToken"));
    }

    /**
     * On success the view receives the response message, not the data. The tag "onQuickComplaint"
     * accompanies any failure message.
     */
    public void submitComplaint(FormBodys form) {
        mManager.http(model.submitXhXnFeedback(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showComplaintResult(t.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onQuickComplaint"));
    }
}
