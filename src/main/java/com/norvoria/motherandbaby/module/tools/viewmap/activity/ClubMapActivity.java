/*
 * Shows the device's current position on a map that only code can move, because zoom controls and
 * every gesture are turned off. initViews sets up the map and asks for coarse and fine location
 * permission. Once both are granted and the system location service is on, it starts a
 * LocationHelper that reports back through onLocationChanged. Each successful fix is stored in
 * lastLatLng and drawn as the single marker, and the current-location button re-centres on that
 * stored fix. Lifecycle overrides pass pause, resume, save and destroy on to the MapView, stop
 * location updates in onStop and release the helper in onDestroy.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.calvatra.framlib.location.LocationHelper;
import com.calvatra.framlib.location.LocationListener;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class ClubMapActivity extends BaseActivity implements LocationListener {
    @BindView(R.id.mv_select_address)
    MapView mv_select_address;
    private AMap aMap;
    private LocationHelper locationHelper = null;
    /**
     * Holds the marker from the latest showLocationMarker call so that onDestroy can remove it. It
     * stays null until the first successful fix.
     */
    private Marker locationMarker = null;
    private AMapLocation lastLocation = null;
    /**
     * Holds the last successful fix. It stays null until onLocationChanged gets an error code of
     * 0, and until then the current-location button does nothing.
     */
    private LatLng lastLatLng = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_address_map;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // The MapView gets its create call with the saved state before the map is fetched and
        // configured. setupMap and configureUiSettings both depend on aMap being set here.
        mv_select_address.onCreate(savedState);
        aMap = mv_select_address.getMap();
        setupMap();
        configureUiSettings();
        // Both permissions are asked for in a single request. Location only starts if every one of
        // them is granted.
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION ).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                showToast("未开启位置权限，无法签到位置");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // If the grant is partial, for example coarse only, all is false and nothing
                // happens. No location is started and no message is shown.
                if (all) {
                    // Having the permissions is not enough. If the device's location service is
                    // off, the user gets a toast and no helper is created.
                    if (!LocationUtils.isLocationEnabled(context)) {
                        showToast("您未开启手机定位服务，请开启");
                        return;
                    }
                    // The helper is created lazily and then reused, so a repeated grant restarts
                    // the same helper instead of adding a second listener.
                    if (locationHelper == null) {
                        locationHelper = new LocationHelper(context, ClubMapActivity.this);
                    }
                    locationHelper.startLocation();
                }
            }
        });
    }

    private void setupMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.setMyLocationEnabled(true);//显示定位图层
    }

    private void configureUiSettings() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示放大缩小按钮
        uiSettings.setAllGesturesEnabled(false);//所有手势不可用
        uiSettings.setLogoPosition(2);//设置 logo 位置
    }

    @OnClick({R.id.img_common_current_location})
    public void onClick(View view) {
        // Taps that ClickThrottle reports as rapid for this view id are dropped before the switch
        // runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_common_current_location:
                if (lastLatLng != null) {
                    showLocationMarker(lastLatLng);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 停止定位
        if (locationHelper != null) {
            locationHelper.destroyLocation();
        }
        // The marker exists only if at least one fix arrived, so the null check covers an activity
        // closed before any location came in.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // The MapView is destroyed before super.onDestroy, after the helper and marker that use it
        // have been released.
        mv_select_address.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //判断定位数据是否为空
        if (aMapLocation != null) {
            // Only error code 0 counts as a fix. Any other code is logged, and lastLatLng keeps
            // its previous value, so the button still re-centres on the last good position.
            if (aMapLocation.getErrorCode() == 0) {
                // 可在其中解析amapLocation获取相应内容。
                lastLocation = aMapLocation;
                lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
                showLocationMarker(lastLatLng);
            } else {
                LogUtils.logWarning("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_select_address.onPause();//暂停地图的绘制
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_select_address.onResume();//重新绘制加载地图
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_select_address.onSaveInstanceState(outState);//保存地图当前的状态
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Updates stop when the activity stops. The helper object is kept so that onDestroy can
        // call destroyLocation on it.
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
        super.onStop();
    }

    /**
     * 在定位位置展示marker点
     */
    private void showLocationMarker(LatLng latLng) {
        // Clearing the whole map first means there is never more than one marker, however many
        // fixes arrive. Anything else added to aMap would be wiped here as well.
        aMap.clear();//清除图
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//地图转至当前经纬度

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_marker)));
        markerOption.draggable(false);//不可拖动
        locationMarker = aMap.addMarker(markerOption);

    }
}
