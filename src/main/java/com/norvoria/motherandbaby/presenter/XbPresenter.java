/*
 * Loads the user's profile and baby list for XbActivity and deletes babies, all through one
 * PersonalRemote model. getUserInfo and getBabyList take no parameters and pass the PersonalInfo
 * or List<BabyInfo> from getData() to the view. deleteBaby sends the caller's map and returns
 * status and position unchanged. Profile and delete failures use showMessage with the tag, while a
 * baby-list failure uses showErrorView with text only. Nothing here orders the calls, so the
 * caller decides whether the profile or the list loads first.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PersonalRemote;
import com.norvoria.motherandbaby.contract.PersonalApi;
import com.norvoria.motherandbaby.contract.PersonalView;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.inoculation.activity.XbActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XbPresenter extends BasePresenter {
    private PersonalApi model;
    private PersonalView view;

    /**
     * The activity is passed to BasePresenter, the source of the inherited mContext and mManager,
     * and is kept as the PersonalView for the callbacks.
     */
    public XbPresenter(XbActivity view) {
        super(view);
        this.view = view;
        model = new PersonalRemote();
    }

    /**
     * No arguments are passed to getPersonalInfo, and the PersonalInfo is handed to
     * showPersonalInfo without a null check.
     */
    public void getUserInfo(){
        mManager.http(model.getPersonalInfo(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PersonalInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PersonalInfo> response) {
                        view.showPersonalInfo(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onUserInfo"));
    }

    /**
     * The List from getData() goes to showBabyInfos as it is, so an empty list is left for the
     * view to handle. A failure goes to showErrorView instead of a short message.
     */
    public void getBabyList() {
        mManager.http(model.getBabyList(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<BabyInfo>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<BabyInfo>> response) {
                        view.showBabyInfos(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onXb"));
    }

    /**
     * The deletion is sent through deleteBabies with the given map. status and position are
     * not sent. Both come back unchanged in showPersonalStatus, so the view knows which change
     * succeeded and which row to drop.
     */
    public void deleteBaby(final int status,Map<String, Object> map, final int position) {
        mManager.http(model.deleteBabies(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showPersonalStatus(status, response.getMsg(),position);
                    }
                }, new OnLoadingErrorListener() {
                    // A failed delete only shows a message; showPersonalStatus is not called, so
                    // status and position are dropped on this path.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onDeleteBaby"));
    }
}
