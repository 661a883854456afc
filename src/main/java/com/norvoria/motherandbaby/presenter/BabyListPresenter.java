/*
 * Drives the baby list screen. Each public method starts one request through the model built in
 * the constructor and passes it to mManager.http with the activity's lifecycle provider and a
 * ProgressObserver. The observer routes the outcome back to the activity, which serves as both
 * context and view. Failures of the list load go to showErrorView. Failures of delete or update go
 * to showMessage with the tag that the error listener receives.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.BabyInfoView;
import com.norvoria.motherandbaby.contract.BabyInfoApi2;
import com.norvoria.motherandbaby.api.impl.BabyInfoRemote;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.personal.activity.BabyListActivity;

import java.util.List;
import java.util.Map;

public class BabyListPresenter extends BasePresenter {


    /**
     * The activity itself, held as its view contract; results and errors of all three requests are
     * delivered here.
     */
    private BabyInfoView view;
    /**
     * Concrete remote implementation chosen in the constructor; all three requests go through it,
     * so replacing it redirects every call in this presenter.
     */
    private BabyInfoApi2 model;

    public BabyListPresenter(BabyListActivity listActivity) {
        super(listActivity);
        view = listActivity;
        model = new BabyInfoRemote();
    }

    public void loadBabyList() {
        mManager.http(model.fetchBabyInfos(), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<BabyInfo>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<BabyInfo>> responseBean) {
                // getData() is passed on unchecked, so the view itself has to handle an empty or
                // null list.
                view.showBabies(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showErrorView(ex.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onBabyList"));
    }

    /**
     * babyId and position are not sent to the server. They are captured so that, on success, the
     * view learns which baby and row the reply refers to. They must still match the list when the
     * reply arrives.
     */
    public void deleteBaby(Map<String, Object> params, final long babyId, final int position) {
        mManager.http(model.deleteBabies(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showBabyUpdate(responseBean.getMsg(), babyId, position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onDeleteBaby"));
    }

    /**
     * Only position is echoed back with the reply message; the form body alone decides what the
     * server updates.
     */
    public void updateBabyInfo(FormBodys bodys, final int position) {
        mManager.http(model.submitBabyInfo(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showBabyMessage(responseBean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onUpdateBabyInfo"));
    }
}
