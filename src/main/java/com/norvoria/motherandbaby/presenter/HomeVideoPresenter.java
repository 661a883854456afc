/*
 * Backs the video detail screen for HomeVideoDetailActivity: it loads the video list and sends
 * like, view-record and collect requests. Each request runs through the inherited mManager, bound
 * to the screen lifecycle. loadVideoList, thumbVideo and favouriteVideo send both kinds of failure
 * to showMessage with the tag. lookVideo reacts to neither success nor failure. The view field and
 * the model are both set in the constructor and never reassigned.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.HomeVideoApi;
import com.norvoria.motherandbaby.contract.HomeVideoView2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.module.home.activity.HomeVideoDetailActivity;

import java.util.List;
import java.util.Map;

/**
 * @desc  视频详情信息P
 */
public class HomeVideoPresenter extends BasePresenter {
    private  HomeVideoView2 view;
    private HomeVideoApi model;
    public HomeVideoPresenter(HomeVideoDetailActivity context) {
        super(context);
        this.view=context;
        // The import binds the simple name HomeVideoApi to the contract type, so the
        // implementation class from api.impl must be written with its full package name here.
        model=new com.norvoria.motherandbaby.api.impl.HomeVideoApi();
    }

    /*视频详情信息*/
    public void loadVideoList(Map<String,Object> mapParams){
        // The caller's map goes unchanged to getHomeVideos, and the returned list goes as is to
        // showVideos.
        mManager.http(model.getHomeVideos(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<HomeVideo>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<HomeVideo>> bean) {
                        view.showVideos(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onHomeVideoDetail"));
    }
    /*点赞*/
    public void thumbVideo(FormBodys url){
        mManager.http(model.likeHomeVideo(url),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        // A like success passes the response data string to showVideoError. The
                        // msg is not passed.
                        view.showVideoError(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onHomeVideoThumbs"));
    }

    /*添加浏览*/
    public void lookVideo(FormBodys url){
        mManager.http(model.submitVideoPlayed(url),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    // Recording a view gives no feedback from the presenter. Success and both
                    // failure callbacks are empty, so the screen is not told whether the view
                    // count was recorded.
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
            }
        },"onLookVideo"));
    }

    /*收藏*/
    public void favouriteVideo(FormBodys url){
        // Sent through model.updateCollectionVideo. On success only the server message reaches
        // showVideoMessage; the data is dropped.
        mManager.http(model.updateCollectionVideo(url),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> bean) {
                        view.showVideoMessage(bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onHomeVideoFavourite"));
    }

}
