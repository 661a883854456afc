/*
 * Drives an event details screen with two requests: loading the event and signing up for it. The
 * activity serves as both the base presenter's context and the view, and a fresh ClubActionApiImpl
 * serves as the model. Each method passes the API observable, the lifecycle provider and a
 * ProgressObserver to mManager. The listeners then call back into the view. A load failure
 * replaces the screen with an error view, while a sign-up failure only shows a tagged message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ClubActionApi;
import com.norvoria.motherandbaby.contract.ClubActionView;
import com.norvoria.motherandbaby.api.impl.ClubActionApiImpl;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.module.club.activity.ClubActionDetailsActivity;

import java.util.Map;

public class ClubActionDetailsPresenter extends BasePresenter {
    /**
     * The activity given to the constructor must implement ClubActionView, because every result
     * and error below is reported through this field.
     */
    private ClubActionView view;
    private ClubActionApi model;

    public ClubActionDetailsPresenter(ClubActionDetailsActivity view) {
        // Unlike the fragment-based presenters, an activity is already a Context, so it is handed
        // to the base class directly.
        super(view);
        this.view = view;
        model = new ClubActionApiImpl();
    }

    public void loadActionDetails(Map<String, Object> map) {
        mManager.http(model.getClubAction(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<ClubAction>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubAction> t) {
                        // The ClubAction in the response data is passed as it arrives. A failure
                        // calls showErrorView with the exception's display message or the response
                        // bean's message.
                        view.showClubAction(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onClubActionDetails"));
    }

    /**
     * The form is sent as built by the caller. This method neither checks it nor adds fields to
     * it.
     */
    public void signUpAction(FormBodys form) {
        mManager.http(model.submitClubAction(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        // Only the response message reaches the view; the String data payload of a
                        // successful sign-up is never read.
                        view.showSignUpResult(t.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                // Sign-up failures go to showMessage together with the callback tag, rather than
                // to the error view used by loadActionDetails.
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onActionSignUp"));
    }
}
