/*
 * Fetches shipment tracking for the logistics details activity through two requests that differ
 * only in which API call builds them. Both methods send the query map to the same LogisticsApi and
 * deliver the LogisticsDetails result to the same showLogisticsDetails, so the activity renders
 * either outcome with one view method. Failures from either request go to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LogisticsApi;
import com.norvoria.motherandbaby.contract.LogisticsView;
import com.norvoria.motherandbaby.api.impl.LogisticsDetailsApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;
import com.norvoria.motherandbaby.module.integral.activity.LogisticsDetailsActivity;

import java.util.Map;

/**
 * 功    能：物流信息
 */
public class LogisticsPresenter extends BasePresenter {
    /**
     * Created as a LogisticsDetailsApi in the constructor; it is the only source of requests here.
     */
    private LogisticsApi logisticsApi;
    private LogisticsView logisticsView;

    public LogisticsPresenter(LogisticsDetailsActivity activity) {
        // The activity is the context for the base class and must implement LogisticsView for the
        // next assignment to compile.
        super(activity);
        logisticsView = activity;
        logisticsApi = new LogisticsDetailsApi();
    }

    /**
     * Uses getLogisticsTrack; the map is passed through untouched.
     */
    public void loadPrizeLogistics(Map<String, Object> map) {
        mManager.http(logisticsApi.getLogisticsTrack(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LogisticsDetails>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LogisticsDetails> baseResponseBean) {
                        logisticsView.showLogisticsDetails(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Failure paths ignore requestCode and show only text: the exception's display
                    // message, or the msg of the bean the server returned.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        logisticsView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        logisticsView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onPrizeLogistics"));
    }

    /**
     * Same flow as loadPrizeLogistics except that the request comes from getLogisticsDetail and
     * the observer carries a different tag.
     */
    public void loadProductLogistics(Map<String, Object> map) {
        mManager.http(logisticsApi.getLogisticsDetail(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LogisticsDetails>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LogisticsDetails> baseResponseBean) {
                        logisticsView.showLogisticsDetails(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        logisticsView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        logisticsView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onProductLogistics"));
    }
}
