/*
 * Serves the punch card message detail screen: it loads one message, deletes messages and sends
 * praise, all through PunchCardMsgService backed by PunchCardRepository. The detail load reports
 * failures with showErrorView, while delete and praise use showMessage with their tags. Each call
 * is independent and keeps no state besides the view and model references.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PunchCardRepository;
import com.norvoria.motherandbaby.contract.PunchCardMsgService;
import com.norvoria.motherandbaby.contract.PunchCardView2;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.module.messages.activity.PunchCardMsgDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class PunchCardMsgDetailsPresenter extends BasePresenter {
    private PunchCardView2 view;
    /**
     * Built in the constructor, and every request in this presenter goes through it.
     */
    private PunchCardMsgService model;
    public PunchCardMsgDetailsPresenter(PunchCardMsgDetailsActivity view) {
        super(view);
        this.view = view;
        model = new PunchCardRepository();
    }

    /**
     * 删除打卡消息
     * @param param
     */
    public void deletePunchCardMsg(Map<String, Object> param) {

        // On success, showSuccess receives the response's data payload rather than its msg, unlike
        // praisePunchCardMsg.
        mManager.http(model.deletePunchCardMessage(param), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showSuccess(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        // A response reported as failed shows its msg, and no other view callback
                        // runs.
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onDeletePunchCardMsg"));
    }

    /**
     *  加载打卡消息详情
     * @param params
     */
    public void loadPunchCardMsgDetails(Map<String, Object> params) {
        // Loads one PunchCardMsgBean and passes whatever getData returns, null included, to
        // showPunchCardMsg.
        mManager.http(model.getPunchCardMsg(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<PunchCardMsgBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PunchCardMsgBean> data) {
                        view.showPunchCardMsg(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // Failures of the detail load go to showErrorView with no tag.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onPunchCardMsgDetails"));
    }


    /**
     * 打卡消息点赞
     * @param formBodys
     */
    public void praisePunchCardMsg(FormBodys formBodys) {
        // Praise is sent as a form body. No position is passed, so the view gets only the server
        // msg back.
        mManager.http(model.submitPunchCardPraise(formBodys), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showError(data.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // Both failure routes show the error text together with the request tag.
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onPunchCardSharePraise"));
    }
}
