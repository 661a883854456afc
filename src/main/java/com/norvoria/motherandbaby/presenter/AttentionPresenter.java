/*
 * Loads a list of AttentionBean records and sends follow requests for the attention screen,
 * reporting each server result to the AttentionActivity that created the presenter. Both methods
 * hand a call from the AttentionService model to mManager.http, along with the presenter's
 * lifecycle provider and a ProgressObserver that wraps one success listener and one error
 * listener. The view and the model are set once in the constructor and shared by both methods,
 * which need no particular call order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.AttentionService;
import com.norvoria.motherandbaby.contract.AttentionView;
import com.norvoria.motherandbaby.api.impl.AttentionApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;
import com.norvoria.motherandbaby.module.personal.activity.AttentionActivity;

import java.util.List;
import java.util.Map;

public class AttentionPresenter extends BasePresenter {
    /**
     * Set to the same activity that is passed to the superclass, so that activity must implement
     * AttentionView; every callback in this class reports through it.
     */
    private AttentionView view;
    private AttentionService model;

    public AttentionPresenter(AttentionActivity mAttention) {
        super(mAttention);
        view = mAttention;
        // Each presenter builds its own AttentionApiImpl rather than receiving one from outside.
        this.model = new AttentionApiImpl();
    }

    public void loadAttentions(Map<String, Object> params) {
        mManager.http(model.getAttentions(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<AttentionBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<AttentionBean>> bean) {
                        // The list from the response goes to the view as received; an empty or
                        // null data field is not checked here.
                        view.showAttentions(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Both failure paths end in showErrorView: a thrown ApiException supplies its
                    // display message, and an error response supplies the server msg.
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showErrorView(baseRespose.getMsg());
                    }
                }, "onAttention"));
    }


    /**
     * 关注
     */
    public void postFollow(FormBodys formBodys, final int position) {
        // position is final so the anonymous success listener can capture it and return it with
        // the result.
        mManager.http(model.postFollow(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // On success the server's msg, not a data object, is shown, paired with
                        // the caller's position unchanged.
                        view.showResult(bean.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        // Unlike loadAttentions, follow failures go to showMessage together with
                        // the tag instead of showErrorView.
                        view.showMessage(e.getDisplayMessage(), msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(), msgTag);
                    }
                }, "postBbsFollow"));
    }

}
