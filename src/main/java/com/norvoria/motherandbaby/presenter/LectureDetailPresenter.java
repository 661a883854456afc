/*
 * Drives the lecture detail screen with one read request and four form submissions. Each runs
 * through the shared mManager with its own ProgressObserver and name string. The read path reports
 * failures through showErrorView. Every submission instead reports failures through showMessage,
 * passing the tag that the error callback receives. On success each method uses a different
 * LectureView callback: some read the response data, and others read only the message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureService;
import com.norvoria.motherandbaby.contract.LectureView;
import com.norvoria.motherandbaby.api.impl.LectureRepository;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;

import java.util.Map;

public class LectureDetailPresenter extends BasePresenter {
    private LectureService model;
    private LectureView view;
    /**
     * The activity serves as both the base-class context and the LectureView, and
     * LectureRepository supplies every request below.
     */
    public LectureDetailPresenter(LectureDetailActivity activity) {
        super(activity);
        view = activity;
        model = new LectureRepository();
    }

    /**
     * The map goes to getLecture, and the returned LectureBean reaches showLectureUpdate. Unlike
     * the submission methods below, a failure of either kind here ends in showErrorView rather
     * than showMessage.
     */
    public void loadLecturerDetail(Map<String, Object> map) {
        mManager.http(model.getLecture(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<LectureBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LectureBean> baseResponseBean) {
                view.showLectureUpdate(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onLecturerDetail"));
    }

    /**
     * Sends the form through submitEducationReward. On success the view gets both the returned data string
     * and the response message.
     */
    public void rewardLecture(FormBodys bodys){
        // The success listener is typed to String because this response's data is a plain string,
        // which is passed on together with the message.
        mManager.http(model.submitEducationReward(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showLecturePair(baseResponseBean.getData(),baseResponseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // A failed submission keeps the tag, so the view can show the message with the tag
                // it received.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onRewardLecture"));
    }

   /**
    * Submits the form through submitLecture and passes the returned LectureBean to showLecture,
    * not showLectureUpdate. Purchase results and detail loads therefore arrive through different
    * view callbacks.
    */
   public void buyLecture(FormBodys bodys){
        mManager.http(model.submitLecture(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<LectureBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LectureBean> baseResponseBean) {
               view.showLecture(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Purchase failures go through the same showMessage path as the other submissions,
                // with the exception's display text or the response msg.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onBuyLecture"));
    }

    /**
     * Posts through submitEducationSubscription. Only the response message reaches showFavoriteResult; the
     * data is not read.
     */
    public void favorite(FormBodys bodys){
        // The anonymous listener names its bean o, but it is the same BaseResponseBean as in the
        // other methods.
        mManager.http(model.submitEducationSubscription(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> o) {
                view.showFavoriteResult(o.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onFavorite"));
    }


    /**
     * Calls submitEducationPraise. The position is captured by the callback and returned with the message,
     * so the view knows which item the result belongs to.
     */
    public void praise(FormBodys bodys, int position){
        // The position is not checked here. Because it is fixed when praise is called, a list that
        // changes before the response arrives still gets the index from call time.
        mManager.http(model.submitEducationPraise(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showLectureStatus(baseResponseBean.getMsg(), position);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // Errors from praise carry no position, so the view learns only the message and
                // tag, not which item failed.
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onPraise"));
    }



}
