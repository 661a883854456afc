/*
 * Serves the invite friend screen with two independent requests: binding an invitation from a form
 * body, and loading the invited friends with a total count. Each request goes through the
 * InviteFriendRemote model to mManager.http under the activity's lifecycle. A ProgressObserver
 * sends success to the matching view method and every failure to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.InviteApi;
import com.norvoria.motherandbaby.contract.InviteView;
import com.norvoria.motherandbaby.api.impl.InviteFriendRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;
import com.norvoria.motherandbaby.module.personal.activity.InviteFriendActivity;

import java.util.List;
import java.util.Map;

public class InviteFriendPresenter extends BasePresenter {


    /**
     * The activity as its view contract; both requests report success and failure through it.
     */
    private InviteView view;
    private InviteApi model;

    public InviteFriendPresenter(InviteFriendActivity friendActivity) {
        super(friendActivity);
        view = friendActivity;
        model = new InviteFriendRemote();
    }

    /**
     * The caller's tag is captured by the success callback and returned with the message. The
     * parameter must stay effectively final for the anonymous class to read it.
     */
    public void bindInvite(FormBodys bodys, String tag) {
        mManager.http(model.submitInvite(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                view.showInviteResult(responseBean.getMsg(), tag);
            }
        }, new OnLoadingErrorListener() {
            // Here tag is the callback's own parameter, which hides the method's tag. Errors
            // therefore report the listener's tag, not the one the caller passed in.
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onBindInvite"));
    }

    public void loadInviteFriends(Map<String, Object> params) {
        mManager.http(model.fetchInvitedFriends(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<InviteFriend>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<InviteFriend>> responseBean) {
                // The total count is passed with the list, so the view gets both in one call even
                // when the list is empty.
                view.showInviteFriends(responseBean.getData(), responseBean.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onInviteFriendList"));
    }

}
