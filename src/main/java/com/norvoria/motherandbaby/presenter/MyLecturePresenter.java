/*
 * Loads the lecture list for a fragment. The query map goes to queryLectures on a
 * LectureListRemote model through mManager.http, and the resulting list goes to showLectures.
 * Either kind of failure puts the view into its error state with a text message. The fragment
 * plays two roles: it supplies the base presenter's context via getActivity, and it acts as the
 * view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.MyLectureFragment;
import com.norvoria.motherandbaby.contract.LectureApi6;
import com.norvoria.motherandbaby.contract.LectureView5;
import com.norvoria.motherandbaby.api.impl.LectureListRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class MyLecturePresenter extends BasePresenter {
    private LectureView5 view;
    private LectureApi6 model;

    /**
     * The fragment must implement LectureView5 and must already be attached.
     * Fragment.getActivity() returns null before attachment, and that value is handed to the base
     * presenter as its context.
     */
    public MyLecturePresenter(MyLectureFragment activity) {
        super(activity.getActivity());
        // Results are delivered to the fragment's LectureView5 methods, because the fragment
        // itself is held as the view rather than its host activity.
        view = activity;
        model = new LectureListRemote();
    }

    public void loadLectures(Map<String, Object> map) {
        mManager.http(model.queryLectures(map), getLifecycleProvider(),
                new ProgressObserver<List<LectureBean>>(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBean>> tBaseResponseBean) {
                        view.showLectures(tBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        // Uses the server msg of an error response; the tag "onMyLecture" is
                        // received but not forwarded.
                        view.showErrorView(tBaseResponseBean.getMsg());
                    }
                }, "onMyLecture"));
    }

}
