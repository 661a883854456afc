/*
 * Lets the user pick a place on a 2D AMap map and hands it back to the caller. The starting point
 * is either a LatLng passed in the intent or a one-shot device fix obtained after location
 * permission. Either way the camera is animated there and a reverse-geocode query is sent, and its
 * success handler runs a 500-metre nearby POI search that fills a paged list. Camera drags, list
 * taps and picks returned from the search screen all work through the shared fields targetLatLng,
 * pageNum, selectedPoi and userMovingMap. Confirming wraps the selected POI and a static-map URL
 * in LocationData and finishes with it as the result.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calvatra.framlib.location.LocationListener;
import com.calvatra.framlib.location.LocationHelper;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.LocationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：获取地址位置
 */
public class SelectPlaceActivity extends BaseActivity implements LocationListener {
    @BindView(R.id.map_select_place)
    MapView map_select_place;
    @BindView(R.id.img_place_back)
    ImageView img_place_back;
    @BindView(R.id.img_place_search)
    ImageView img_place_search;
    @BindView(R.id.img_current_location)
    ImageView img_current_location;
    @BindView(R.id.img_center_location)
    ImageView img_center_location;
    @BindView(R.id.tv_place_sure)
    TextView tv_place_sure;
    @BindView(R.id.srl_place_list)
    SmartRefreshLayout srl_place_list;
    @BindView(R.id.rv_place_list)
    RecyclerView rv_place_list;

    /**
     * Taken from the MapView in initMap; every later map call assumes initMap has already run.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private PoiSearch poiSearch;
    private PoiResultListener poiResultListener;
    private GeocodeSearch.OnGeocodeSearchListener geocodeResultListener;
    /**
     * The most recent query; PoiResultListener ignores any response whose query is not equal to
     * this one, so results of a superseded search are dropped.
     */
    private PoiSearch.Query poiQuery;
    private RvCommonAdapter<PoiItem> adapter = null;
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * False while the camera is moved by code; onCameraChangeFinish re-centres the search only
     * when this is true, then sets it to true so the next finished move, such as a drag, is
     * handled.
     */
    private boolean userMovingMap = false;
    /**
     * 1-based page of the nearby search, reset to 1 whenever the centre changes and raised by
     * load-more.
     */
    private int pageNum = 1;//页数
    /**
     * Used by every camera animation; it takes the user's zoom after a drag and goes back to 18
     * when the current-location button is pressed.
     */
    private float zoomLevel = 18f;//缩放级别
    private ObjectAnimator centerAnimator; //中心标记动画
    private LocationHelper locationHelper = null;//定位封装类
    /**
     * Last successful fix; while it is null, the current-location button asks for permission and
     * location again instead of moving the map.
     */
    private AMapLocation currentLocation = null;
    /**
     * Centre of the current nearby search; while null, load-more and drag handling do nothing.
     */
    private LatLng targetLatLng = null;
    /**
     * Set by tapping a row, by the first item of a fresh page-1 result, or by a pick from the
     * search screen; the confirm button returns only when this is non-null.
     */
    private PoiItem selectedPoi = null;//选择的地址

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_place;
    }

    @Override
    public void initViews() {
        // The same key is used for the result bundle on confirm; when the caller passes a point,
        // no location permission is requested.
        targetLatLng = getIntent().getParcelableExtra("POIITEMS_INFO");
        setLoadSir(srl_place_list);
        // initMap must run before initListeners, because the camera and click listeners are
        // attached to the aMap it obtains.
        initMap();
        initList();
        initListeners();
        if (targetLatLng == null) {
            //请求权限定位
            requestLocation();
        } else {
            //移动到指定位置
            reverseGeocode(targetLatLng.latitude, targetLatLng.longitude);
            // userMovingMap is still false here, so the camera-finish callback of this animation
            // does not start a second reverse geocode.
            animateCameraTo(targetLatLng.latitude, targetLatLng.longitude);
            aMap.invalidate();
        }
    }

    //请求定位权限
    public void requestLocation() {
        // Both coarse and fine location are requested; a denial only shows a toast, and the map
        // stays where it was.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("\u672a\u5f00\u542f\u4f4d\u7f6e\u6743\u9650\uff0c\u65e0\u6cd5\u83b7\u53d6\u4f4d\u7f6e");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the permissions were granted, and in that
                        // case no location is started.
                        if (!all) return;
                        if (!LocationUtils.isLocationEnabled(context)) {
                            showToast("\u60a8\u672a\u5f00\u542f\u624b\u673a\u5b9a\u4f4d\u670d\u52a1\uff0c\u8bf7\u5f00\u542fGPS");
                            return;
                        }
                        // The helper is created once and reused, with this activity as its
                        // listener, so fixes arrive in onLocationChanged.
                        if (locationHelper == null) locationHelper = new LocationHelper(context, SelectPlaceActivity.this);
                        locationHelper.startLocation();
                    }
                });
    }

    //初始化地图
    private void initMap() {
        // The MapView needs onCreate before its map is used; the matching onResume, onPause,
        // onSaveInstanceState and onDestroy calls are forwarded further down.
        map_select_place.onCreate(savedState);
        aMap = map_select_place.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示缩放控件
        uiSettings.setMyLocationButtonEnabled(false);//不显示定位按钮
        uiSettings.setScaleControlsEnabled(true);//允许比例尺

        // Bounces the centre pin up 80 px and back to rest over 800 ms.
        centerAnimator = ObjectAnimator.ofFloat(img_center_location, "translationY", 0, -80, 0);
        centerAnimator.setDuration(800);
    }

    //初始化列表
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_place_list.setLayoutManager(layoutManager);
        // The adapter shares the poiItems list itself, so changing that list and then calling
        // notifyDataSetChanged is enough to redraw it.
        adapter = new RvCommonAdapter<PoiItem>(this, poiItems, R.layout.item_location_sign_view) {
            @Override
            protected void convert(RvViewHolder holder, final PoiItem item, int position) {
                // Marker rule: with selectedPoi null only row 0 is marked, with selectedPoi set
                // only the row equal to it is marked, and if the selected POI is not in the list
                // no row is marked.
                if (selectedPoi != null && selectedPoi.equals(item)) {
                    holder.setVisible(R.id.img_target_location, true);
                } else if (selectedPoi == null && position == 0) {
                    holder.setVisible(R.id.img_target_location, true);
                } else {
                    holder.setVisible(R.id.img_target_location, false);
                }
                holder.setText(R.id.tv_target_location, item.getTitle());
                holder.setText(R.id.tv_detailed_location, item.getSnippet());
                // A new listener is attached on each bind, so it always captures the item
                // currently shown in that row.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        try {
                            // 选择地点
                            selectedPoi = item;
                            // Clearing the flag makes the camera-finish of this animation skip the
                            // reverse geocode, so the list is not reloaded and the tapped row
                            // stays selected.
                            userMovingMap = false;
                            animateCameraTo(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                            aMap.invalidate();
                            // This is the adapter's own refresh, which moves the marker to the
                            // tapped row.
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        rv_place_list.setAdapter(adapter);
        // Pull-to-refresh is off; the layout is only used for paging more results.
        srl_place_list.setEnableRefresh(false);
        srl_place_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the next page around the current centre; for example, after page 1,
                // pageNum becomes 2 and the results are appended by the listener. Without a centre
                // it just closes the loading footer.
                if (targetLatLng != null) {
                    pageNum++;
                    LatLonPoint latLonPoint = new LatLonPoint(targetLatLng.latitude, targetLatLng.longitude);
                    searchPoi(latLonPoint);
                } else {
                    srl_place_list.finishLoadMore();
                }
            }
        });
        poiItems.clear();
    }

    //初始化监听
    private void initListeners() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                img_current_location.setSelected(false);
                // Only a move made by the user, with a known centre, is handled: it adopts the new
                // zoom and centre, restarts at page 1, reverse-geocodes the centre and bounces the
                // pin.
                if (targetLatLng != null && cameraPosition != null && userMovingMap) {
                    zoomLevel = cameraPosition.zoom;
                    targetLatLng = cameraPosition.target;
                    pageNum = 1;
                    reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    startCenterAnimation();
                }
                // Re-arms handling, so a move started by code is skipped once and the next
                // finished move counts as the user's.
                if (!userMovingMap) userMovingMap = true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the map marks the next camera change as made by the user.
                userMovingMap = true;
            }
        });

        poiResultListener = new PoiResultListener();
        // On success, clears the list and runs the nearby search around the point that was
        // queried, not around any returned address; on failure it shows the empty state.
        geocodeResultListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    showContent();
                    if (regeocodeResult != null) {
                        if (!poiItems.isEmpty()) poiItems.clear();
                        showLoading();
                        searchPoi(regeocodeResult.getRegeocodeQuery().getPoint());
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        };
    }

    //移动地图
    private void moveToLocation(double latitude, double longitude) {
        // Clearing the flag keeps the camera-finish of this animation from sending a second
        // reverse geocode, since one is sent here directly.
        userMovingMap = false;
        img_current_location.setSelected(true);
        reverseGeocode(latitude, longitude);
        animateCameraTo(latitude, longitude);
        aMap.invalidate();
    }

    //反向地理编码
    private void reverseGeocode(double latitude, double longitude) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // The query looks within 500 metres of the point, using the AMAP coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 500f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(geocodeResultListener);
    }

    //移动地图
    private void animateCameraTo(double latitude, double longitude) {
        if (aMap != null) {
            // zoomLevel is reused, so a move keeps the zoom from the last drag, or 18.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
        }
    }

    //播放地名标记动画
    private void startCenterAnimation() {
        // A bounce already in progress is not restarted.
        if (centerAnimator != null && !centerAnimator.isRunning()) {
            centerAnimator.start();
        }
    }

    //停止定位
    private void stopLocationHelper() {
        if (locationHelper != null) locationHelper.stopLocation();
    }

    //搜索地点
    protected void searchPoi(LatLonPoint latLonPoint) {
        // A new Query object is made on each call and becomes poiQuery, which lets the result
        // listener tell this search's response from older ones.
        poiQuery = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.setExtensions("all");
        // The page size of 20 matches the check in the result listener that decides whether
        // load-more stays enabled.
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查询页码
        poiSearch = new PoiSearch(this, poiQuery); // 构造 PoiSearch 对象
        poiSearch.setOnPoiSearchListener(poiResultListener); // 设置订阅监听

        if (latLonPoint != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 500, true));//500 米以内的周边搜索
        }
        poiSearch.searchPOIAsyn(); // 异步搜索
    }

    @OnClick({R.id.img_place_back, R.id.img_place_search, R.id.img_current_location, R.id.tv_place_sure})
    public void OnClick(View view) {
        // The click is dropped when ClickThrottle reports a rapid repeat for this view id.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_place_back:
                finish();
                break;
            case R.id.img_place_search:
                // The request code 1001 is matched in onActivityResult to read the picked POI.
                openActivityForResult(SearchPlaceActivity.class, 1001);
                break;
            case R.id.img_current_location:
                // With no fix yet, it asks for permission and location instead of moving the map.
                if (currentLocation == null) {
                    requestLocation();
                    return;
                }
                // Zoom and page are reset before jumping back to the device location, so the list
                // starts again from page 1 at zoom 18.
                zoomLevel = 18f;
                pageNum = 1;
                moveToLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
                break;
            case R.id.tv_place_sure:
                // Confirm does nothing until some POI is selected.
                if (selectedPoi != null) {
                    PoiItem poiItem = selectedPoi;
                    // Builds a static-map image request at zoom 18 with a marker on the selected
                    // point, given in longitude-then-latitude order.
                    String url = "http://restapi.amap.com/v3/staticmap?zoom=18&size=486*200&markers=-1,http://static.example/image/map/datouzheng.png,0:"
                            + selectedPoi.getLatLonPoint().getLongitude() + "," + selectedPoi.getLatLonPoint().getLatitude()
                            + "&key=YOUR_AMAP_KEY";
                    LocationData locationData = new LocationData(poiItem, url);
                    Bundle bundle = new Bundle();
                    // The result goes under the same key that initViews reads, so the caller can
                    // pass it back in to reopen the map at that place.
                    bundle.putParcelable("POIITEMS_INFO", locationData);
                    finishWithResult(bundle);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the search screen (request 1001) that carry data are handled;
        // resultCode is not checked.
        if (data != null && 1001 == requestCode) {
            try {
                PoiItem poiItem = data.getParcelableExtra("SEARCH_INFO");
                if (poiItem != null) {
                    img_current_location.setSelected(false);
                    // Here the nearby search is run directly around the picked point, with no
                    // reverse geocode, and the flag stops the following camera-finish from
                    // starting one.
                    userMovingMap = false;
                    pageNum = 1;
                    selectedPoi = poiItem;
                    targetLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    showLoading();
                    searchPoi(poiItem.getLatLonPoint());
                    animateCameraTo(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed.
        stopLocationHelper();
        map_select_place.onDestroy();
        if (poiSearch != null) poiSearch = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            try {
                stopLocationHelper();
                if (location.getErrorCode() == 0) {
                    currentLocation = location;
                    // The fix becomes the search centre and the list restarts at page 1.
                    targetLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    pageNum = 1;
                    //设置当前地图显示为当前位置
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    // 设置定位蓝点的Style
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_point));
                    myLocationStyle.strokeColor(Color.parseColor("#205eb9ff")); // 设置圆形的边框颜色
                    myLocationStyle.radiusFillColor(Color.parseColor("#205eb9ff")); // 设置圆形的填充颜色
                    myLocationStyle.myLocationType(0);
                    myLocationStyle.showMyLocation(true);
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.setMyLocationEnabled(true);//设置定位图层
                    // Enables the blue location dot, then centres and searches around the fix.
                    moveToLocation(location.getLatitude(), location.getLongitude());
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map_select_place.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用 mMapView.onResume()，实现地图生命周期管理
        map_select_place.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行 mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        map_select_place.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Location updates stop whenever the activity is no longer visible.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onStop();
    }

    /**
     * Handles nearby-search responses for the list. Page 1 replaces the list and later pages
     * append to it, and load-more stays on only after a full page.
     */
    class PoiResultListener implements PoiSearch.OnPoiSearchListener {

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (srl_place_list != null) {
                // The load-more footer is closed first, for both success and failure.
                srl_place_list.finishLoadMore();
            }
            // Failure codes leave the list as it was.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {
                    // Drops responses for a superseded query; for example, after two quick drags,
                    // the first search's response carries the older query and is ignored.
                    if (result.getQuery().equals(poiQuery)) {
                        // Example: page 1 returns 20 items, which replace the list; page 2 returns
                        // 7, giving 27 items in all, and load-more is then disabled because 7 is
                        // less than 20.
                        if (pageNum == 1) poiItems.clear();
                        poiItems.addAll(result.getPois());
                        // A fresh page 1 selects its first item by default, matching the adapter's
                        // marker on row 0.
                        if (pageNum == 1 && !poiItems.isEmpty()) selectedPoi = poiItems.get(0);
                        if (adapter != null) adapter.notifyDataSetChanged();
                        srl_place_list.setEnableLoadMore(result.getPois().size() >= 20);
                        if (poiItems.size() == 0) {
                            showEmpty();
                        } else {
                            showContent();
                        }
                    }
                }
            } else {
                // A failed response keeps the current list and only chooses between the empty and
                // content states.
                if (poiItems.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }
}
