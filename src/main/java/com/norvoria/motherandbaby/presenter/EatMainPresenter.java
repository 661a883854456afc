/*
 * Loads the list of eat types for the eat main screen. loadEatTypes sends the caller's params
 * through the EatTypeRemote model via mManager.http, bound to the activity's lifecycle. The
 * ProgressObserver routes the list to showEatTypes, or any failure text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.EatTypeView;
import com.norvoria.motherandbaby.contract.EatTypeApi;
import com.norvoria.motherandbaby.api.impl.EatTypeRemote;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;

import java.util.List;
import java.util.Map;

public class EatMainPresenter extends BasePresenter {


    private EatTypeView view;
    private EatTypeApi model;

    public EatMainPresenter(EatMainActivity mainActivity) {
        super(mainActivity);
        view = mainActivity;
        model = new EatTypeRemote();
    }

    public void loadEatTypes(Map<String, Object> params) {
        mManager.http(model.getEatTypes(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<EatTypeBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<EatTypeBean>> responseBean) {
                // The data list is forwarded without checks, so null or empty results reach the
                // view unchanged.
                view.showEatTypes(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                // A thrown ApiException and an error response both end in the same error view, so
                // the screen shows them alike.
                view.showErrorView(ex.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onEatMain"));
    }
}
