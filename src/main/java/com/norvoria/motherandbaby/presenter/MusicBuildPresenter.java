/*
 * Loads period music for MusicBuildFragment: loadMusicList sends the parameter map to
 * fetchPeriodMusic on the PeriodMusicRepository model and runs it through mManager.http under the
 * presenter's lifecycle provider. On success the list of PeriodMusic items is passed to
 * showPeriodMusic. Every failure, with or without a response bean, ends in showErrorView with one
 * message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.PeriodMusicApi;
import com.norvoria.motherandbaby.contract.PeriodMusicView;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;
import com.norvoria.motherandbaby.module.tools.education.fragment.MusicBuildFragment;
import com.norvoria.motherandbaby.api.impl.PeriodMusicRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class MusicBuildPresenter extends BasePresenter {

    private PeriodMusicView view;//界面接口

    private PeriodMusicApi model;

    public MusicBuildPresenter(MusicBuildFragment view) {
        // Fragment.getActivity() is null while the fragment is detached, so construct the
        // presenter once it is attached; the host activity, not the fragment, becomes the context.
        super(view.getActivity());
        this.view = view;
        this.model = new PeriodMusicRepository();
    }

    public void loadMusicList(Map<String, Object> params) {
        mManager.http(model.fetchPeriodMusic(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<PeriodMusic>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PeriodMusic>> result) {
                view.showPeriodMusic(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // Only the response msg is shown; the errorMessage argument is dropped here, as it
                // is in onError below.
                view.showErrorView(result.getMsg());
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showErrorView(e.getDisplayMessage());
            }
        }, "onMusicBuild"));
    }
}
