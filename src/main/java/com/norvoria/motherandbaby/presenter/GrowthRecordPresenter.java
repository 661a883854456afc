/*
 * Fetches growth curve history for GrowthRecordFragment, which serves as the GrowthCurveView.
 * loadGrowthCurve sends the map through GrowthCurveApi with mManager.http under the lifecycle
 * provider. The ProgressObserver passes the entry list to showGrowthCurve. Both kinds of failure
 * go to showMessage with the request tag; this presenter never uses a full error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;
import com.norvoria.motherandbaby.module.inoculation.fragment.GrowthRecordFragment;
import com.norvoria.motherandbaby.contract.GrowthCurveService;
import com.norvoria.motherandbaby.contract.GrowthCurveView;
import com.norvoria.motherandbaby.api.impl.GrowthCurveApi;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 成长记录
 */
public class GrowthRecordPresenter extends BasePresenter {

    private GrowthCurveView view;
    private GrowthCurveService model;

    public GrowthRecordPresenter(GrowthRecordFragment fragment) {
        // The context is taken from the host activity; getActivity() returns null while the
        // fragment is detached.
        super(fragment.getActivity());
        this.view = fragment;
        this.model = new GrowthCurveApi();
    }

    /**
     * 获取历史记录
     *
     * @param map
     */
    public void loadGrowthCurve(Map<String, Object> map) {
        mManager.http(model.getGrowthCurve(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<GrowthCurveEntry>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<GrowthCurveEntry>> result) {
                // The entry list reaches the view unchanged, with no null or empty check first.
                view.showGrowthCurve(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onGrowthRecord"));
    }
}
