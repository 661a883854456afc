/*
 * Loads the list of actions related to a pelvic test for PelvicRelateListActivity. loadPelvicList
 * sends params through a PelvicRelateRepository call, which is wrapped in a ProgressObserver
 * tagged "onPelvicList" and handed to mManager.http. The data list goes to showPelvicRelates, and
 * the message from either kind of failure goes to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PelvicRelateRepository;
import com.norvoria.motherandbaby.contract.PelvicTestService;
import com.norvoria.motherandbaby.contract.PelvicTestView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicRelateListActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 说明: 骨盆适合动作
 */
public class PelvicRelateListPresenter extends BasePresenter {

    private PelvicTestView view;
    private PelvicTestService model;

    /**
     * The activity is both the base context and the PelvicTestView.
     */
    public PelvicRelateListPresenter(PelvicRelateListActivity activity) {
        super(activity);
        this.view = activity;
        model = new PelvicRelateRepository();
    }

    //列表数据
    public void loadPelvicList(Map<String, Object> params) {
        // params is passed as is, and on success only the list is forwarded, not the message.
        mManager.http(model.getPelvicRelates(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<PelvicRelate>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PelvicRelate>> responseBean) {
                        view.showPelvicRelates(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        // Thrown exceptions and server error responses both end in showErrorView
                        // with their message; the action is ignored.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }
                , "onPelvicList"));
    }

}
