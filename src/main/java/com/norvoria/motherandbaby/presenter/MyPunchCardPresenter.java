/*
 * Loads the user's punch-card data and applies a chosen punch-card music for the
 * MyPunchCardActivity. Each method sends a PunchCardApiImpl call through mManager.http with the
 * lifecycle provider and a ProgressObserver. loadMyPunchCard sends success and both kinds of
 * failure to the single showPunchCardResult, always with data, code and message. usePunchCardMusic
 * sends success to showPunchCardMusic and failures to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.PunchCardService;
import com.norvoria.motherandbaby.contract.PunchCardView3;
import com.norvoria.motherandbaby.api.impl.PunchCardApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.MyPunchCardActivity;

import java.util.Map;

/**
 * describe:我的打卡
 */
public class MyPunchCardPresenter extends BasePresenter {
    /**
     * The activity passed to the constructor, seen as a PunchCardView3.
     */
    private PunchCardView3 view;
    private PunchCardService model;

    public MyPunchCardPresenter(MyPunchCardActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new PunchCardApiImpl();
    }

    /**
     * 我的打卡
     */
    public void loadMyPunchCard(Map<String, Object> params) {
        mManager.http(model.getMyPunchCard(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<MyPunchCardBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<MyPunchCardBean> bean) {
                        // Success forwards the response code and message as well as the data, so
                        // the view can decide what to show from the code.
                        view.showPunchCardResult(bean.getData(), bean.getRcode(), bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        // A thrown ApiException gives no response bean here, so null data and the
                        // fixed code 500 are passed along with the display message; the view must
                        // therefore handle null data.
                        view.showPunchCardResult(null, 500, e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        // An error response keeps its rcode and msg, but its data is not
                        // forwarded.
                        view.showPunchCardResult(null, baseRespose.getRcode(), baseRespose.getMsg());
                    }
                }, "onMyPunchCard"));
    }

    /**
     * 使用打卡音乐
     */
    public void usePunchCardMusic(Map<String, Object> params, final int mus_idx) {
        // mus_idx is final so the success listener can return it unchanged with the music bean;
        // the failure paths do not pass it on.
        mManager.http(model.usePunchCardMusic(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PunchCardMusicBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PunchCardMusicBean> bean) {
                        view.showPunchCardMusic(bean.getData(), mus_idx);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(), msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(), msgTag);
                    }
                }, "onPunchCardMusicUse"));
    }

}
