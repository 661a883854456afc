/*
 * Posts replies to a lecture and loads the lecture's reply list for LectureCommentActivity. Both
 * methods send a LectureReplyRepository call through mManager.http inside a ProgressObserver that
 * has its own action tag. sendReply carries the caller's Dialog into the success callback, so the
 * view receives that dialog along with the server message. A failed post does not touch the dialog
 * and reports through showMessage, while list failures go to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureReplyRepository;
import com.norvoria.motherandbaby.contract.LectureReplyService;
import com.norvoria.motherandbaby.contract.LectureReplyView;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureCommentActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明: 讲堂-评论
 */
public class LectureCommentPresenter extends BasePresenter {
    private LectureReplyService model;
    private LectureReplyView view;

    /**
     * The activity serves as both the base context and the LectureReplyView.
     */
    public LectureCommentPresenter(LectureCommentActivity activity) {
        super(activity);
        view = activity;
        model = new LectureReplyRepository();
    }

    /**
     * 评论回复动作
     */
    public void sendReply(FormBodys bodys, final Dialog dailog) {
        // dailog is final so the anonymous listener can capture it; it is only read after the
        // server succeeds.
        mManager.http(model.submitLectureReply(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // Closing or keeping the dialog is left to showReplyDialog; nothing here dismisses
                // it.
                view.showReplyDialog(responseBean.getMsg(), dailog);                    //发布评论成功提示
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
        }, "onReplies"));
    }

    /**
     * 获取评论列表
     */
    public void loadReplies(Map<String, Object> options) {
        // options passes straight to getLectureReplies; only the data list reaches the view.
        mManager.http(model.getLectureReplies(options), getLifecycleProvider(), new ProgressObserver<List<LectureReply>>(mContext
                , new OnLoadingProgressListener<List<LectureReply>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<LectureReply>> responseBean) {
                view.showLectureReplies(responseBean.getData());                //返回评论的数据
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                // The "onReplyList" tag is not forwarded; both error kinds show the same error
                // view.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onReplyList"));                               //评论列表的数据标识
    }
}
