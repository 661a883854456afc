/*
 * Drives the maternity-bag tool for ExpectantListFragment: loading the list, and submitting
 * additions or selections. Each method wraps one ExpectantRepository call in a ProgressObserver,
 * passed to mManager.http with its own action tag. List failures go to showErrorView, while
 * submission failures go to showMessage with the tag, so the view can tell which request failed.
 * Both submissions report success through showExpectantResult, which carries the server message
 * and the year, month and day the caller gave.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.api.impl.ExpectantRepository;
import com.norvoria.motherandbaby.contract.ExpectantApi;
import com.norvoria.motherandbaby.contract.ExpectantView;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;
import com.norvoria.motherandbaby.module.tools.expectant.fragment.ExpectantListFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明：待产包
 */
public class ExpectantPresenter extends BasePresenter {
    private ExpectantView view;
    private ExpectantApi model;

    public ExpectantPresenter(ExpectantListFragment activity) {
        // The base class gets the fragment's context, and the fragment is kept as the
        // ExpectantView.
        super(activity.getContext());
        this.view = activity;
        model = new ExpectantRepository();
    }

    /**
     * 待产包列表
     */
    public void loadExpectantList(Map<String, Object> options) {
        // options goes unchanged to queryExpectants; on success only the data list reaches the
        // view, not the message.
        mManager.http(model.queryExpectants(options), getLifecycleProvider(), new ProgressObserver<List<ExpectantBean>>(mContext
                , new OnLoadingProgressListener<List<ExpectantBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ExpectantBean>> responseBean) {
                view.showExpectantList(responseBean.getData());                //返回首页的数据
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onExpectantMain"));                               //首页的数据标识
    }

    /**
     * 待产包加入与编辑
     */
    public void addExpectant(FormBodys bodys, final int year, final int month, final int day) {
        // year, month and day are not sent to the server. They are final so the success callback
        // can hand them back unchanged to showExpectantResult.
        mManager.http(this.model.submitExpectant(bodys),getLifecycleProvider() , new ProgressObserver<JsonObject>(
                mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                view.showExpectantResult(responseBean.getMsg(),year,month,day);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                // Unlike the list load, submission errors carry the action tag into showMessage.
                view.showMessage(e.getDisplayMessage(), action);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showMessage(responseBean.getMsg(), action);
            }
        }, "onAddExpectant"));
    }

    /**
     * 待产包选择
     */
    public void selectExpectant(FormBodys bodys, final int year, final int month, final int day) {
        // Differs from addExpectant only in calling updateExpectant and tagging errors
        // "onSelectExpectant"; the date values pass through the same way.
        mManager.http(this.model.updateExpectant(bodys), getLifecycleProvider(), new ProgressObserver<JsonObject>(
                mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                view.showExpectantResult(responseBean.getMsg(),year,month,day);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                view.showMessage(e.getDisplayMessage(), action);

            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showMessage(responseBean.getMsg(), action);

            }
        }, "onSelectExpectant"));
    }
}
