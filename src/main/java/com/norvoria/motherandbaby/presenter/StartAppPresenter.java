/*
 * Fetches the launch banner for the start activity. The activity is both context and BannerView,
 * and the model is a BannerRepository. loadAdvertise takes no parameters and sends
 * model.getBanners() through mManager bound to the lifecycle provider.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.BannerApi;
import com.norvoria.motherandbaby.contract.BannerView;
import com.norvoria.motherandbaby.api.impl.BannerRepository;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.module.login.activity.StartAppActivity;

public class StartAppPresenter extends BasePresenter {
    /**
     * Holds the start activity passed to the constructor, so StartAppActivity must implement
     * BannerView.
     */
    private BannerView view;
    /**
     * A BannerRepository created for each presenter.
     */
    private BannerApi model;

    public StartAppPresenter(StartAppActivity mContext) {
        super(mContext);
        this.view = mContext;
        this.model = new BannerRepository();
    }

    /**
     * Requests the banners and passes the response data to showBanner unchanged. A failure goes to
     * showErrorView, an error answer to showMessage. The tag "getAdvertiseImage" goes to the
     * observer with the request.
     */
    public void loadAdvertise() {
        // getBanners() takes no arguments, so every call makes the same request. The response type
        // is a single Banner, not a list.
        mManager.http(model.getBanners(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<Banner>() {

                    @Override
                    public void onLoadingResult(BaseResponseBean<Banner> result) {
                        view.showBanner(result.getData());
                    }
                }, new OnLoadingErrorListener() {

                    @Override
                    public void onError(ApiException e, String page) {
                        // An ApiException's display message is shown, and the page string is not
                        // forwarded on this path.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(), page);
                    }
                }, "getAdvertiseImage"));
    }

}
