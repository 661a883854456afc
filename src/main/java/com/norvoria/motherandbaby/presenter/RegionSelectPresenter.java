/*
 * Loads club cities and club regions for RegionSelectActivity, which acts as the ClubLocationView,
 * through one ClubRegionApi model. getCities takes a form map and a boolean that goes back to the
 * view with the list; getRegions takes nothing. Both requests use the tag "onRegionSelect", and
 * each reports failure through a different view method.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ClubLocationView;
import com.norvoria.motherandbaby.contract.ClubRegionApi;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubRegion;
import com.norvoria.motherandbaby.module.club.activity.RegionSelectActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 俱乐部地区选择
 */
public class RegionSelectPresenter extends BasePresenter {

    private ClubLocationView view;

    private ClubRegionApi model;

    public RegionSelectPresenter(RegionSelectActivity context) {
        super(context);
        view = context;
        // The fully qualified name is needed because the imported ClubRegionApi is the contract
        // interface, and this implementation class has the same simple name.
        model = new com.norvoria.motherandbaby.api.impl.ClubRegionApi();
    }

    /**
     * 获取俱乐部城市
     */
    public void getCities(Map<String, Object> form,boolean type){
        // type is not sent in the request. It is captured and returned to showCities with the city
        // list, so the view gets back the same value it passed in. Failures reach showMessage
        // together with the shared tag.
        mManager.http(model.getClubCities(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubCity>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubCity>> bean) {
                view.showCities(bean.getData(),type);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onRegionSelect"));
    }

    /**
     * 获取俱乐部区域
     */
    public void getRegions(){
        // Region failures go to showErrorView with only the message, so the tag, which is the same
        // one getCities uses, does not reach the view from this request.
        mManager.http(model.getClubRegions(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubRegion>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubRegion>> bean) {
                view.showRegions(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onRegionSelect"));
    }
}
