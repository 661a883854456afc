/*
 * Loads a music list for MusicListFragment, which is the MusicView, with the fragment's host
 * activity as the base presenter's context. getMusicList sends the map through
 * MusicRepository.getMusicList. mManager.http then runs it with the lifecycle provider and a
 * ProgressObserver tagged onMusicList.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.MusicView;
import com.norvoria.motherandbaby.contract.MusicApi;
import com.norvoria.motherandbaby.api.impl.MusicRepository;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicListFragment;

import java.util.List;
import java.util.Map;

public class MusicListPresenter extends BasePresenter {

    private MusicApi model;

    private MusicView view;


    public MusicListPresenter(MusicListFragment activity) {
        // The host activity, not the fragment, is the context, and getActivity() is null until the
        // fragment is attached.
        super(activity.getActivity());
        this.view = activity;
        this.model = new MusicRepository();
    }

    /**
     * 获取音乐列表
     */
    public void getMusicList(Map<String, Object> map) {
        // data is handed over as List<Music> with no null or empty check, so the view decides what
        // an empty list shows. An ApiException and an error reply both become one message for
        // showErrorView.
        mManager.http(model.getMusicList(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<Music>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<Music>> result) {
                view.showMusicList(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onMusicList"));
    }
}
