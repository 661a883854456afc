/*
 * Loads the consult process list for the club screen. The map of query values goes to
 * fetchConsultProcess through mManager.http, bound to the base presenter's lifecycle provider, and
 * the resulting list is handed to the view. Failures of either kind switch the view to its error
 * state with a text message, and the tag passed to the listener is not forwarded.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;
import com.norvoria.motherandbaby.module.club.activity.ClubConsultProcessActivity;
import com.norvoria.motherandbaby.contract.ConsultProcessApi;
import com.norvoria.motherandbaby.contract.ConsultProcessView;
import com.norvoria.motherandbaby.api.impl.ConsultProcessRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ClubConsultProcessPresenter extends BasePresenter {
    private ConsultProcessView view;
    private ConsultProcessApi model;

    public ClubConsultProcessPresenter(ClubConsultProcessActivity activity) {
        super(activity);
        // The activity is kept under its ConsultProcessView interface; it is the same object given
        // to the base presenter as its context.
        view = activity;
        model = new ConsultProcessRemote();
    }

    public void loadConsultProcess(Map<String, Object> map) {
        mManager.http(model.fetchConsultProcess(map), getLifecycleProvider(),
                new ProgressObserver<List<ConsultProcess>>(mContext, new OnLoadingProgressListener<List<ConsultProcess>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ConsultProcess>> tBaseResponseBean) {
                        view.showConsultProcesses(tBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // Uses the ApiException's display text here, while onErrorResult below
                        // uses the server's msg field instead.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showErrorView(tBaseResponseBean.getMsg());
                    }
                }, "onClubConsultProcess"));
    }

}
