/*
 * Connects the NayDo detail activity to three calls on one API: loading behavior details, saving a
 * behavior and recording a share. The load reports failure through showErrorView, while the two
 * posts report failure through showMessage with the request code. For the two posts, success hands
 * on the response msg rather than its data. Each call goes through the inherited mManager, bound
 * to the activity's lifecycle provider, and is wrapped in a ProgressObserver created with the
 * activity as context.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.DoBehaviorsApi;
import com.norvoria.motherandbaby.contract.DoBehaviorsView;
import com.norvoria.motherandbaby.api.impl.NaydoApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoDetailsActivity;

import java.util.Map;

/**
 * <p>
 * 说明：奶do
 * </p>
 */

public class NayDoPresenter extends BasePresenter {
    /**
     * A NaydoApi behind the DoBehaviorsApi contract; all three requests come from it.
     */
    private DoBehaviorsApi nayDoApi;
    /**
     * The activity as DoBehaviorsView; it receives every result and error.
     */
    private DoBehaviorsView nayDoView;

    /**
     * The activity must implement DoBehaviorsView and is also the context passed to the base
     * class.
     */
    public NayDoPresenter(NayDoDetailsActivity activity) {
        super(activity);
        nayDoView = activity;
        nayDoApi = new NaydoApi();
    }

    /**
     * Posts the form through updateSnsShare. On success, the response msg (not the data) goes to
     * showShareResult. A failure only shows a message with the request code and leaves the screen
     * as it was.
     */
    public void shareStatistics(FormBodys formBodys) {
        mManager.http(nayDoApi.updateSnsShare(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        nayDoView.showShareResult(baseResponseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        nayDoView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        nayDoView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "systemSharesStatistics"));
    }

    /**
     * Loads the DoBehaviors for the map's query; the data goes to showBehaviors, and either
     * failure path calls showErrorView with just the text.
     */
    public void loadNayDoDetails(Map<String, Object> map) {
        mManager.http(nayDoApi.getBehaviors(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<DoBehaviors>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<DoBehaviors> baseResponseBean) {
                        nayDoView.showBehaviors(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        nayDoView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        nayDoView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onNayDoDetails"));
    }

    /**
     * Posts formBodys through saveBehaviors and, like shareStatistics, passes only the response
     * msg to the view; the String data field is never read.
     */
    public void submitLove(FormBodys formBodys) {
        mManager.http(nayDoApi.saveBehaviors(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        nayDoView.showSaveResult(baseResponseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        nayDoView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        nayDoView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onNayDoLove"));
    }
}
