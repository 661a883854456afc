/*
 * Connects a fragment to the home-video repository: loadVideoList fetches a list of HomeVideo
 * items and hands it to the view, and lookVideo posts a form body through submitVideoPlayed
 * without passing anything back to the view. Both requests go through the inherited mManager.http
 * with the presenter's lifecycle provider. Each is wrapped in a ProgressObserver that carries one
 * success listener, one error listener and a string tag. Every failure of the list request,
 * whether it arrives as a response bean or as an ApiException, ends in showErrorView with a single
 * message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.HomeVideoService;
import com.norvoria.motherandbaby.contract.HomeVideoView;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.module.tools.colection.fragment.ColectionVideoFragment;
import com.norvoria.motherandbaby.api.impl.HomeVideoRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class CollectionVideoPresenter extends BasePresenter {

    /**
     * Typed as HomeVideoView, so the fragment passed to the constructor must implement it; all
     * results and errors of the list request are delivered here.
     */
    private HomeVideoView view;//界面接口

    private HomeVideoService model;

    public CollectionVideoPresenter(ColectionVideoFragment view) {
        // Fragment.getContext() is null until the fragment is attached, so build this presenter
        // only after attachment.
        super(view.getContext());
        this.view = view;
        this.model = new HomeVideoRepository();
    }

    public void loadVideoList(Map<String, Object> params) {
        mManager.http(model.getHomeVideos(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<HomeVideo>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<HomeVideo>> result) {
                // getData() is handed over without a check, so whatever list the response holds,
                // empty or not, reaches the view as is.
                view.showHomeVideos(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // The error path that still carries a response bean shows that bean's msg; the
                // errorMessage argument is ignored here.
                view.showErrorView(result.getMsg());
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                // Exceptions from the request reach the same showErrorView call, using
                // getDisplayMessage instead of a response msg.
                view.showErrorView(e.getDisplayMessage());
            }
        }, "onColectionVideo"));
    }

    public void lookVideo(FormBodys bodys) {
        mManager.http(model.submitVideoPlayed(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
            }
        }, "onLookVideo"));
    }
}
