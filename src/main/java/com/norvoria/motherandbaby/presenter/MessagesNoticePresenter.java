/*
 * Drives the notice-message screen: loading the notice list, two read-state requests, and deleting
 * messages. Each method sends its map or form body to a separate model call, runs it through the
 * inherited mManager.http with the lifecycle provider, and routes the outcome to the activity
 * acting as view. The three per-item methods take a list position, which comes back unchanged in
 * the success callback so the view can update that item. The list load has no position and reports
 * failures through showErrorView instead of showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.NoticeApiImpl;
import com.norvoria.motherandbaby.contract.NoticeApi;
import com.norvoria.motherandbaby.contract.NoticeView;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;
import com.norvoria.motherandbaby.module.messages.activity.MessagesNoticeActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class MessagesNoticePresenter extends BasePresenter {

    /**
     * Same object as the activity; MessagesNoticeActivity must implement NoticeView.
     */
    private NoticeView view;
    private NoticeApi model;

    public MessagesNoticePresenter(MessagesNoticeActivity activity) {
        super(activity);
        this.view = activity;
        this.model =  new NoticeApiImpl();
    }

    /**
     * Calls getNoticeDetail with the map, and on success passes the server message with the
     * original position to showNoticeActionFailed. The position is final so the anonymous listener
     * can capture it.
     */
    public void updateReadState(Map<String, Object> map, final int position){
        mManager.http(model.getNoticeDetail(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showNoticeActionFailed(response.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        // Failure callbacks carry no position, so the view cannot tell from this
                        // call which item the failure belongs to.
                        view.showMessage(e.getDisplayMessage() , info);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showMessage(mHttpResulte.getMsg(), info);
                    }
                }, "onReadState"));
    }

    /**
     * Sends the form body to updateMessages; on success, showNoticeActionDone receives the message
     * and the same position the caller passed in.
     */
    public void markMessagesRead(FormBodys formBodys, final int position){
        mManager.http(model.updateMessages(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showNoticeActionDone(response.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showMessage(e.getDisplayMessage() , info);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showMessage(mHttpResulte.getMsg(), info);
                    }
                }, "onReadMessages"));
    }

    /**
     * Loads the notice list from the map; the data part of the response, not its message, goes to
     * showNotices.
     */
    public void loadNotices(Map<String, Object> map){
        mManager.http(model.getNoticeList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<NoticeBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<NoticeBean>> response) {
                        view.showNotices(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onMessagesNotice"));
    }

    /**
     * Deletes using a query map rather than a form body. Success reports through showNoticeAction
     * with the caller's position, and failures share the showMessage handling of the other
     * per-item calls.
     */
    public void deleteMessages(Map<String, Object> map, final int position) {
        mManager.http(model.deleteMessages(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showNoticeAction(response.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showMessage(e.getDisplayMessage() , info);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showMessage(mHttpResulte.getMsg(), info);
                    }
                }, "onDeleteMessages"));
    }
}
