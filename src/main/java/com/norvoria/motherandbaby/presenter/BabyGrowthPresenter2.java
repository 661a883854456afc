/*
 * Loads period titles for the baby growth screen and hands them, or an error text, to the activity
 * that built this presenter. The constructor stores that activity as its PeriodTitleView2 and
 * creates a PeriodTitleRemote model, so both are set before loadBabyGrowthTitle can run.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PeriodTitleApi;
import com.norvoria.motherandbaby.contract.PeriodTitleView2;
import com.norvoria.motherandbaby.api.impl.PeriodTitleRemote;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.module.home.activity.BabyGrowthActivity;

import java.util.List;
import java.util.Map;

/**
 * @desc 宝宝生长发育 指标info
 */
public class BabyGrowthPresenter2 extends BasePresenter {
    private PeriodTitleView2 view;
    private PeriodTitleApi model;
    /**
     * Accepting only BabyGrowthActivity ties this presenter to that screen, and the activity must
     * implement PeriodTitleView2 for the assignment to view to compile.
     */
    public BabyGrowthPresenter2(BabyGrowthActivity context) {
        super(context);
        this.view=context;
        model=new PeriodTitleRemote();
    }
    public void loadBabyGrowthTitle(Map<String,Object> mapParams){
        // The caller's map goes unchanged to getPeriodTitles, and the request runs on the
        // inherited mManager with the lifecycle provider from getLifecycleProvider.
        mManager.http(model.getPeriodTitles(mapParams),getLifecycleProvider(),new ProgressObserver(mContext, new OnLoadingProgressListener<List<PeriodTitle>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PeriodTitle>> basebean) {
                view.showPeriodTitles(basebean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                // Both failure paths end in showErrorView: a thrown ApiException supplies its
                // display message, and an error response supplies its msg.
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean basebean, String tag) {
                view.showErrorView(basebean.getMsg());
            }
        },"onBabyGrowthTitle"));
    }
}
