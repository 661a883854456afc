/*
 * Fetches the mother's body-change data for MotherVariationFragment on the home screen and shows
 * it or an error view. One request goes through mManager.http with a ProgressObserver tagged
 * "onMotherVariation". On success the MomChange data goes to showMomChange, and either kind of
 * failure passes its message to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.MomChangeRepository;
import com.norvoria.motherandbaby.contract.MomChangeService;
import com.norvoria.motherandbaby.contract.MomChangeView;
import com.norvoria.motherandbaby.entity.home.MomChange;
import com.norvoria.motherandbaby.module.home.fragment.MotherVariationFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 说明: 首页-母体变化子模块
 */
public class MotherVariationPresenter extends BasePresenter {
    private MomChangeService model;
    private MomChangeView view;

    public MotherVariationPresenter(MotherVariationFragment fragment) {
        // The base class gets the fragment's context, and the fragment also serves as the
        // MomChangeView.
        super(fragment.getContext());
        this.view = fragment;
        model = new MomChangeRepository();
    }

    /**
     * 获取母亲变化数据
     */
    public void loadMotherVariation(Map<String, Object> data) {
        // data goes unchanged to getMomChange; nothing is added or checked here.
        mManager.http(model.getMomChange(data), getLifecycleProvider(),
                new ProgressObserver(mContext
                , new OnLoadingProgressListener<MomChange>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<MomChange> responseBean) {
                        view.showMomChange(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String action) {
                // The action tag is dropped, so both error kinds reach the view the same way, as a
                // single message.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String action) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onMotherVariation"));                               //母亲变化数据标识
    }
}
