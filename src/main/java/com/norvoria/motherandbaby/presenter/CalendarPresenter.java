/*
 * Submits a menstrual record form through ObjectApi and, on success, hands the caller's own code
 * and message back to the view. Failures go to showMessage together with the request tag. The
 * constructor binds the activity both as the base view and as the CodeResultView, so
 * CalendarActivity must implement that interface. It also builds its own ObjectApiImpl.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ObjectApiImpl;
import com.norvoria.motherandbaby.contract.CodeResultView;
import com.norvoria.motherandbaby.contract.ObjectApi;
import com.norvoria.motherandbaby.module.home.activity.CalendarActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class CalendarPresenter extends BasePresenter {
    private CodeResultView view;
    private ObjectApi model;
    public CalendarPresenter(CalendarActivity view) {
        super(view);
        this.view = view;
        model = new ObjectApiImpl();
    }

    /**
     *  保存月经记录
     * @param params
     */
    public void saveMenstrualRecord(FormBodys params,int code, String msg) {
        // The response body is ignored. Success is signalled only by echoing code and msg back, so
        // the caller decides what they mean.
        mManager.http(model.submitOvulatoryPeriod(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<Object>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<Object> data) {
                        view.showCodeResult(code,msg);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // There are two failure routes: onError receives an ApiException, and
                        // onErrorResult receives a response bean the observer reported as failed.
                        // Both show their text with the tag.
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "setMenstrual"));
    }
}
