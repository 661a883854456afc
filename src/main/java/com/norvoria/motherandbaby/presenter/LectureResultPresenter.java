/*
 * Serves LectureResultActivity, which is both the context and the LectureSearchView, with two
 * calls through a SearchLectureApiImpl model and the inherited mManager. searchLectures sends the
 * params map and shows the returned SearchLecture list, turning either error into an error view.
 * submitLecture posts form bodies to the subscription call and returns the server msg along with
 * the caller's position; its errors go to showMessage with errorStr. Each call builds its own
 * ProgressObserver with a distinct tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LectureSearchApi;
import com.norvoria.motherandbaby.contract.LectureSearchView;
import com.norvoria.motherandbaby.api.impl.SearchLectureApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureResultActivity;

import java.util.List;
import java.util.Map;

public class LectureResultPresenter extends BasePresenter {

    private LectureSearchView view;
    private LectureSearchApi model;

    public LectureResultPresenter(LectureResultActivity mContext) {
        super(mContext);
        view = mContext;
        model = new SearchLectureApiImpl();
    }

    /**
     * 讲座搜索结果列表
     */
    public void searchLectures(Map<String, Object> params) {
        mManager.http(model.searchLectures(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<SearchLecture>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<SearchLecture>> baseResponseBean) {
                        // Search results reach the view unchecked, so the view handles a null or
                        // empty list.
                        view.showLectures(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onLectureResult"));
    }

    /**
     * 提交表单数据
     */
    public void submitLecture(FormBodys formBodys,final int position) {
        // position is final so the anonymous listener can capture it. It comes back unchanged so
        // the view can tell which row the reply belongs to.
        mManager.http(model.submitEducationSubscription(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // Only the response msg and the position reach the view. The response data
                        // is ignored.
                        view.showLectureError(baseResponseBean.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // Subscription failures show a message with errorStr rather than replacing
                        // the result list with an error view.
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onLectureSub"));
    }

}
