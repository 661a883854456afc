/*
 * Manages check-in messages for PunchCardMsgActivity: loading the list, deleting one message and
 * clearing them all. Each method hands one PunchCardListRepository call to mManager.http inside a
 * ProgressObserver with its own action tag. A list failure goes to showErrorView, while delete
 * failures go to showMessage with the tag, so the two delete actions can be told apart. deleteMsg
 * carries a status from the caller back into its success callback, whereas deleteAllMsg reports
 * only the server message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PunchCardListRepository;
import com.norvoria.motherandbaby.contract.PunchCardApi;
import com.norvoria.motherandbaby.contract.PunchCardView;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.module.messages.activity.PunchCardMsgActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明：消息-signin_small
 */
public class PunchCardMsgPresenter extends BasePresenter {
    private PunchCardView view;
    private PunchCardApi model;

    /**
     * The activity serves as both the base context and the PunchCardView.
     */
    public PunchCardMsgPresenter(PunchCardMsgActivity activity) {
        super(activity);
        view = activity;
        model = new PunchCardListRepository();
    }

    /**
     * 获取打卡消息列表
     */
    public void loadPunchCardMsgs(Map<String, Object> data) {
        // data goes unchanged to getPunchCardMessages; only the data list reaches the view.
        mManager.http(model.getPunchCardMessages(data), getLifecycleProvider(),
                new ProgressObserver(mContext
                        , new OnLoadingProgressListener<List<PunchCardMsgBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PunchCardMsgBean>> responseBean) {
                        view.showPunchCardMessages(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onPunchCardMsgList"));                               //打卡消息列表标识
    }

    /**
     * 删除单条消息
     *
     */
    public void deleteMsg(Map<String, Object> data, final int status) {
        // status is not sent to the server. It is final so the success listener can pass it, with
        // the message, to showPunchCardStatus.
        mManager.http(model.deletePunchCardMessage(data), getLifecycleProvider(),
                new ProgressObserver(mContext
                        , new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        // Runs only after the server accepts the delete, so the view receives
                        // status only when a removal succeeds.
                        view.showPunchCardStatus(responseBean.getMsg(),status);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        view.showMessage(e.getDisplayMessage(), action);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showMessage(responseBean.getMsg(), action);
                    }
                }, "onDeletePunchCardMsg"));                               //删除单条消息标识
    }

    /**
     * 清空
     *
     */
    public void deleteAllMsg(Map<String, Object> data) {
        // Same shape as deleteMsg, but it calls deletePunchCardMessages, carries no status and
        // tags errors "onDeletePunchCardAllMsg".
        mManager.http(model.deletePunchCardMessages(data), getLifecycleProvider(),
                new ProgressObserver(mContext
                        , new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        view.showPunchCardResult(responseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        // Unlike the list load, delete errors keep the action tag, so a failed
                        // single delete and a failed clear-all are reported separately.
                        view.showMessage(e.getDisplayMessage(), action);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showMessage(responseBean.getMsg(), action);
                    }
                }, "onDeletePunchCardAllMsg"));                               //清空消息标识
    }

}
