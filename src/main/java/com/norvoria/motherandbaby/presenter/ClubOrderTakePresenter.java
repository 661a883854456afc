/*
 * Submits a club order form for ClubOrderTakeActivity and reports the outcome back to it. The
 * constructor stores the activity as a StatusView3 and creates an UploadApiImpl model.
 * submitClubOrderTake then hands the model's request to mManager.http with a ProgressObserver,
 * which routes success to showSubmitted and either kind of failure to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.UploadApiImpl;
import com.norvoria.motherandbaby.contract.FormSubmitApi2;
import com.norvoria.motherandbaby.contract.StatusView3;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderTakeActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class ClubOrderTakePresenter extends BasePresenter {
    private FormSubmitApi2 model;
    private StatusView3 view;

    /**
     * The activity is passed to BasePresenter, the source of the inherited mContext, mManager and
     * getLifecycleProvider used below, and is also kept here as the view.
     */
    public ClubOrderTakePresenter(ClubOrderTakeActivity view) {
        super(view);
        this.view = view;
        model = new UploadApiImpl();
    }

    public void submitClubOrderTake(FormBodys body){
        // The form goes through confirmServiceOrder on UploadApiImpl. On success only the server msg
        // reaches the view through showSubmitted, and the response data is never read.
        mManager.http(model.confirmServiceOrder(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showSubmitted(response.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    // onError receives an ApiException and shows its display message, while
                    // onErrorResult receives a whole response and shows its msg. Both forward the
                    // tag unchanged.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onClubOrderTake"));
    }
}
