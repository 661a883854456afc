/*
 * Backs the settings screen of SettingUpActivity. Through VersionProvinceRepository it requests
 * the province list, logs out and fetches version info, each through mManager with a
 * ProgressObserver. It also exposes the device id and the cache size. The activity is kept twice:
 * once as VersionView for network results, and once as the concrete SettingUpActivity, through
 * which refreshCacheSize calls showCacheSize.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.utils.DeviceUtils;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;
import com.calvatra.framlib.util.CacheUtils;
import com.norvoria.motherandbaby.contract.VersionService;
import com.norvoria.motherandbaby.contract.VersionView;
import com.norvoria.motherandbaby.api.impl.VersionProvinceRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.module.tools.set.activity.SettingUpActivity;

import java.util.ArrayList;

public class SettingUpPresenter extends BasePresenter {
    private VersionService model;
    private VersionView view;
    /**
     * This concrete activity reference is used only by refreshCacheSize, and the view field
     * handles every other callback.
     */
    private SettingUpActivity activity;
    public SettingUpPresenter(SettingUpActivity activity) {
        super(activity);
        view = activity;
        this.activity = activity;
        model = new VersionProvinceRepository();
    }

    /**
     * Takes no parameters, and the result is typed as an ArrayList of Province, which is passed
     * straight to showProvinces.
     */
    public void loadRegions(){
        mManager.http(model.getProvinces(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<ArrayList<Province>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ArrayList<Province>> baseResponseBean) {
                view.showProvinces(baseResponseBean.getData());

            }
        }, new OnLoadingErrorListener() {
            // Both error callbacks are empty, so a failed province request calls no view method
            // and the view is not told about the failure.
            @Override
            public void onError(ApiException e, String tag) {

            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {

            }
        },"getRegionAddress"));
    }
    public String getUniqueId(){
        // Reads the id with the application context from BaseApplication rather than mContext.
        return DeviceUtils.getUniqueId(BaseApplication.getAppContext());
    }
    /**
     * Calls model.logout. On success only the response message is shown, through showWarning; the
     * data is not read. Failures go to showMessage with the request tag.
     */
    public void logout() {
        mManager.http(model.logout(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showWarning(baseResponseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Logout failures are reported with the tag, so the view decides whether the user
                // stays logged in on screen.
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(), tag);
            }
        },"onAccountLogout"));
    }
    /**
     * Passes the fetched VersionInfo to showVersionInfo. Any comparison with the installed version
     * is left to the view.
     */
    public void checkVersion(){
        mManager.http(model.getVersionInfo(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<VersionInfo>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VersionInfo> baseResponseBean) {
                view.showVersionInfo(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // As with logout, an error response shows its msg field with the tag.
                view.showMessage(baseResponseBean.getMsg(), tag);
            }
        },"onVersion"));
    }

    /**
     * 缓存大小，无缓存时为"无缓存"
     */
    public String getCacheSize() {
        return CacheUtils.getCacheSize(mContext);
    }

    /**
     * 重新计算缓存大小并显示
     */
    public void refreshCacheSize() {
        // The size is recomputed through getCacheSize on every call, and the presenter stores no
        // cached value.
        activity.showCacheSize(getCacheSize());
    }

    public void saveDeviceId() {
        // Reads the same id as getUniqueId and hands it to view.showError. This method itself
        // stores nothing.
        view.showError(DeviceUtils.getUniqueId(BaseApplication.getAppContext()));
    }
}
