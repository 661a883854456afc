/*
 * Loads the lectures of one classification for LectureClassifyFragment. The fragment is both the
 * LectureListView and the source of the host activity given to the base presenter.
 * loadClassifiedLectures sends the params map to a LectureSimpleApiImpl model's getLectureList,
 * through the inherited mManager, with a ProgressObserver tagged "onThirdClassify". On success the
 * lecture list goes to showLectures, and either error callback goes to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureApi;
import com.norvoria.motherandbaby.contract.LectureListView;
import com.norvoria.motherandbaby.api.impl.LectureSimpleApiImpl;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureClassifyFragment;

import java.util.List;
import java.util.Map;

/**
 * 讲座分类详细 presenter
 */

public class LectureClassifyPresenter extends BasePresenter {

    private LectureListView view;
    private LectureApi model;

    public LectureClassifyPresenter(LectureClassifyFragment mContext) {
        // getActivity() is null while the fragment is detached, so create this presenter only
        // after the fragment is attached.
        super(mContext.getActivity());
        view = mContext;
        model = new LectureSimpleApiImpl();
    }

    /**
     * 讲座详细列表
     */
    public void loadClassifiedLectures(Map<String, Object> params) {
        mManager.http(model.getLectureList(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBean>> baseResponseBean) {
                        view.showLectures(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // An ApiException is reported by its display message, and a failed
                        // response below by its msg. errorStr is not passed on.
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onThirdClassify"));
    }
}
