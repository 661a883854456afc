/*
 * Loads a lesson list for ReLikeFragment, which is the LessonView2 and supplies its host activity
 * to the base presenter. loadReLikeList sends the params map to a LessonsApiImpl model's
 * fetchLessons through the inherited mManager, wrapped in a ProgressObserver tagged
 * "onReLikeList". Lessons go to showLessons, and both error callbacks go to showMessage rather
 * than to an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LessonApi2;
import com.norvoria.motherandbaby.contract.LessonView2;
import com.norvoria.motherandbaby.api.impl.LessonsApiImpl;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.ReLikeFragment;

import java.util.List;
import java.util.Map;

public class ReLikePresenter extends BasePresenter {
    private LessonView2 view;
    private LessonApi2 model;

    public ReLikePresenter(ReLikeFragment context) {
        // getActivity() is null while the fragment is detached, so create this presenter after the
        // fragment is attached.
        super(context.getActivity());
        view = context;
        model = new LessonsApiImpl();
    }

    public void loadReLikeList(Map<String, Object> params) {
        mManager.http(model.fetchLessons(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LessonsBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LessonsBean>> responseBean) {
                        // Lessons are forwarded unchecked, so the view handles a null or empty
                        // list.
                        view.showLessons(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // Both error callbacks pass their message and errorStr to showMessage.
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onReLikeList"));
    }
}
