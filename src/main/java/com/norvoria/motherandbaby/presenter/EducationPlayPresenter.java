/*
 * Sends the play screen's requests through a MusicApiImpl2 model and reports to the activity,
 * which is held as a ResultView2. Each method hands a model request to mManager.http with a
 * ProgressObserver whose listeners receive the outcome. submitEducationPlay adds a favourite and
 * returns the server msg with the caller's position. Both methods give their observers the same
 * tag string, so a tag alone cannot tell their failures apart.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.MusicApiImpl2;
import com.norvoria.motherandbaby.contract.MusicApi3;
import com.norvoria.motherandbaby.contract.ResultView2;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 早教游戏详情
 */
public class EducationPlayPresenter extends BasePresenter {

    private ResultView2 view;
    private MusicApi3 model;

    /**
     * The activity serves both as the base presenter's argument and as the ResultView2 that the
     * callbacks below report to; the model is created once here.
     */
    public EducationPlayPresenter(EducationPlayActivity view) {
        super(view);
        this.view = view;
        model = new MusicApiImpl2();
    }

    public void getEducationPlayMusic(Map<String, Object> map){
        mManager.http(model.getMusic(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<Music>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<Music> response) {

                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {

                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {

                    }
                }, "onEducationPlay"));
    }

    /**
     * position is not sent to the server. It is captured as final so the success callback, which
     * runs later, can hand it back with the msg to showResult, and the view then knows which item
     * the result belongs to.
     */
    public void submitEducationPlay(FormBodys body, final int position){
        mManager.http(model.addMusicFavorite(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showResult(response.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    // Failures go to showMessage: an ApiException shows its display message and a
                    // response shows its msg, each with the tag.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onEducationPlay"));
    }
}
