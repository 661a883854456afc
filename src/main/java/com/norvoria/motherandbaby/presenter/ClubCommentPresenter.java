/*
 * Loads the evaluation statistics and the comment list for the club evaluation screens through a
 * ClubEvaluationRemote model. Either a ClubCommentListActivity or a ClubEvaluateFragment can act
 * as the EvaluationView. Both loads go through mManager.http with a ProgressObserver. Statistics
 * failures go to showMessage with the tag, while comment-list failures go to showErrorView without
 * it. The two loads are independent and may run in any order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.EvaluationView;
import com.norvoria.motherandbaby.contract.EvaluationApi;
import com.norvoria.motherandbaby.api.impl.ClubEvaluationRemote;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.module.club.activity.ClubCommentListActivity;
import com.norvoria.motherandbaby.module.club.fragment.ClubEvaluateFragment;

import java.util.List;
import java.util.Map;

public class ClubCommentPresenter extends BasePresenter {
    // 评价列表页面视图
    private EvaluationView view;
    // 评价列表页面模型
    private EvaluationApi model;

    /**
     * Activity constructor: the activity serves both as the context passed to the base class and
     * as the view.
     */
    public ClubCommentPresenter(ClubCommentListActivity activity) {
        super(activity);
        this.view = activity;
        model = new ClubEvaluationRemote();
    }

    /**
     * 加载评价统计
     *
     * @param paramsMap 评价统计参数
     */
    public void loadEvaluationStatistics(Map<String, Object> paramsMap) {
        mManager.http(model.getEvaluationStatistics(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<EvaluationSta>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<EvaluationSta> baseResponseBean) {
                        // The statistics object reaches the view exactly as getData() returns it,
                        // with no null check.
                        view.showEvaluationStatistics(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onEvaluationStatistics")
        );
    }

    /**
     * 加载全部评价
     *
     * @param paramsMap 评价列表
     */
    public void loadAllComments(Map<String, Object> paramsMap) {
        // A failed comment-list load switches the view to its error display instead of a short
        // message. The tag is received but not used.
        mManager.http(model.getServiceComments(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ServiceComment>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ServiceComment>> baseResponseBean) {
                        view.showServiceComments(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onAllDieComment")
        );
    }

    /**
     * Fragment constructor: the base class gets the host activity from getActivity(), which
     * returns null while the fragment is not attached, so the fragment must already have its
     * activity when this runs. The fragment itself is the view.
     */
    public ClubCommentPresenter(ClubEvaluateFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new ClubEvaluationRemote();
    }

}
