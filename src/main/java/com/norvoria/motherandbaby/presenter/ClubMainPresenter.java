/*
 * Drives the club main screen's requests: three loads (banners, club main data, coupons) and one
 * post that receives a coupon. Each method takes a request from clubMainApi and hands it to the
 * inherited mManager, along with the lifecycle provider and a ProgressObserver. That observer's
 * success listener calls one show method on the fragment. Only loadClubMain reports failures
 * through showErrorView. The other three methods report failures through showMessage together with
 * the request code.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ClubMainApi;
import com.norvoria.motherandbaby.contract.ClubMainView2;
import com.norvoria.motherandbaby.api.impl.ClubXmxbApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.module.club.fragment.ClubMainFragment;

import java.util.List;
import java.util.Map;

/**
 * 功    能：配置一些网络请求
 */
public class ClubMainPresenter extends BasePresenter {
    /**
     * Built once in the constructor as a ClubXmxbApi; every request in this class is drawn from
     * it.
     */
    private ClubMainApi clubMainApi;
    /**
     * The fragment itself, seen through ClubMainView2; all success and failure callbacks report to
     * it.
     */
    private ClubMainView2 clubMainView;

    /**
     * The fragment must implement ClubMainView2. Its context comes from getActivity(), which is
     * null until the fragment is attached.
     */
    public ClubMainPresenter(ClubMainFragment fragment) {
        super(fragment.getActivity());
        clubMainView = fragment;
        clubMainApi = new ClubXmxbApi();
    }

    /**
     * The list from getData goes to showBanners as received, so an empty or null list reaches the
     * view unchanged.
     */
    public void loadBanners(Map<String, Object> map) {
        mManager.http(clubMainApi.getClubBanners(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XmxbBanner>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XmxbBanner>> baseResponseBean) {
                        clubMainView.showBanners(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        clubMainView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        clubMainView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onBannerList"));
    }

    /**
     * Loads the main club content. Unlike the other requests here, both failure paths call
     * showErrorView with only the text and drop the request code.
     */
    public void loadClubMain(Map<String, Object> map) {
        mManager.http(clubMainApi.getClubMain(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ClubMain>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubMain> baseResponseBean) {
                        clubMainView.showClubMain(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        clubMainView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        clubMainView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onClubMain"));
    }

    /**
     * Coupon list load; its failures use the same showMessage path with requestCode as
     * loadBanners, and the ClubCoupon list goes to showCoupons as received.
     */
    public void loadCoupons(Map<String, Object> map) {
        mManager.http(clubMainApi.getClubCoupons(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubCoupon>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubCoupon>> baseResponseBean) {
                        clubMainView.showCoupons(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        clubMainView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        clubMainView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onCouponList"));
    }

    /**
     * Posts formBodys to receive one coupon. position is not sent to the server; the anonymous
     * listener captures it and passes it back, together with the response msg, to showResultCode.
     * For example, a successful fetchCoupon(body, 3) calls showResultCode(msg, 3). The response
     * data field is not read.
     */
    public void fetchCoupon(FormBodys formBodys, int position) {
        mManager.http(clubMainApi.receiveCoupon(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        clubMainView.showResultCode(baseResponseBean.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        clubMainView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        clubMainView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onFetClubCoupon"));
    }
}
