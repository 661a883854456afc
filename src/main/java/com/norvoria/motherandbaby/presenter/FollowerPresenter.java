/*
 * Lists follow relations and sends follow requests, both through one AttentionApi model and
 * mManager.http with the presenter's lifecycle provider. loadFollowers turns a query map into a
 * list of AttentionBean for showAttentions, and its failures show an error view. followBbs posts a
 * form and reports back by list position. Its failures only call showMessage with desc, not
 * showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.AttentionRemote;
import com.norvoria.motherandbaby.contract.AttentionApi;
import com.norvoria.motherandbaby.contract.AttentionView2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;
import com.norvoria.motherandbaby.module.personal.activity.FollowerActivity;

import java.util.List;
import java.util.Map;

public class FollowerPresenter extends BasePresenter {
    private AttentionApi model;
    private AttentionView2 view;

    /**
     * The activity is stored as AttentionView2, which it must implement. The model is created once
     * here.
     */
    public FollowerPresenter(FollowerActivity view) {
        super(view);
        this.view = view;
        model = new AttentionRemote();
    }

    public void loadFollowers(Map<String, Object> map) {
        mManager.http(model.fetchAttentions(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<AttentionBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<AttentionBean>> baseResponseBean) {
                        view.showAttentions(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onFollower"));
    }

    /**
     * position is final so the result listener can capture it, and the view receives it untouched.
     * For example, a call with position 3 leads to showAttentionResult(msg, 3) once the reply
     * arrives.
     */
    public void followBbs(FormBodys bodys, final int position) {
        mManager.http(model.postAttention(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                // Only the reply msg is used. The String data is ignored.
                view.showAttentionResult(baseResponseBean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showMessage(e.getDisplayMessage(), desc);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                view.showMessage(baseResponseBean.getMsg(), desc);
            }
        }, "postBbsFollow"));
    }
}
