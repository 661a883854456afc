/*
 * Fetches one RulesInfo record for two screens, CommonWebTvActivity and FlagsClubActivity, each of
 * which is also a RulesView2. The two constructors differ only in their parameter type: both store
 * the activity as the view and create a RulesInfoRepository. loadRules hands the request to
 * mManager.http with the lifecycle provider and a ProgressObserver, and the observer's callbacks
 * report back to whichever activity built the presenter.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.RulesView2;
import com.norvoria.motherandbaby.contract.RulesApi2;
import com.norvoria.motherandbaby.api.impl.RulesInfoRepository;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.module.club.activity.FlagsClubActivity;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;

import java.util.Map;

public class CommonWebPresenter extends BasePresenter {

    private RulesApi2 model;

    private RulesView2 view;

    public CommonWebPresenter(CommonWebTvActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new RulesInfoRepository();
    }

    /**
     * This overload exists because the constructors take concrete activity types rather than the
     * RulesView2 interface. Any other screen that uses this presenter needs a constructor of its
     * own like this one.
     */
    public CommonWebPresenter(FlagsClubActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new RulesInfoRepository();
    }

    /**
     * The map goes unchanged to fetchRules, and the RulesInfo in data goes to showRules. Failures
     * reach showErrorView with a message only. Both screens share the tag onCommonWebTv.
     */
    public void loadRules(Map<String,Object >map) {
        mManager.http(model.fetchRules(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<RulesInfo>() {
            @Override
            public void onLoadingResult(BaseResponseBean<RulesInfo> result) {
                view.showRules(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onCommonWebTv"));
    }
}
