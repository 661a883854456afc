/*
 * Backs the punch card task detail screen. It loads the task and its list of shares, and sends
 * share deletion, share praise, mood updates and journey popup closing through PunchCardApi2.
 * Actions on a single share take a pos, which the callback closure carries back with the server
 * message so the view can relate the reply to that item. The task load reports failures with
 * showErrorView. The other calls use showMessage with their tag, except the popup close, whose
 * outcome never reaches the view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PunchCardApiImpl2;
import com.norvoria.motherandbaby.contract.PunchCardApi2;
import com.norvoria.motherandbaby.contract.PunchCardView4;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.PunchCardDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class PunchCardDetailsPresenter extends BasePresenter {
    private PunchCardView4 view;
    /**
     * Created once in the constructor and shared by all six request methods.
     */
    private PunchCardApi2 model;
    public PunchCardDetailsPresenter(PunchCardDetailsActivity view) {
        super(view);
        this.view = view;
        model= new PunchCardApiImpl2();
    }

    /**
     *  删除打卡分享
     * @param params
     */
    public void deletePunchCardShare(Map<String, Object> params, int pos) {
        // Deletion goes through deleteJourneyTaskMood with Map params, not a form body. On
        // success, showShareResult receives the server msg and the same pos; for example, a call
        // with pos 3 ends in showShareResult(msg, 3).
        mManager.http(model.deleteJourneyTaskMood(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        // pos is captured per call, so overlapping deletes each report their own
                        // position.
                        view.showShareResult(data.getMsg(),pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onDeletePunchCardShare"));
    }

    /**
     *  旅程弹窗关闭
     * @param params
     */
    public void closeJourneyPopup(FormBodys params) {
        // All three callbacks are empty, so success and both kinds of failure are dropped and the
        // view is not told either way.
        mManager.http(model.closePunchCardPopup(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {

                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {

                    }
                }, "onJourneyClosePoup"));
    }

    /**
     *  旅程心情点击
     * @param params
     */
    public void submitJourneyMood(FormBodys params) {
        // Only the server msg reaches showPunchCardStatus; the String payload is not used.
        mManager.http(model.updateJourneyTaskMood(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showPunchCardStatus(data.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onJourneyTaskMood"));
    }
    /**
     *  加载打卡任务详情
     * @param params
     */
    public void loadPunchCardDetails(Map<String, Object> params) {
        // Returns a single PunchCardTaskBean. Unlike the other requests here, its failures go to
        // showErrorView without a tag.
        mManager.http(model.queryPunchCardTask(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<PunchCardTaskBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PunchCardTaskBean> data) {
                        view.showPunchCardTask(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onPunchCardDetails"));
    }

    /**
     *  加载打卡任务分享列表
     * @param params
     */
    public void loadPunchCardShareList(Map<String, Object> params) {
        // The share list is forwarded as returned, and the caller's map must already hold whatever
        // query keys are needed.
        mManager.http(model.queryPunchCardShares(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<PunchCardShareBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PunchCardShareBean>> data) {
                        view.showPunchCardShares(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onPunchCardShareList"));
    }

    /**
     * 打卡分享点赞
     * @param formBodys
     */
    public void praisePunchCardShare(FormBodys formBodys, int pos) {
        // The praise result goes to showTaskResult with pos. This follows the same pattern as
        // deletePunchCardShare but uses a different view callback.
        mManager.http(model.submitPunchCardPraise(formBodys), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showTaskResult(data.getMsg(),pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        // A failed response shows the server's msg with the tag, and pos is not
                        // reported on failure.
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onPunchCardSharePraise"));
    }

}
