/*
 * Manages notification settings for the settings activity. One request loads the setting list, and
 * two others save a changed setting from a form body, each through a different model call. Every
 * request goes through mManager.http under the activity's lifecycle with a ProgressObserver.
 * Failures of all three go to showMessage, while successes go to separate view methods. The
 * position argument of the two write methods is never sent; it is only carried to the success
 * callback so the view can update the matching row.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.NotifySetApi;
import com.norvoria.motherandbaby.contract.NotifySetView;
import com.norvoria.motherandbaby.api.impl.NotifySetRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.NotifySet;
import com.norvoria.motherandbaby.module.tools.set.activity.NotificaSetActivity;

import java.util.List;
import java.util.Map;

public class NotifySetPresenter extends BasePresenter {
    private NotifySetView view;
    private NotifySetApi model;

    public NotifySetPresenter(NotificaSetActivity notifyActivity) {
        super(notifyActivity);
        view = notifyActivity;
        model = new NotifySetRemote();
    }

    public void loadNotifySet(Map<String, Object> params) {
        mManager.http(model.getNotifySets(params), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<List<NotifySet>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<NotifySet>> responseBean) {
                // The data list is forwarded unchecked; an empty or null list reaches
                // showNotifySets like any other.
                view.showNotifySets(responseBean.getData());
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
        }, "onDialogSet"));
    }

    /**
     * Sends the body through saveNotifySet and reports success to showUpdateResult.
     * updateNotifyData differs only in using updateNotifySet, showSaveResult and its own label.
     */
    public void updateDialogData(FormBodys bodys, int position) {
        mManager.http(model.saveNotifySet(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // position can be read here because it is never reassigned, which lets the
                // anonymous class capture it as effectively final.
                view.showUpdateResult(responseBean.getMsg(), position);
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
        }, "putDialogData"));
    }

    public void updateNotifyData(FormBodys bodys, int position) {
        mManager.http(model.updateNotifySet(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // The server message goes with the captured position; as with the other write, the
                // row is identified only by what the caller passed.
                view.showSaveResult(responseBean.getMsg(), position);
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
        }, "putNotificaData"));
    }
}
