/*
 * Loads a list of PointService entries for CustomerServiceActivity. The caller's query map goes to
 * PointServiceRemote, and the request is handed to mManager.http with the presenter's lifecycle
 * provider. A good reply goes straight to showPointServices. An ApiException or an error reply
 * ends in showErrorView with a single message, and desc is not used.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PointServiceRemote;
import com.norvoria.motherandbaby.contract.PointServiceListApi;
import com.norvoria.motherandbaby.contract.PointServiceView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.integral.PointService;
import com.norvoria.motherandbaby.module.integral.activity.CustomerServiceActivity;

import java.util.List;
import java.util.Map;

public class CustomerServicePresenter extends BasePresenter {
    private PointServiceView view;
    private PointServiceListApi model;

    /**
     * The base class gets the activity itself. The field keeps it typed as PointServiceView, which
     * the activity must implement for this assignment to compile.
     */
    public CustomerServicePresenter(CustomerServiceActivity view) {
        super(view);
        this.view = view;
        model = new PointServiceRemote();
    }

    public void loadCustomerServices(Map<String, Object> map) {
        mManager.http(model.fetchPointServices(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<PointService>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PointService>> baseResponseBean) {
                        // The data list is handed over as is, with no null or empty check here, so
                        // the view must cope with whatever getData returns.
                        view.showPointServices(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        // Only the display message reaches the view. The desc argument is ignored
                        // here and in onErrorResult.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onCustomerService"));
    }
}
