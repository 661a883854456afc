/*
 * Submits after-sale applications for club service orders and fetches a file token, both through
 * ClubOrderApiImpl and the inherited mManager. Each method wraps its request in a
 * ProgressObserver. Its success listener reads the typed data from the response. Its error
 * listener sends showMessage either the exception's display message or the response's msg, along
 * with the observer's message. The activity given to the constructor is the ClubOrderView that
 * receives every callback.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubApplySaleActivity;
import com.norvoria.motherandbaby.contract.ClubOrderApi;
import com.norvoria.motherandbaby.contract.ClubOrderView;
import com.norvoria.motherandbaby.api.impl.ClubOrderApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 申请售后 presenter
 */
public class ClubApplySalePresenter extends BasePresenter {
    /**
     * The constructor's activity, used through its ClubOrderView methods; it receives the created
     * order, the token string and any error text.
     */
    private ClubOrderView view;
    private ClubOrderApi model;

    public ClubApplySalePresenter(ClubApplySaleActivity activity) {
        super(activity);
        this.view = activity;
        model = new ClubOrderApiImpl();
    }

    /***
     * 申请售后
     */
    public void applyClubSale(FormBodys formBody) {
        // On success the ClubServiceOrder from getData goes to showOrder; the msg text is not read
        // on this path.
        mManager.http(model.submitAfterSale(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ClubServiceOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubServiceOrder> responseBean) {
                        view.showOrder(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onClubApplySale"));
    }

    /***
     * 获取文件token
     */
    public void loadFileToken() {
        // No form is sent with this request; the token string from getData reaches the view
        // through showError, the only view call on the success path.
        mManager.http(model.getQiniuToken(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        view.showError(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        // Handles a response that came back with an error status; its msg is shown
                        // in place of an exception's display message.
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onFileToken"));
    }
}
