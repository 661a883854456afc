/*
 * Loads a list of readings for the reading screen. The parameter map goes to fetchReadings on
 * ReadingApiImpl through the inherited mManager with a ProgressObserver. On success the Reading
 * list and the caller's sort value reach showReadings together. Both failure paths end in
 * showErrorView with one text, either the exception's display message or the response's msg.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.home.Reading;
import com.norvoria.motherandbaby.module.home.activity.ReadingActivity;
import com.norvoria.motherandbaby.contract.ReadingApi;
import com.norvoria.motherandbaby.contract.ReadingView;
import com.norvoria.motherandbaby.api.impl.ReadingApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 读书列表 presenter
 */
public class ReadingPresenter extends BasePresenter {
    private ReadingView view;
    private ReadingApi model;

    /**
     * Uses the activity both as the base class's host and as the ReadingView that receives the
     * list or error text.
     */
    public ReadingPresenter(ReadingActivity activity) {
        super(activity);
        this.view = activity;
        model = new ReadingApiImpl();
    }

    /**
     * Loads a list of readings. The sort argument is not sent with the request. It is handed back
     * unchanged with the list, so the view can match the result to this call.
     */
    public void loadReadings(Map<String, Object> maps, int sort) {
        // The map goes to the model untouched; this method adds no keys of its own.
        mManager.http(model.fetchReadings(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<Reading>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<Reading>> responseBean) {
                        // The list and sort arrive together in one view call, and the list is not
                        // checked for null or emptiness here.
                        view.showReadings(responseBean.getData(),sort);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // Only one text reaches the view on failure; the observer's message is
                        // ignored here and in onErrorResult.
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onReading"));
    }
}
