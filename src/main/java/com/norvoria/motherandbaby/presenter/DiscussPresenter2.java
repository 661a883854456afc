/*
 * Drives lecture comments for two fragment screens, FamousDiscussFragment and
 * CommonDiscussFragment. Each has its own constructor and serves as the LectureCommentView. Three
 * operations go through a LectureCommentApiImpl model and the inherited mManager: loading the
 * comment list from a params map, posting a comment from form bodies, and praising a comment. Each
 * call wraps its listeners in a ProgressObserver with a distinct tag. The posting call also
 * carries the caller's comment dialog: on success it is handed to the view, and on failure it is
 * dismissed here before the message is shown.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureCommentApi;
import com.norvoria.motherandbaby.contract.LectureCommentView;
import com.norvoria.motherandbaby.api.impl.LectureCommentApiImpl;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.CommonDiscussFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.FamousDiscussFragment;

import java.util.List;
import java.util.Map;

public class DiscussPresenter2 extends BasePresenter {

    /**
     * Typed as the interface so that either fragment type can be stored. It is set by whichever
     * constructor ran.
     */
    private LectureCommentView view;
    private LectureCommentApi model;

    /**
     * The base presenter receives the host activity, which is null if the fragment is not yet
     * attached.
     */
    public DiscussPresenter2(FamousDiscussFragment mContext) {
        super(mContext.getActivity());
        view = mContext;
        model = new LectureCommentApiImpl();
    }

    /**
     * 获取讲座评论列表数据
     */
    public void loadCommentList(Map<String, Object> params) {
        mManager.http(model.getLectureComments(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureComment>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureComment>> listBaseResponseBean) {
                        // Comment data goes to the view unchecked, so a null or empty list is
                        // handled there. The failures below replace the list with an error view.
                        view.showComments(listBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onCommentList"));
    }

    /**
     * 发表讲座评论
     */
    public void submitComment(FormBodys formBodys, final Dialog commentDialog) {
        // This call sends form bodies, not the params map that the list load uses.
        mManager.http(model.submitLectureComment(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // On success the dialog is passed to the view with the message and is not
                        // dismissed here, so closing it on this path is the view's job.
                        view.showCommentDialog(baseResponseBean.getMsg(),commentDialog);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // On failure the dialog is closed here before the message is shown. The
                        // null check allows a null dialog, but the success path still passes it to
                        // the view as is.
                        if (commentDialog != null) {
                            commentDialog.dismiss();
                        }
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        if (commentDialog != null) {
                            commentDialog.dismiss();
                        }
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onDiscussComment"));
    }

    /**
     * 评论点赞
     */
    public void praiseComment(FormBodys formBodys,final int position) {
        // A praise is sent through updateEducationCommentPraise. position travels back with the message so
        // the view can match the reply to that comment.
        mManager.http(model.updateEducationCommentPraise(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // showCommentResult receives the server msg and the unchanged position.
                        // The response data is not used.
                        view.showCommentResult(baseResponseBean.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onDiscussPraise"));
    }

    /**
     * Same setup as the FamousDiscussFragment constructor, for the other fragment type. The
     * overload is chosen by the static type of the argument.
     */
    public DiscussPresenter2(CommonDiscussFragment mContext) {
        super(mContext.getActivity());
        view = mContext;
        model = new LectureCommentApiImpl();
    }
}
