/*
 * Loads the fetal movement records for the activity. A parameter map goes to FetalMoveListApiImpl,
 * and the request runs through the inherited mManager with a ProgressObserver. The list from the
 * response's data is handed to showFetalMoves. Failures reach showMessage with two strings: the
 * display or msg text, plus the observer's message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;
import com.norvoria.motherandbaby.contract.FetalMoveApi;
import com.norvoria.motherandbaby.contract.FetalMoveView;
import com.norvoria.motherandbaby.api.impl.FetalMoveListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 胎动记录 presenter
 */
public class FetalMainPresenter extends BasePresenter {

    private FetalMoveView view;
    private FetalMoveApi model;

    /**
     * Uses the same activity for the base class and the view, so success and error callbacks
     * report to the screen that created this presenter.
     */
    public FetalMainPresenter(FetalMainActivity activity) {
        super(activity);
        this.view = activity;
        model = new FetalMoveListApiImpl();
    }

    public void loadFetalMoves(Map<String, Object> maps) {
        // The map is passed through unchanged, and the list from getData is forwarded with no null
        // or empty check, so the view must handle either case.
        mManager.http(model.fetchFetalMoves(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<FetalMoveBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<FetalMoveBean>> responseBean) {
                        view.showFetalMoves(responseBean.getData());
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
                }, "onFetalMain"));
    }
}
