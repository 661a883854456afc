/*
 * Loads the problem feedback list for XhXnProblemFeedbackFragment, which is the XhXnProblemView
 * and supplies its host activity to the base presenter. loadProblemFeedbacks passes the params map
 * to an XhXnProblemListApiImpl model's getProblemFeedbacks through the inherited mManager, with a
 * ProgressObserver tagged "onXhXnProblemFeedback". Feedback items go to showProblemFeedbacks, and
 * both error callbacks show an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhXnProblemApi;
import com.norvoria.motherandbaby.contract.XhXnProblemView;
import com.norvoria.motherandbaby.api.impl.XhXnProblemListApiImpl;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnProblemFeedbackFragment;

import java.util.List;
import java.util.Map;

/**
 * 问题反馈列表 presenter类
 */

public class XhXnProblemFeedbackPresenter extends BasePresenter {

    private XhXnProblemView view;
    private XhXnProblemApi model;

    public XhXnProblemFeedbackPresenter(XhXnProblemFeedbackFragment mContext) {
        // getActivity() is null while the fragment is detached, so build this presenter after the
        // fragment is attached.
        super(mContext.getActivity());
        view = mContext;
        model = new XhXnProblemListApiImpl();
    }

    /**
     * 问题反馈
     */
    public void loadProblemFeedbacks(Map<String, Object> params) {
        mManager.http(model.getProblemFeedbacks(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnProblemFeedbackBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnProblemFeedbackBean>> listBaseResponseBean) {
                        // Feedback items reach the view unchecked, so a null or empty list must be
                        // handled there.
                        view.showProblemFeedbacks(listBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // An ApiException shows its display message, and a failed response below
                        // shows its msg. errorStr is not used.
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onXhXnProblemFeedback"));
    }
}
