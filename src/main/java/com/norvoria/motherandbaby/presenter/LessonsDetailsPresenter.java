/*
 * Drives the lesson details screen: the lesson itself, its comments, chapter exchange,
 * favouriting, adding, praising and replying to comments, and the lecturer's other lessons. Every
 * method builds a request from LessonCommentRemote and runs it through the inherited mManager.http
 * with the lifecycle provider and a ProgressObserver. That observer carries a result listener, an
 * error listener and its own tag. Results go to the LessonView that the activity implements.
 * Callers pass extra context, a list position or a comment dialog, which rides along in the
 * anonymous listeners and comes back to the view with the response. Only loadLessonDetails reports
 * failure through showErrorView; the other methods use showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LessonApi;
import com.norvoria.motherandbaby.contract.LessonView;
import com.norvoria.motherandbaby.api.impl.LessonCommentRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LessonsDetailsPresenter extends BasePresenter {

    private LessonView view;
    private LessonApi model;

    public LessonsDetailsPresenter(LessonsDetailsActivity view) {
        super(view);
        this.view = view;
        // One LessonCommentRemote serves every request this presenter makes.
        this.model = new LessonCommentRemote();
    }

    /**
     * 课程详情查询
     */
    public void loadLessonDetails(Map<String, Object> map) {
        // The whole screen depends on this response, so its errors go to showErrorView and replace
        // the content. The later calls surface failures only as messages.
        mManager.http(model.getLessonDetail(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<LessonsBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LessonsBean> baseResponseBean) {
                view.showLessonDetail(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onLeDetails"));
    }

    /**
     * 课程评论列表
     */
    public void loadComments(Map<String, Object> map) {
        // The comment list comes back as getData() alone; unlike the coupon list, no count is
        // forwarded.
        mManager.http(model.getLectureComments(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureComment>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<LectureComment>> bean) {
                view.showComments(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeComments"));
    }

    /**
     * 兑换课程
     */
    public void exchangeLesson(FormBodys params, int position) {
        // The exchange request returns the lesson's chapters, so a successful exchange hands back
        // the unlocked chapter list rather than a status message.
        mManager.http(model.getLessonChapters(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<ArrayList<LessonChapter>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ArrayList<LessonChapter>> bean) {
                // position is captured from the caller and returned unchanged, so the view can
                // update the row that started the exchange.
                view.showChapters(bean.getData(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeExchange"));
    }

    /**
     * 收藏课程
     */
    public void favoriteLesson(FormBodys params) {
        mManager.http(model.submitLessonFavorite(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // Favouriting carries no useful data, so the server's msg is what reaches the
                // view.
                view.showLessonMessage(bean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeFavorite"));
    }

    /**
     * 添加评论
     */
    public void addComment(FormBodys params, final Dialog commentDialog) {
        // The dialog is not used to build the request; it is carried through so the view can close
        // or reset it once the server answers.
        mManager.http(model.submitLessonComment(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // On success the dialog goes to the view together with the server msg, and the
                // view decides what to do with it.
                view.showCommentDialog(bean.getMsg(), commentDialog);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                // On failure the presenter dismisses the dialog itself before showing the message;
                // the null check lets callers pass no dialog.
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeComment"));
    }

    /**
     * 评论点赞
     */
    public void praiseComment(FormBodys params, final int position) {
        // position travels through the callback so showLessonStatus can update the praised
        // comment's row without reloading the list.
        mManager.http(model.updateLessonCommentPraise(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                view.showLessonStatus(bean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeCommentPraise"));
    }

    /**
     * 回复评论
     */
    public void replyComment(FormBodys params, final Dialog commentDialog) {
        // Follows the same dialog handling as addComment: the view gets the dialog on success, and
        // the presenter dismisses it on either error path.
        mManager.http(model.submitLessonReply(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showCommentDialog(baseResponseBean.getMsg(), commentDialog);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onLeReply"));
    }

    /**
     * 讲师课程
     */
    public void loadLessons(Map<String, Object> map) {
        // Reuses the same view to show a list of LessonsBean, here the lecturer's lessons, next to
        // the single-lesson detail.
        mManager.http(model.getLessons(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<LessonsBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<LessonsBean>> baseResponseBean) {
                view.showLessons(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onTeLessons"));
    }
}
