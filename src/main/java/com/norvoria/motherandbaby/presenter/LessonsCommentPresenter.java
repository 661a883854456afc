/*
 * Handles replies for LessonsCommentActivity. submitReply posts a reply form, and loadReplyList
 * fetches replies as a list of LectureReply. Both use one LectureReplyApi model via mManager.http
 * and the presenter's lifecycle provider. The two methods fail differently: a failed submit calls
 * showMessage with desc, while a failed list load calls showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureReplyRemote;
import com.norvoria.motherandbaby.contract.LectureReplyApi;
import com.norvoria.motherandbaby.contract.LectureReplyView2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsCommentActivity;

import java.util.List;
import java.util.Map;

public class LessonsCommentPresenter extends BasePresenter {
    private LectureReplyApi model;
    private LectureReplyView2 view;

    public LessonsCommentPresenter(LessonsCommentActivity view) {
        super(view);
        this.view = view;
        model = new LectureReplyRemote();
    }

    /**
     * newDialog is final so the result listener can capture it. The presenter never opens or
     * closes it. It only passes the dialog to showReplyDialog with the reply msg, leaving its
     * handling to the view.
     */
    public void submitReply(FormBodys reqBody, final Dialog newDialog) {
        mManager.http(model.submitReply(reqBody), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showReplyDialog(baseResponseBean.getMsg(), newDialog);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showMessage(e.getDisplayMessage(), desc);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                view.showMessage(baseResponseBean.getMsg(), desc);
            }
        }, "onLeReply"));
    }

    /**
     * This method is separate from submitReply. Nothing here reloads the list after a submit, so
     * the caller decides when to call it.
     */
    public void loadReplyList(Map<String, Object> map) {
        mManager.http(model.queryReplies(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureReply>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<LectureReply>> baseResponseBean) {
                // The list is handed over as returned, with no merging or null check here.
                view.showReplies(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onLeReplyList"));
    }
}
