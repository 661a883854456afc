/*
 * Searches places by keyword with AMap POI search and returns the one the user taps. Each text
 * change resets to page 1 and starts a new asynchronous query. searchListener drops any response
 * that does not belong to the latest query. On page 1 it replaces the list, on later pages it
 * appends, and it turns load-more off when a page comes back short. Pulling up loads the next page
 * for the same text. Tapping a row finishes the activity with that PoiItem under "SEARCH_INFO".
 * initViews builds the adapter before the text watcher is attached, because the watcher calls the
 * adapter.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点页面
 */
public class SearchPlaceActivity extends BaseActivity {
    @BindView(R.id.ntb_search_place)
    NormalTitleBar ntb_search_place;
    @BindView(R.id.ed_search_place)
    ClearableEditText ed_search_place;
    @BindView(R.id.rv_search_place)
    RecyclerView rv_search_place;
    @BindView(R.id.srl_search_place)
    RefreshLayout srl_search_place;//刷新的上拉加载
    /**
     * Always the most recent query. The listener compares each response against it to discard
     * results from superseded searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiSearch.OnPoiSearchListener searchListener;
    /**
     * This list backs the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must never be replaced with a new list.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private RvCommonAdapter<PoiItem> adapter = null;
    /**
     * Page numbers start at 1. Each text change sets it back to 1, each load-more adds one, and
     * the listener uses page 1 to decide between replacing and appending.
     */
    private int pageNum = 1;//页数
    private List<PoiItem> selectedItems = new ArrayList<>();//已选中的地点
    /**
     * 初始化Recycler列表
     */
    private void initRecyclerView() {
        rv_search_place.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<PoiItem>(this, poiItems,
                R.layout.item_location_sign_view) {
            @Override
            protected void convert(RvViewHolder holder, PoiItem poiItem, int position) {
                // If selectedItems has anything in it, row 0 always shows the marker and any other
                // row shows it only if it is in the list. If selectedItems is empty, no row shows
                // it.
                if (!selectedItems.isEmpty() && position == 0) {
                    holder.setVisible(R.id.img_target_location, true);
                } else if (!selectedItems.isEmpty() && selectedItems.contains(poiItem)) {
                    holder.setVisible(R.id.img_target_location, true);
                } else {
                    holder.setVisible(R.id.img_target_location, false);
                }
                holder.setText(R.id.tv_target_location, poiItem.getTitle());
                holder.setText(R.id.tv_detailed_location, poiItem.getSnippet());
                // A new listener is set on every bind, capturing the PoiItem for this position.
                // That way recycled rows return the item they show now.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SEARCH_INFO", poiItem);
                        finishWithResult(bundle);
                    }
                });
            }
        };
        rv_search_place.setAdapter(adapter);
        // Only pull-up loading is used here. Pull-down refresh is turned off, because the first
        // page is fetched from the text watcher.
        srl_search_place.setEnableRefresh(false);
        srl_search_place.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the search, so the query asks for the next page
                // of the same text. The listener then appends because pageNum is no longer 1.
                pageNum++;
                searchPlaces(ed_search_place.getText().toString(), "", null);
            }
        });
        poiItems.clear();
    }

    /**
     * 初始化搜索事件
     */
    private void initSearchListeners() {
        ed_search_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null == editable) {
                    return;
                }
                // Empty text clears the results without running a search. The load-more state is
                // left as it was.
                if (editable.length() == 0) {//输入的关键字为空
                    poiItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // Starting again at page 1 and turning load-more back on undoes any earlier
                    // short page. Without this, a new keyword could never load past its first
                    // page.
                    pageNum = 1;
                    srl_search_place.setEnableLoadMore(true);
                    searchPlaces(editable.toString(), "", null);
                }
            }
        });
        //搜索获取数据回调
        searchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // Drops stale responses. For example, if the user types "a" and then "ab",
                        // a reply for "a" that arrives late no longer matches query and is
                        // ignored.
                        if (poiResult.getQuery().equals(query)) {
                            srl_search_place.finishLoadMore();
                            // A page smaller than the page size of 20 means there are no more
                            // pages. For example, if page 2 returns 7 items, load-more is turned
                            // off. A full page of 20 leaves it on, even if the next page turns out
                            // to be empty.
                            if (poiResult.getPois().size() < 20) {//数据未加载满
                                srl_search_place.setEnableLoadMore(false);
                            }
                            if (pageNum == 1) {
                                poiItems.clear();
                            }
                            poiItems.addAll(poiResult.getPois());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On a failed search only the loading indicator is stopped. The list and
                    // pageNum are left as they are.
                    srl_search_place.finishLoadMore();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        };
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ntb_search_place.setNtbWhiteBg(true);
        ntb_search_place.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_search_place.setTitleText("搜索地点");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_place;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRecyclerView();
        initSearchListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (poiSearch != null) {
            poiSearch = null;
        }
    }

    /**
     * 搜索地点
     */
    protected void searchPlaces(String keyword, String city, LatLonPoint lp) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyword, "", city);
        query.setExtensions("all");
        // This page size of 20 must match the less-than-20 check in searchListener. Otherwise the
        // end of the results would be detected wrongly.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码

        // Each call builds a new PoiSearch for the new query and attaches the shared listener
        // again before searching.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(searchListener);
        // A centre point would limit results to a 500-metre circle around it, but every call in
        // this activity passes null, so no bound is set.
        if (lp != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 500, true));
        }
        poiSearch.searchPOIAsyn();
    }
}
