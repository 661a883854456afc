/*
 * Loads a music list and toggles favorites for the loved-music fragment. The fragment is the
 * MusicView2 view and its getContext() is the presenter context. Both calls share a MusicApiImpl
 * and run through mManager bound to the lifecycle provider. List loading reports failures with
 * showErrorView, while favoriteMusic reports them with showMessage and the page string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.MusicApi2;
import com.norvoria.motherandbaby.contract.MusicView2;
import com.norvoria.motherandbaby.api.impl.MusicApiImpl;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicLoveFragment;

import java.util.List;
import java.util.Map;

public class MusicLovePresenter extends BasePresenter {
    /**
     * Holds the fragment itself, so MusicLoveFragment must implement MusicView2.
     */
    private MusicView2 view;
    private MusicApi2 model;

    public MusicLovePresenter(MusicLoveFragment mContext) {
        // Uses getContext() where other fragment presenters use getActivity(); both return null
        // before the fragment is attached.
        super(mContext.getContext());
        this.view = mContext;
        this.model = new MusicApiImpl();
    }

    public void loadMusicLove(Map<String, Object> params) {
        // Params are passed to getMusicList as given, and the list from getData() goes to
        // showMusic.
        mManager.http(model.getMusicList(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<Music>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<Music>> result) {
                        view.showMusic(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onMusicLove"));
    }

    public void favoriteMusic(FormBodys body, int pos) {
        // The body is submitted through submitMusic. pos is not sent; it is only returned with the
        // response message to showResultCode, which pairs the result with the call that made it.
        mManager.http(model.submitMusic(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showResultCode(result.getMsg(),pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Favorite failures keep the page string and use showMessage, not
                        // showErrorView.
                        view.showMessage(e.getDisplayMessage(),page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(),page);
                    }
                }, "onMusicFavorite"));
    }
}
