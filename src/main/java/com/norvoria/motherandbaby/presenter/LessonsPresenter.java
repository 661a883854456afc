/*
 * Serves three lesson list fragments with one presenter. Each constructor takes a different
 * fragment type, stores it as the LessonsView and passes its hosting activity to the base
 * presenter as context. Both methods send a request through mManager.http with a ProgressObserver.
 * Loading a list delivers the List of LessonsBean to showLessons and failures to showErrorView.
 * Posting a favorite delivers the reply message plus the caller's position to showStatus and
 * failures to showMessage with the method label.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LessonApiImpl2;
import com.norvoria.motherandbaby.contract.LessonsService;
import com.norvoria.motherandbaby.contract.LessonsView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.AllLessonsFragment;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.LessonsListFragment;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.NsLessonsListFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @desc 课程/直播
 */
public class LessonsPresenter extends BasePresenter {
    private LessonsView view;
    private LessonsService model;

    /**
     * Each fragment type must implement LessonsView for this assignment to compile. All three
     * constructors build the same LessonApiImpl2 model and differ only in the parameter type.
     */
    public LessonsPresenter(AllLessonsFragment all) {
        super(all.getActivity());
        this.view = all;
        model = new LessonApiImpl2();
    }

    public LessonsPresenter(LessonsListFragment all) {
        super(all.getActivity());
        this.view = all;
        model = new LessonApiImpl2();
    }

    public LessonsPresenter(NsLessonsListFragment nll) {
        super(nll.getActivity());
        this.view = nll;
        model = new LessonApiImpl2();
    }

    /**
     * 课程/直播列表
     */
    public void loadLessonsList(Map<String, Object> map) {
        // The map is forwarded as the query unchanged; an empty or partial map is not checked
        // here.
        mManager.http(model.getLessons(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LessonsBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LessonsBean>> data) {
                        view.showLessons(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showErrorView(t.getMsg());
                    }
                }, "onLessonsList"));
    }

    /**
     * 提交收藏
     */
    public void postCollection(FormBodys body, final int position) {
        // position is final so the anonymous listener can read it. It is not passed to
        // submitLessonFavorite and is returned untouched to showStatus beside the server's
        // message.
        mManager.http(model.submitLessonFavorite(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showStatus(data.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        // Favorite failures go to showMessage with the label, unlike list
                        // failures, which go to showErrorView without it.
                        view.showMessage(e.getDisplayMessage(), method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(), method);
                    }
                }, "postCollection"));
    }

}
