/*
 * Runs a teacher detail screen. It loads the teacher, subscribes to a course, submits a reward,
 * and posts a comment. The activity is both the context and the LectureTeacherView, and a
 * TeacherApiImpl serves as the model. Each method passes the API observable, the lifecycle
 * provider and a ProgressObserver to mManager. A load failure shows the full error view. The other
 * three requests report failures through showMessage with their callback tag. Only the comment
 * request takes a caller-supplied dialog. On failure the presenter dismisses that dialog itself;
 * on success it hands the dialog to the view.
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
import com.norvoria.motherandbaby.contract.LectureTeacherView;
import com.norvoria.motherandbaby.contract.TeacherApi;
import com.norvoria.motherandbaby.api.impl.TeacherApiImpl;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.module.tools.lecture.activity.FamousDetailActivity;

import java.util.Map;

public class FamousDetailPresenter extends BasePresenter {
    /**
     * The activity given to the constructor must implement LectureTeacherView for this assignment
     * to compile.
     */
    private LectureTeacherView view;
    private TeacherApi model;

    public FamousDetailPresenter(FamousDetailActivity view) {
        super(view);
        this.view = view;
        model = new TeacherApiImpl();
    }

    public void loadTeacherDetail(Map<String, Object> map) {
        // The map goes unchanged to getTeacher. The LetureTeacher in the response data goes to
        // showTeacher.
        mManager.http(model.getTeacher(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<LetureTeacher>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LetureTeacher> t) {
                        view.showTeacher(t.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onTeacherDetail"));
    }

    /**
     * Despite the method name, this calls followTeacher on the model. On success the response
     * message goes to showSubscriptionResult.
     */
    public void subscribeCourse(FormBodys form) {
        mManager.http(model.followTeacher(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showSubscriptionResult(t.getMsg());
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
        }, "FamousCoursePresenterImpl.onSubscription"));
    }

    /**
     * The form goes to submitEducationReward. On success showFollowResult receives the response
     * message, not the data.
     */
    public void rewardTeacher(FormBodys form) {
        mManager.http(model.submitEducationReward(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        view.showFollowResult(t.getMsg());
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
        }, "onRewardTeacher"));
    }

    /**
     * loadingDialog is expected to be shown by the caller before this call. It may be null, and
     * both failure hooks check for that before dismissing.
     */
    public void submitEducationComment(FormBodys form, final Dialog loadingDialog) {
        mManager.http(model.submitEducationComment(form), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> t) {
                        // On success the dialog is handed to the view rather than dismissed here,
                        // so closing it is left to showTeacherDialog.
                        view.showTeacherDialog(t.getMsg(), loadingDialog);
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String mCallbackTag) {
                // The dialog is dismissed before the message is shown, so a failed comment does
                // not leave the caller's dialog open.
                if (loadingDialog != null) loadingDialog.dismiss();
                view.showMessage(e.getDisplayMessage(), mCallbackTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String mCallbackTag) {
                if (loadingDialog != null) loadingDialog.dismiss();
                view.showMessage(baseResponseBean.getMsg(), mCallbackTag);
            }
        }, "onCommentTearch"));
    }
}
