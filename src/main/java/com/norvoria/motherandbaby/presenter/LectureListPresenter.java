/*
 * Fetches lecture lists for LectureListActivity: loadLectureList passes its parameter map to
 * fetchLectures on the LectureListRepository model and runs the call through mManager.http with
 * the presenter's lifecycle provider. On success the list of LectureBean items goes to
 * showLectures. Both failure kinds, a response bean or an ApiException, become one showMessage
 * call with the extracted text and the errorMessage argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LectureApi2;
import com.norvoria.motherandbaby.contract.LectureView2;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureListActivity;
import com.norvoria.motherandbaby.api.impl.LectureListRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class LectureListPresenter extends BasePresenter {

    private LectureView2 view;//界面接口

    private LectureApi2 model;

    public LectureListPresenter(LectureListActivity view) {
        // The activity is both the base presenter's context and, through the LectureView2 field,
        // the receiver of results and messages.
        super(view);
        this.view = view;
        this.model = new LectureListRepository();
    }

    public void loadLectureList(Map<String, Object> params) {
        mManager.http(model.fetchLectures(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<LectureBean>> result) {
                view.showLectures(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // The first argument is the response msg here and getDisplayMessage in onError
                // below; the second is the observer's errorMessage in both.
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onLectureList"));
    }
}
