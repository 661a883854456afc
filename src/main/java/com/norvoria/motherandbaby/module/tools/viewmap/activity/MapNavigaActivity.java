/*
 * Shows a destination on a map and lets the user start navigation to it. initViews reads the
 * target LatLng, title and address from intent extras. initMap places a marker at the target, and
 * the camera then animates there. Location is requested only when the user taps the locate button
 * before any fix exists. The first callback stops updates, and on success it styles the
 * my-location layer and moves the camera to the user. The navigate button opens JumpMapPopup with
 * the target. Every camera move goes through moveCameraTo, which uses the shared zoomLevel.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.calvatra.framlib.location.LocationHelper;
import com.calvatra.framlib.location.LocationListener;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.ImageUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.mapjump.JumpMapPopup;

import java.util.List;

/**
 * 地图导航activity
 */
public class MapNavigaActivity extends BaseActivity implements LocationListener {
    @BindView(R.id.map_map_naviga)
    MapView map_map_naviga;
    @BindView(R.id.img_map_location)
    ImageView img_map_location;
    @BindView(R.id.tv_map_naviga_title)
    TextView tv_map_naviga_title;
    @BindView(R.id.tv_map_naviga_address)
    TextView tv_map_naviga_address;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * This is the zoom used by every moveCameraTo call. The locate tap sets it back to 18, and
     * nothing else in this class changes it.
     */
    private float zoomLevel = 18f;
    private LocationHelper locationHelper = null;
    /**
     * Stays null until the first successful fix. The locate button uses it to choose between
     * asking for location and re-centring on the stored position.
     */
    private AMapLocation lastLocation = null;
    /**
     * Comes from the "LATLNG_BEAN" extra and can be null. In that case there is no destination
     * marker, the locate button is hidden and the navigation popup is given a null destination.
     */
    private LatLng targetLatLng = null;
    private String contactTitle = "";
    private String contactAddress = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_naviga;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // 获取传递的参数
        targetLatLng = getIntent().getParcelableExtra("LATLNG_BEAN");
        // A missing string extra leaves these fields null. TextUtils.isEmpty treats null as empty,
        // so the views below then keep their layout text.
        contactTitle = getIntent().getStringExtra("CONTACT_TITLE");
        contactAddress = getIntent().getStringExtra("CONTACT_ADDRESS");

        // The extras must be read first, because initMap uses targetLatLng to place the marker.
        // initMap must also run before bindCameraListener and moveCameraTo, since both use aMap.
        initMap();
        bindCameraListener();

        //初始化刷新定位图标
        if (targetLatLng != null) {
            moveCameraTo(targetLatLng.latitude, targetLatLng.longitude);
            // The locate button is shown only when a destination exists, so without a target the
            // user cannot start location at all.
            img_map_location.setVisibility(View.VISIBLE);
        } else {
            img_map_location.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactTitle)) {
            tv_map_naviga_title.setText(contactTitle);
            // Setting the title selected is what a TextView needs for marquee scrolling, if the
            // layout enables it.
            tv_map_naviga_title.setSelected(true);
        }

        if (!TextUtils.isEmpty(contactAddress)) {
            tv_map_naviga_address.setText(contactAddress);
        }
    }

    @OnClick({R.id.img_club_naviga_back, R.id.img_map_location, R.id.img_map_naviga})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_club_naviga_back:
                MapNavigaActivity.this.finish();
                break;
            case R.id.img_map_naviga:
                new JumpMapPopup.Builder(MapNavigaActivity.this, contentView)
                        .setDestination(targetLatLng)
                        .build()
                        .show();
                break;
            case R.id.img_map_location:
                // The first tap with no fix only starts the permission and location flow. The
                // camera moves later, in onLocationChanged. Later taps re-centre on the stored fix
                // without asking for a new location.
                if (lastLocation == null) {
                    requestLocationPermission();
                    return;
                }
                zoomLevel = 18f;
                // The selected state is set before the animation starts. The camera listener
                // clears it again whenever a camera move finishes.
                img_map_location.setSelected(true);
                moveCameraTo(lastLocation.getLatitude(), lastLocation.getLongitude());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the MapView is destroyed. It exists only if the locate
        // flow ever ran.
        if (null != locationHelper) {
            locationHelper.destroyLocation();
        }
        map_map_naviga.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // Updates stop on the first callback of any kind, errors included. After a failed
                // fix lastLocation is still null, so the next locate tap runs the permission and
                // start sequence again.
                stopLocationHelper();
                if (aMapLocation.getErrorCode() == 0) {
                    lastLocation = aMapLocation;
                    // The my-location layer is styled and turned on only after a successful fix,
                    // so the user's position is not drawn until then.
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_point));
                    myLocationStyle.strokeColor(Color.parseColor("#205eb9ff"));//设置圆形的边框颜色
                    myLocationStyle.radiusFillColor(Color.parseColor("#205eb9ff"));//设置圆形的填充颜色
                    myLocationStyle.myLocationType(0);
                    myLocationStyle.showMyLocation(true);//进入地图就显示定位小蓝点
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.setMyLocationEnabled(true);//显示定位图层
                    moveCameraTo(lastLocation.getLatitude(), lastLocation.getLongitude());//地图转至当前经纬度
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map_map_naviga.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_map_naviga.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_map_naviga.onSaveInstanceState(outState);
    }

    /**
     * 拖动地图监听
     */
    private void bindCameraListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            //移动变化
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            //移动结束变化
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every finished camera move, whether the user dragged the map or
                // moveCameraTo animated it.
                img_map_location.setSelected(false);
            }
        });
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // The MapView gets its create call with the saved state before getMap, and the rest of the
        // class relies on aMap being set here.
        map_map_naviga.onCreate(savedState);
        aMap = map_map_naviga.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);// 隐藏缩放标识;
        // The map's own locate button is hidden because img_map_location does that job through the
        // activity's location flow.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);// 控制比例尺控件是否显示

        Bitmap oldLocationMarker = BitmapFactory.decodeResource(getResources(), R.drawable.bg_map_club);
        Bitmap locationMarker = ImageUtils.transform(oldLocationMarker);
        BitmapDescriptor flag = BitmapDescriptorFactory.fromBitmap(locationMarker);
        // The destination marker is added once, here. Nothing in this class clears the map, so it
        // stays while the my-location layer is added later.
        if (targetLatLng != null) {
            aMap.addMarker(new MarkerOptions().position(targetLatLng).icon(flag));
        }

    }

    /**
     * Animates to the given point at the current zoomLevel. For example, a locate tap calls it
     * with the stored fix's latitude and longitude at zoom 18. It does nothing if aMap was never
     * set.
     */
    private void moveCameraTo(double lat, double lng) {
        if (null != aMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel));
            aMap.invalidate();//刷新地图
        }
    }

    private void stopLocationHelper() {
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
    }

    /**
     * Asks for coarse and fine location together. Location starts only when all are granted and
     * the system location service is on. The helper is created once and reused, and its callbacks
     * come back to onLocationChanged.
     */
    public void requestLocationPermission() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                showToast("未开启位置权限，无法签到位置");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (!LocationUtils.isLocationEnabled(context)) {
                        showToast("您未开启手机定位服务，请开启");
                        return;
                    }
                    if (locationHelper == null) {
                        locationHelper = new LocationHelper(context, MapNavigaActivity.this);
                    }
                    locationHelper.startLocation();
                }
            }
        });
    }
}
