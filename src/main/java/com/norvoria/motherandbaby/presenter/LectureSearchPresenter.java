/*
 * Loads the lecture tags for LectureSearchActivity, which serves as both the base presenter's
 * context and the LectureTagView. loadLectureTags passes the params map to a TagApiImpl model's
 * fetchTags and runs it through the inherited mManager with a ProgressObserver tagged
 * "onLectureSearchTag". On success the tag list goes to showTags.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureTagView;
import com.norvoria.motherandbaby.contract.TagApi;
import com.norvoria.motherandbaby.api.impl.TagApiImpl;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureSearchActivity;

import java.util.List;
import java.util.Map;

/**
 * 讲座搜索页面 presenter
 */

public class LectureSearchPresenter extends BasePresenter {

    private LectureTagView view;
    private TagApi model;

    public LectureSearchPresenter(LectureSearchActivity mContext) {
        super(mContext);
        view = mContext;
        model = new TagApiImpl();
    }

    /**
     * 获取讲座标签列表
     */
    public void loadLectureTags(Map<String, Object> params) {
        mManager.http(model.fetchTags(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<Tag>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<Tag>> listBaseResponseBean) {
                        // The tags go to the view without checks, so the view decides what a null
                        // or empty list means.
                        view.showTags(listBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // A failed tag load calls showMessage with errorStr, not showErrorView,
                        // for both the ApiException path and the failed-response path.
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onLectureSearchTag"));
    }
}
