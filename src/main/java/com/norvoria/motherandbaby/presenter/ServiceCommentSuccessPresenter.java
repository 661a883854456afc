/*
 * Loads a list of club service orders for ServiceCommentSuccessActivity and gives it to
 * ClubServiceOrderView2. There is one request, one typed success path, and two failure paths that
 * both end in showErrorView with the error text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubServiceOrderApiImpl;
import com.norvoria.motherandbaby.contract.ClubServiceOrderApi2;
import com.norvoria.motherandbaby.contract.ClubServiceOrderView2;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ServiceCommentSuccessActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ServiceCommentSuccessPresenter extends BasePresenter {
    /**
     * The activity seen through ClubServiceOrderView2, which ServiceCommentSuccessActivity must
     * implement for the constructor's assignment to compile.
     */
    private ClubServiceOrderView2 view;
    private ClubServiceOrderApi2 model;

    public ServiceCommentSuccessPresenter(ServiceCommentSuccessActivity view) {
        super(view);
        this.view = view;
        model = new ClubServiceOrderApiImpl();
    }

    /**
     * 加载服务预约列表
     *
     * @param params
     */
    public void loadServiceOrders(Map<String, Object> params) {
        // queryServiceOrders receives the caller's map unchanged, and the reply's data is typed as
        // List<ClubServiceOrder>.
        mManager.http(model.queryServiceOrders(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubServiceOrder>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubServiceOrder>> data) {
                        view.showServiceOrders(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        // No tag reaches the view, so the two failure kinds differ only in the
                        // text shown.
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onServiceCommentSuccess"));
    }
}
