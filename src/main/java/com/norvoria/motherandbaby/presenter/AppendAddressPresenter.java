/*
 * Runs two network calls for the address screen: it submits a form for a given id and it loads the
 * province list. Each call goes through the inherited mManager.http with the base presenter's
 * lifecycle provider and a ProgressObserver built on mContext. On success the server's message is
 * shown as a toast before the data reaches the view, and either kind of failure goes to
 * view.showMessage with that call's tag. The view and the model are set once in the constructor
 * and shared by both methods.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;
import com.norvoria.motherandbaby.contract.ProvinceApi;
import com.norvoria.motherandbaby.contract.ProvinceView;
import com.norvoria.motherandbaby.api.impl.RegionRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.ArrayList;

public class AppendAddressPresenter extends BasePresenter {
    private ProvinceView view;
    private ProvinceApi model;

    public AppendAddressPresenter(AppendAddressActivity activity) {
        super(activity);
        // The activity itself serves as the view, so AppendAddressActivity must implement
        // ProvinceView for this assignment to compile.
        view = activity;
        model = new RegionRemote();
    }

    /** 保存数据 */
    public void saveAddress(int id, FormBodys formBodys) {
        // Sends id and formBodys through fetchRegionData, and the JsonObject data reaches
        // showRegionJson. The tag "onAppendAddress" lets the view tell this call's errors from
        // those of loadRegions.
        mManager.http(model.fetchRegionData(id, formBodys), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> tBaseResponseBean) {
                ToastUtils.showToast(tBaseResponseBean.getMsg());
                view.showRegionJson(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // onError carries an ApiException from the request, while onErrorResult carries a
                // response bean whose msg is shown instead; both pass the tag on.
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(), tag);
            }
        }, "onAppendAddress"));
    }

    /** 加载区域数据 */
    public void loadRegions() {
        // Takes no arguments; the province list from fetchProvinceList is passed as-is to
        // showProvinces, and errors are tagged "onRegionAddress".
        mManager.http(model.fetchProvinceList(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ArrayList<Province>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ArrayList<Province>> tBaseResponseBean) {
                ToastUtils.showToast(tBaseResponseBean.getMsg());
                view.showProvinces(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(), tag);
            }
        }, "onRegionAddress"));
    }

}
