/*
 * Fetches one advertising banner for the guide screen and hands it to GuideActivity through
 * showBanner. Both failure callbacks are empty, so a failed fetch makes no call on the view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.BannerView2;
import com.norvoria.motherandbaby.contract.BannerApi2;
import com.norvoria.motherandbaby.api.impl.BannerRemote;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.module.login.activity.GuideActivity;

/**
 * @desc  引导p
 */
public class GuidePresenter extends BasePresenter {
    private BannerView2 view;
    private BannerApi2 model;
    public GuidePresenter(GuideActivity context) {
        super(context);
        this.view=context;
        model=new BannerRemote();
    }

    /*获取广告图*/
    public void loadAdvertiseImage(){
        // fetchBanner takes no arguments, so nothing from the screen shapes the request. The reply
        // holds a single Banner, not a list.
        mManager.http(model.fetchBanner(), getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<Banner>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<Banner> bean) {
                        view.showBanner(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
            }
        },"getAdvertiseImage"));
    }
}
