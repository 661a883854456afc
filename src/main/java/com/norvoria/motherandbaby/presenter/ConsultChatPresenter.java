/*
 * Backs a consultation chat screen. It loads the order being discussed and the message history,
 * sends messages, fetches upload tokens for a single file or several images, and marks a question
 * solved. The activity is both the context and the ConsultChatView, and a ConsultChatApiImpl
 * serves as the model. Every method follows one pattern: it passes the API observable, the
 * lifecycle provider and a ProgressObserver to mManager. On success the data or message goes to a
 * view method. On any failure the message and the callback tag go to showMessage. Calls are
 * independent; nothing here orders or tracks them.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ConsultChatApi;
import com.norvoria.motherandbaby.contract.ConsultChatView;
import com.norvoria.motherandbaby.api.impl.ConsultChatApiImpl;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsultChatPresenter extends BasePresenter {
    /**
     * The activity given to the constructor must implement ConsultChatView, because all results
     * are reported through this field.
     */
    private ConsultChatView view;
    private ConsultChatApi model;

    public ConsultChatPresenter(ConsultChatActivity view) {
        super(view);
        this.view = view;
        model = new ConsultChatApiImpl();
    }

    /**
     * The map is forwarded unchanged. The ProblemOrderBean in the response data goes to
     * showProblemOrder.
     */
    public void loadOrderDetails(Map<String, Object> map) {
        mManager.http(model.getProblemOrder(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<ProblemOrderBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ProblemOrderBean> t) {
                        view.showProblemOrder(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onOrderDetails"));
    }

    /**
     * The list goes to showChatHistory as received. This presenter neither pages nor merges the
     * history.
     */
    public void loadChats(Map<String, Object> map) {
        mManager.http(model.getChatMessages(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<ConsultChatBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ConsultChatBean>> t) {
                        view.showChatHistory(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onConsultChat"));
    }

    /**
     * The server's copy of the sent message is what reaches showChatMessage. The view gets the
     * ConsultChatBean from the response data, not the form that was sent.
     */
    public void sendChatInfo(FormBodys form) {
        mManager.http(model.sendChatMessage(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<ConsultChatBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ConsultChatBean> t) {
                        view.showChatMessage(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onSendChatInfo"));
    }

    /**
     * This method fetches only a token. The file at path is not sent here. path and report are
     * captured by the listener and passed back with the token to showSendResult, so the view can
     * carry on with that file.
     */
    public void uploadFile(final String path, final int report) {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showSendResult(t.getData(), path, report);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onFileToken"));
    }

    /**
     * This works like uploadFile but carries a list of paths to showChatImages. Both token
     * requests use the tag "onFileToken", so a failure message does not say which of them failed.
     */
    public void requestUploadToken(ArrayList<String> paths) {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        // The paths list is captured by reference. Changes the caller makes to its
                        // contents before the reply arrives are what showChatImages sees.
                        view.showChatImages(t.getData(), paths);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onFileToken"));
    }

    /**
     * On success the response message is passed to the view's showError, and the String data
     * payload is not read.
     */
    public void markQuestionSolved(FormBodys form) {
        mManager.http(model.updateQuestionSolved(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showError(t.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onQuestionSolved"));
    }
}
