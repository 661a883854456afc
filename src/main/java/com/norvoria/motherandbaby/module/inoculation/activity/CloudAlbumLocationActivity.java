/*
 * Lets the user pick a place for a cloud album entry: it locates the device through
 * LocationHelper, searches points of interest within 10 km using AMap's POI search, and returns
 * the chosen row to the caller. The first successful location fix builds a keyword-free query; the
 * search button and clearing the box build new queries, and load-more reruns the current query for
 * the next page. Results arrive in onPoiSearched, which on page 1 puts fixed rows for no location,
 * the current city and, when one was passed in, the earlier address ahead of the results. A tapped
 * row goes back through finishWithResult as a position code with its title and coordinates.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calvatra.framlib.location.LocationHelper;
import com.calvatra.framlib.location.LocationListener;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;
import java.util.List;

public class CloudAlbumLocationActivity extends BaseActivity implements LocationListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_key_map_search)
    TextView tv_key_map_search;
    @BindView(R.id.ed_key_map)
    EditText ed_key_map;
    @BindView(R.id.rv_cloud_album_location)
    RecyclerView rv_cloud_album_location;
    @BindView(R.id.srl_cloud_album_location)
    SmartRefreshLayout srl_cloud_album_location;
    private LocationHelper locationHelper = null;
    /**
     * Current search and its query; loadPoiPage changes only the page of this pair, so a new
     * keyword needs both rebuilt through searchPois.
     */
    private PoiSearch poiSearch = null;
    private PoiSearch.Query poiQuery = null;
    private int pageNum = 1;//当前页标
    private RvCommonAdapter<PoiItem> adapter;
    private List<PoiItem> poiItems = new ArrayList<>();
    private String initialAddress = "";
    private String initialLocation = "";
    /**
     * Besides marking the ticked row, a value above 1 is also what lets the initial-address row
     * appear.
     */
    private int selectedPosition = 0;
    /**
     * Last successful fix; null until one arrives, and searchPois and the page-1 fixed rows read
     * its coordinates.
     */
    private AMapLocation location = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album_location;
    }

    @Override
    public void initViews() {
        //初始值 名称和位置
        initialAddress = getIntent().getExtras().getString("INP_POIITEM_ADDRESS");
        initialLocation = getIntent().getExtras().getString("INP_POIITEM_LOCATION");
        //0不显示位置，1是自定义默认，2是初始地址值
        selectedPosition = getIntent().getExtras().getInt("INP_POIITEM_POSITION", 0);

        rv_cloud_album_location.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<PoiItem>(this, poiItems, R.layout.item_cloud_album_location) {
            @Override
            protected void convert(RvViewHolder viewHolder, PoiItem item, int position) {
                // Rows 0 and 1 hold the fixed no-location and current-city rows, each shown as a
                // single tag with a tick when selectedPosition matches.
                if (position == 0) {
                    viewHolder.setVisible(R.id.tv_target_tag, true);
                    viewHolder.setVisible(R.id.tv_target_location, false);
                    viewHolder.setVisible(R.id.tv_detailed_location, false);
                    viewHolder.setText(R.id.tv_target_tag, item.getTitle());
                    viewHolder.setVisible(R.id.img_target_location, selectedPosition == 0 ? true : false);
                } else if (position == 1) {
                    viewHolder.setVisible(R.id.tv_target_tag, true);
                    viewHolder.setVisible(R.id.tv_target_location, false);
                    viewHolder.setVisible(R.id.tv_detailed_location, false);
                    viewHolder.setText(R.id.tv_target_tag, item.getTitle());
                    viewHolder.setVisible(R.id.img_target_location, selectedPosition == 1 ? true : false);
                } else if (!TextUtils.isEmpty(initialAddress) && position == 2 && selectedPosition > 1) {
                    viewHolder.setVisible(R.id.tv_target_tag, true);
                    viewHolder.setVisible(R.id.tv_target_location, false);
                    viewHolder.setVisible(R.id.tv_detailed_location, false);
                    viewHolder.setText(R.id.tv_target_tag, initialAddress);
                    viewHolder.setVisible(R.id.img_target_location, selectedPosition == 2 ? true : false);
                } else {
                    viewHolder.setVisible(R.id.tv_target_tag, false);
                    viewHolder.setVisible(R.id.tv_target_location, true);
                    viewHolder.setVisible(R.id.tv_detailed_location, true);
                    viewHolder.setText(R.id.tv_target_location, item.getTitle());
                    viewHolder.setText(R.id.tv_detailed_location, item.getSnippet());
                    viewHolder.setVisible(R.id.img_target_location, false);
                }
                viewHolder.getConvertView().setOnClickListener(v -> {
                    if (ClickThrottle.isRapidCall(v.getId())) return;
                    Bundle bundle = new Bundle();
                    // Row 0 returns position 0 and no entity and row 1 returns 1; every other row,
                    // the initial address and plain results alike, returns 2 with its title and
                    // "lat,lon" coordinates.
                    if (position == 0) {
                        bundle.putInt("INP_POIITEM_POSITION", 0);
                        bundle.putParcelable("INP_POIITEM_ENTITY", null);
                    } else if (position == 1) {
                        bundle.putInt("INP_POIITEM_POSITION", 1);
                        bundle.putString("INP_POIITEM_ENTITY", item.getTitle());
                        bundle.putString("INP_POIITEM_LATLOG", item.getLatLonPoint().getLatitude() + "," + item.getLatLonPoint().getLongitude());
                    } else {
                        bundle.putInt("INP_POIITEM_POSITION", 2);
                        bundle.putString("INP_POIITEM_ENTITY", item.getTitle());
                        bundle.putString("INP_POIITEM_LATLOG", item.getLatLonPoint().getLatitude() + "," + item.getLatLonPoint().getLongitude());
                    }
                    finishWithResult(bundle);
                });
            }
        };
        rv_cloud_album_location.setAdapter(adapter);

        // Only load-more is enabled, so new searches come from the location fix, the search button
        // or clearing the box.
        srl_cloud_album_location.setEnableRefresh(false);
        srl_cloud_album_location.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadPoiPage();
            }
        });

        setLoadSir(srl_cloud_album_location);
        // The loading view stays until onPoiSearched reports the first search.
        showLoading();

        if (!poiItems.isEmpty()) poiItems.clear();

        ed_key_map.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box goes back to the keyword-free nearby query from page 1, once a
                // fix exists.
                if (s.toString().length() == 0) {
                    pageNum = 1;
                    if (location != null) searchPois("");
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_key_map_search})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_key_map_search:
                // poiSearch exists only after the first fix has built a query, so this also makes
                // sure location is set before searchPois reads it.
                if (poiSearch == null) return;
                if (!TextUtils.isEmpty(ed_key_map.getText().toString())) {
                    showLoading();
                    pageNum = 1;
                    searchPois(ed_key_map.getText().toString());
                } else {
                    showToast("搜索内容不能为空");
                }
                break;
        }
    }

    private void searchPois(String key) {
        // City-level adcode: the fix's first four adcode digits followed by "00", e.g. "440305"
        // becomes "440300".
        String adCode = location != null ? location.getAdCode().substring(0, 4)+"00" : "";
        poiQuery = new PoiSearch.Query(key, "", adCode);
        poiQuery.setExtensions("all");
        // Page size 15 must match the check in onPoiSearched that turns load-more off after a
        // shorter page.
        poiQuery.setPageSize(15);
        poiQuery.setPageNum(pageNum);//pageNum代表页码
        poiSearch = new PoiSearch(this, poiQuery);
        // Results are limited to a 10000-metre radius around the last fix.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                location.getLatitude(), location.getLongitude()), 10000));
        poiSearch.setOnPoiSearchListener(CloudAlbumLocationActivity.this);
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    private void loadPoiPage() {
        // Does nothing until a query exists, so a load-more before the first fix starts no search.
        if (poiQuery != null && poiSearch != null) {
            poiQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
            poiQuery.setPageNum(pageNum);// 设置页码
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates stop in onStop; destroying the helper here releases it for good.
        if (locationHelper != null) locationHelper.destroyLocation();
        super.onDestroy();
    }

    /**
     * 功能 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                location = aMapLocation;
                // Every successful fix updates the position for later searches. Only the first,
                // before any query exists, builds the keyword-free query and searches with it;
                // later fixes leave the shown results and pages as they are.
                if (poiQuery != null) return;
                poiQuery = new PoiSearch.Query("", "", aMapLocation.getAdCode().substring(0, 4)+"00");
                poiQuery.setExtensions("all");
                poiQuery.setPageSize(15);
                poiQuery.setPageNum(pageNum);//pageNum代表页码
                poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                        aMapLocation.getLatitude(), aMapLocation.getLongitude()), 10000));
                poiSearch.setOnPoiSearchListener(CloudAlbumLocationActivity.this);
                poiSearch.searchPOIAsyn();// 异步poi查询
            } else {
                // A non-zero error code is logged with AMap's error info and reported with a
                // toast; location keeps its last good value.
                LogUtils.logWarning("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                showToast("定位失败");
            }
        } else {
            showToast("定位失败");
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Loading and the load-more spinner end before the result code is checked, so a failed
        // search does not leave either running.
        showContent();
        srl_cloud_album_location.finishLoadMore();
        // A failed search comes with no result and leaves the list as it was.
        if (i != AMapException.CODE_AMAP_SUCCESS) return;
        // A full page of 15 allows another load-more; a shorter page is the last one.
        srl_cloud_album_location.setEnableLoadMore(result.getPois().size() >= 15);
        if (pageNum == 1) {
            if (!poiItems.isEmpty()) poiItems.clear();
            // Fixed rows: index 0 is no location, and index 1 (id "-1") is the current city at the
            // last fix's coordinates.
            poiItems.add(0, new PoiItem("", null, "不显示位置", ""));
            poiItems.add(1, new PoiItem("-1", new LatLonPoint(location.getLatitude(), location.getLongitude()), location.getCity(), ""));
            if (!TextUtils.isEmpty(initialAddress) && !TextUtils.isEmpty(initialLocation) && selectedPosition>1) {
                // initialLocation is read as "lat,lon", the same form this screen returns in
                // INP_POIITEM_LATLOG; e.g. "39.9,116.4" gives latitude 39.9 and longitude 116.4
                // for the row with id "-2".
                String[] split = initialLocation.split(",");
                poiItems.add(2, new PoiItem("-2", new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1])), initialAddress, ""));
            }
        }
        // Later pages are appended after the existing rows, so the fixed rows stay at the head.
        poiItems.addAll(result.getPois());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onStart() {
        // The helper is created once and started on every onStart, so each return to the screen
        // asks for new fixes; once a query exists, onLocationChanged only stores them.
        if (locationHelper == null) locationHelper = new LocationHelper(this, this);
        locationHelper.startLocation();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (locationHelper != null) locationHelper.stopLocation();
        super.onStop();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen works with LocationHelper and PoiSearch directly.
        return null;
    }

}
