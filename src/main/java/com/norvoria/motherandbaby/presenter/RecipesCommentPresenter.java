/*
 * Serves the recipe comment screen: deleting and praising comments, posting comments and replies,
 * and loading the comment list and a single highlighted comment. The activity is the
 * RecipeCommentView and a RecipeCommentApiImpl is the model. Every method except praiseComment
 * passes its position to the model as well as to the view callback. Each success hands the view
 * the response msg or data together with that position, so the view can update the matching item.
 * Every failure path ends in showMessage with the error text and requestCode, and the presenter
 * keeps no state between calls.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesCommentActivity;
import com.norvoria.motherandbaby.contract.RecipeCommentApi;
import com.norvoria.motherandbaby.contract.RecipeCommentView;
import com.norvoria.motherandbaby.api.impl.RecipeCommentApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class RecipesCommentPresenter extends BasePresenter {
    /**
     * Set once in the constructor to the activity passed in, so the activity must implement
     * RecipeCommentView.
     */
    private RecipeCommentView view;
    private RecipeCommentApi model;

    public RecipesCommentPresenter(RecipesCommentActivity activity) {
        super(activity);
        this.view = activity;
        model = new RecipeCommentApiImpl();
    }

    /**
     * 删除评论
     *
     * @param map
     * @param position
     */
    public void deleteComments(Map<String, Object> map, final int position) {
        // position goes both into the model call and back to the view, and the delete result is
        // reported through showPraiseResult.
        mManager.http(model.deleteComment(map, position),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showPraiseResult(bean.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    // An ApiException gives its display message and a failed response bean gives
                    // its msg; both reach showMessage with the requestCode the callback received.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onDeleteComments"));
    }

    /**
     * 点赞评论
     * @param formBodys
     * @param position
     */
    public void praiseComment(FormBodys formBodys, final int position) {
        // Unlike the other methods here, only the form body reaches the model. position is used
        // solely on the way back, where the msg goes to showCommentResult.
        mManager.http(model.updateRecipePraise(formBodys),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showCommentResult(bean.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onLeCommentPraise"));
    }
    /**
     * 发表评论
     *
     * @param formBodys
     * @param dialog
     * @param position
     */
    public void submitComment(FormBodys formBodys, final Dialog dialog, final int position) {
        // The dialog is never touched here. On success it is handed to showCommentDialog with the
        // msg and position; on failure only showMessage runs, so the dialog stays as the view left
        // it.
        mManager.http(model.submitComment(formBodys, position),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showCommentDialog(bean.getMsg(), dialog, position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onLeComments"));
    }

    /**
     * 回复评论
     *
     * @param formBodys
     * @param dialog
     * @param position
     */
    public void submitCommentReply(FormBodys formBodys, final Dialog dialog, final int position) {
        // Same dialog rule as submitComment, with showReplyDialog on success.
        mManager.http(model.submitCommentReply(formBodys, position),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // The reply's msg, the caller's dialog and the position go to
                        // showReplyDialog; the presenter neither dismisses nor reads the dialog.
                        view.showReplyDialog(bean.getMsg(), dialog, position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onLeReply"));
    }

    /**
     * 加载菜谱评论
     *
     * @param map
     * @param position
     */
    public void loadRecipesComments(Map<String, Object> map, final int position) {
        // The parsed list and the position go to showComments together; the presenter does not
        // merge pages or check for an empty list.
        mManager.http(model.getComments(map, position),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesComment>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesComment>> bean) {
                        view.showComments(bean.getData(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onRecipesComment"));
    }
    /**
     * 加载精彩评论
     *
     * @param map
     * @param position
     */
    public void loadWonderfulComment(Map<String, Object> map, final int position) {
        // Same path as loadRecipesComments, but the response holds one RecipesComment, which goes
        // to showComment.
        mManager.http(model.getComment(map, position),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<RecipesComment>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<RecipesComment> bean) {
                        view.showComment(bean.getData(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onWonderfulComment"));
    }
}
