/*
 * Loads fetal movement records for a query map and passes them to the record view. The single
 * method sends the FetalMoveApi2 request through mManager.http with the lifecycle provider and a
 * ProgressObserver. On success the list goes to showFetalMoves. Both error paths call
 * showErrorView rather than showing a tagged message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.FetalMoveQueryApiImpl;
import com.norvoria.motherandbaby.contract.FetalMoveApi2;
import com.norvoria.motherandbaby.contract.FetalMoveView2;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMoveRecordActivity;

import java.util.List;
import java.util.Map;

/**
 * 胎动记录
 */
public class FetalMoveRecordPresenter extends BasePresenter {
    /**
     * Both fields are assigned only in the constructor; the constructor's activity must implement
     * FetalMoveView2 for the first assignment to compile.
     */
    private FetalMoveView2 view;
    private FetalMoveApi2 model;

    public FetalMoveRecordPresenter(FetalMoveRecordActivity view) {
        super(view);
        this.view = view;
        this.model = new FetalMoveQueryApiImpl();
    }

    /**
     * The map is forwarded unchanged as query parameters, and the record list reaches the view
     * without any filtering or sorting.
     */
    public void loadFetalMoveRecords(Map<String, Object> map) {
        mManager.http(model.getFetalMoves(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<FetalMoveBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<FetalMoveBean>> result) {
                        view.showFetalMoves(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // The tag is dropped here: both the exception case and the failed-response
                    // case pass only their text to showErrorView.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onFetalMoveRecord"));
    }
}
