/*
 * Submits status changes from the personal-center screens to a form repository and routes each
 * outcome back to the hosting activity. Both constructors store the activity as the
 * CommonResultView and create a fresh FormRepository, so either ChangeStatusActivity or
 * PregnancyStatusActivity can drive the same two submissions. Each submission hands a repository
 * call, the lifecycle provider from BasePresenter and a ProgressObserver to mManager.http, and the
 * observer holds one success listener and one error listener. Errors from both paths go to
 * showMessage along with the action tag the observer was built with.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.FormRepository;
import com.norvoria.motherandbaby.contract.CommonResultView;
import com.norvoria.motherandbaby.contract.DualFormApi;
import com.norvoria.motherandbaby.module.personal.activity.ChangeStatusActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 说明: 个人中心-状态变更
 */
public class ChangeStatusPresenter extends BasePresenter {
    /**
     * Created in the constructor and shared by both submission methods; nothing replaces it later.
     */
    private DualFormApi model;
    private CommonResultView view;

    /**
     * The activity is passed both to the base class and as the view, so it must implement
     * CommonResultView.
     */
    public ChangeStatusPresenter(ChangeStatusActivity activity) {
        super(activity);
        this.view = activity;
        model = new FormRepository();
    }

    public ChangeStatusPresenter(PregnancyStatusActivity activity) {
        super(activity);
        this.view = activity;
        model = new FormRepository();
    }

    //状态改变的提交动作
    public void changeStatus(FormBodys bodys){
        // Sends through updateBabies under the tag "onChangeStatus". holdStatus uses
        // addBaby and "onHoldStatus", so a view handling showMessage can tell which
        // submission failed by its action.
        mManager.http(model.updateBabies(bodys), getLifecycleProvider(), new ProgressObserver(mContext
                , new OnLoadingProgressListener<String>() {
            // On success only the server message is passed on, to showFailure; the String data of
            // the response is not read.
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showFailure(responseBean.getMsg());         //备孕或怀孕动作提交的提示
            }
        }, new OnLoadingErrorListener() {
            // Called with an ApiException; its display message is shown together with the action
            // tag.
            @Override
            public void onError(ApiException e, String action) {
                view.showMessage(e.getDisplayMessage(), action);

            }

            // Called when the server answers with an error response instead; its msg is shown with
            // the same tag.
            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showMessage(responseBean.getMsg(), action);

            }
        }, "onChangeStatus"));                               //提交的动作标识
    }

    /**
     * Follows the same flow as changeStatus, but sends through addBaby, reports success through
     * showSuccess and tags errors "onHoldStatus".
     */
    public void holdStatus(FormBodys bodys){
        mManager.http(model.addBaby(bodys), getLifecycleProvider(), new ProgressObserver(mContext
                , new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showSuccess(responseBean.getMsg());                        //备孕或怀孕动作提交的提示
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
        }, "onHoldStatus"));                               //提交的动作标识
    }

}
