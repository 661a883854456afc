/*
 * Fetches baby growth data for the fragment that creates it and hands back either the result or an
 * error text. loadBabyGrowth passes the query map and personStatus to the API. It then sends the
 * request through the inherited mManager, bound to the lifecycle provider, with a ProgressObserver
 * whose success listener calls showBabyGrowth and whose failure listeners call showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.BabyGrowthApi;
import com.norvoria.motherandbaby.contract.BabyGrowthView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;
import com.norvoria.motherandbaby.module.home.fragment.BabyGrowthFragment;

import java.util.Map;

/**
 * 功    能：宝宝成长http接口逻辑
 */
public class BabyGrowthPresenter extends BasePresenter {
    private BabyGrowthApi babyGrowthApi;
    private BabyGrowthView babyGrowthView;

    /**
     * Context comes from getContext(). The fragment must implement BabyGrowthView for the field
     * assignment to compile.
     */
    public BabyGrowthPresenter(BabyGrowthFragment babyGrowthFragment) {
        super(babyGrowthFragment.getContext());
        babyGrowthView = babyGrowthFragment;
        // The contract interface BabyGrowthApi holds the imported simple name, so the
        // implementation class has to be written fully qualified here.
        babyGrowthApi = new com.norvoria.motherandbaby.api.impl.BabyGrowthApi();
    }

    public void loadBabyGrowth(Map<String, Object> map, int personStatus) {
        mManager.http(babyGrowthApi.getBabyGrowth(map, personStatus), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<BabyGrowth>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<BabyGrowth> baseResponseBean) {
                        babyGrowthView.showBabyGrowth(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Both failure paths end in showErrorView: onError with the ApiException's
                    // display message, and onErrorResult with the msg of the returned bean.
                    // requestCode is ignored.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        babyGrowthView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        babyGrowthView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onBabyGrowth"));
    }
}
