/*
 * Fetches lesson main data for LessonsClassFragment and hands the LessonMainBean to
 * showLessonMain. The query map is passed to LessonRemote as given, and the request goes to
 * mManager.http with the presenter's lifecycle provider. Either failure path shows an error view
 * with one message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LessonRemote;
import com.norvoria.motherandbaby.contract.LessonMainApi;
import com.norvoria.motherandbaby.contract.LessonMainView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.LessonsClassFragment;

import java.util.Map;

public class LessonsClassPresenter extends BasePresenter {

    private LessonMainView view;
    private LessonMainApi model;

    /**
     * Unlike the activity-backed presenters, this one gives the base class the fragment's context,
     * not the view. The fragment must already be attached when this runs, since getContext returns
     * null before that.
     */
    public LessonsClassPresenter(LessonsClassFragment view) {
        super(view.getContext());
        this.view = view;
        model = new LessonRemote();
    }

    public void loadLessonsMain(Map<String, Object> map) {
        mManager.http(model.fetchLessonMain(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LessonMainBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LessonMainBean> baseResponseBean) {
                        // The bean is forwarded without a null check.
                        view.showLessonMain(baseResponseBean.getData());

                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        // desc is ignored here and in onErrorResult. Only the message text reaches
                        // the view.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onLessonsMain"));
    }
}
