/*
 * Loads a single message or a single notice for MessagesDetailsActivity through a MessagerRemote
 * model; the two fetches are independent methods that share the same view. Each passes the
 * caller's map to the model, wraps the result in a ProgressObserver and gives the bean from
 * getData() to showMessages or showNotice. Both report any failure through showErrorView with text
 * only, so the tag each listener receives is not used.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.MessagerRemote;
import com.norvoria.motherandbaby.contract.MessageApi;
import com.norvoria.motherandbaby.contract.MessageView3;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;
import com.norvoria.motherandbaby.module.messages.activity.MessagesDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class MessagesDetailsPresenter extends BasePresenter {
    private MessageApi model;
    private MessageView3 view;

    public MessagesDetailsPresenter(MessagesDetailsActivity view) {
        super(view);
        this.view = view;
        model = new MessagerRemote();
    }

    /**
     * Use this for a message and getNoticeDetails for a notice; the two differ only in model call,
     * bean type, view method and tag string.
     */
    public void getMessagesDetails(Map<String, Object> map){
        mManager.http(model.getMessages(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<MessagerBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<MessagerBean> response) {
                        view.showMessages(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // onError shows the exception's display message and onErrorResult the response
                    // msg; in both cases the same showErrorView call gets the text.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onMessagesDetails"));
    }

    /**
     * map goes to getNotice unchanged. The NoticeBean is not checked before showNotice, so a
     * missing payload reaches the view as null.
     */
    public void getNoticeDetails(Map<String, Object> map){
        mManager.http(model.getNotice(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<NoticeBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<NoticeBean> response) {
                        view.showNotice(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onNoticeDetails"));
    }
}
