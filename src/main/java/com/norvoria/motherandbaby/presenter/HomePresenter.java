/*
 * Fetches the data sets the home fragment shows and posts two kinds of updates. Every method
 * follows one path: it takes a request from homeApi, then passes it to the inherited mManager with
 * the lifecycle provider and a ProgressObserver carrying a string tag. The observer's success
 * listener calls one show method on the fragment. Failures from every method go to showMessage
 * with the request code, and none uses an error view. No method reads state written by another, so
 * each result arrives on its own show method whatever order the calls are made in.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.HomeApi;
import com.norvoria.motherandbaby.contract.HomeView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.module.main.fragment.HomeFragment;

import java.util.List;
import java.util.Map;

/**
 * 功    能：首页相关逻辑
 */
public class HomePresenter extends BasePresenter {

    /**
     * The fragment itself, as its HomeView; every callback in this class reports to it.
     */
    private HomeView homeView;
    private HomeApi homeApi;

    public HomePresenter(HomeFragment fragment) {
        // Context comes from getActivity(), which is null while the fragment is detached, so the
        // base class would then receive a null context for every ProgressObserver built here.
        super(fragment.getActivity());
        homeView = fragment;
        // The contract interface HomeApi holds the imported simple name, so the implementation
        // class is written fully qualified.
        homeApi = new com.norvoria.motherandbaby.api.impl.HomeApi();
    }

    /**
     * Sends the query map unchanged and passes the returned HomeDataBean straight to showHomeData;
     * a null data field reaches the view as null.
     */
    public void loadHomeData(Map<String, Object> map) {
        mManager.http(homeApi.getHomeData(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<HomeDataBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<HomeDataBean> baseResponseBean) {
                        homeView.showHomeData(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Every failure handler in this class has this shape: onError shows the
                    // exception's display message, onErrorResult shows the msg of the returned
                    // bean, and both pass requestCode along.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "getHomeData"));
    }

    /**
     * Takes no parameters; the HomeDialogBean list goes to showHomeDialogs as received.
     */
    public void loadHomeDialogs() {
        mManager.http(homeApi.getHomeDialogs(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<HomeDialogBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<HomeDialogBean>> baseResponseBean) {
                        homeView.showHomeDialogs(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "fetHomeDialogInfo"));
    }

    /**
     * isUpUser is never sent to the server; it is only carried through to showPersonalInfo with
     * the result. The anonymous listener captures it, so it must stay final or effectively final.
     * For example, a successful loadPersonalInfo(true) calls showPersonalInfo(info, true).
     */
    public void loadPersonalInfo(final boolean isUpUser) {
        mManager.http(homeApi.getPersonalInfo(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PersonalInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PersonalInfo> baseResponseBean) {
                        homeView.showPersonalInfo(baseResponseBean.getData(),isUpUser);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "getHomePersonalInfo"));
    }

    /**
     * Same pattern as loadPersonalInfo: isUpBaby rides along to showBabyInfos with the baby list
     * and is not part of the request.
     */
    public void loadBabyList(final boolean isUpBaby) {
        mManager.http(homeApi.getBabyInfoList(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<BabyInfo>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<BabyInfo>> baseResponseBean) {
                        homeView.showBabyInfos(baseResponseBean.getData(),isUpBaby);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onBabyList"));
    }

    /**
     * Banner list built from the given map; the XmxbBanner list goes to showBanners unchanged.
     */
    public void loadBanners(Map<String, Object> map) {
        mManager.http(homeApi.getBannerList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XmxbBanner>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XmxbBanner>> baseResponseBean) {
                        homeView.showBanners(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "getBannerImage"));
    }

    /**
     * Fetches punch card entries for the map's query and hands the HomePunchCalBean list to
     * showPunchCards.
     */
    public void loadPunchCalendar(Map<String, Object> map) {
        mManager.http(homeApi.getPunchCardList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<HomePunchCalBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<HomePunchCalBean>> baseResponseBean) {
                        homeView.showPunchCards(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onUpdateBabyInfo"));
    }

    /**
     * Posts a video praise. The success callback reads getData() of the response, not getMsg(),
     * and hands that string to the view.
     */
    public void praiseVideo(FormBodys formBodys) {
        mManager.http(homeApi.updatePraiseVideo(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        homeView.showHomeError(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onPraiseVideo"));
    }

    /**
     * Posts formBodys through uploadPersonalInfo. position is captured and returned with the
     * response msg, so a success for position 2 calls showHomeMessage(msg, 2). The server never
     * receives position.
     */
    public void updateBabyInfo(FormBodys formBodys, final int position) {
        mManager.http(homeApi.uploadPersonalInfo(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        homeView.showHomeMessage(baseResponseBean.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        homeView.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        homeView.showMessage(baseResponseBean.getMsg(), requestCode);
                    }
                }, "onUpdateBabyInfo"));
    }
}
