/*
 * Shows the user's collected club stores as a paged list with distance, pull-to-refresh and
 * load-more. The first lazy load, retry, pull-to-refresh, load-more and collection-change bus
 * events all call requestClubList. It sends the current page, a page size of 10 and, when known,
 * the device location to the presenter. Replies arrive in showClubs, or in showErrorView and
 * showMessage on failure. pageIndex and dataList are shared between these paths: page 1 replaces
 * the list, and later pages append. setupRecyclerView must run in initViews before any reply,
 * since showClubs notifies the adapter.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.DistanceUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubListView;
import com.norvoria.motherandbaby.presenter.CollectionClubPresenter;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.module.club.activity.ClubDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColectionClubFragment extends BaseFragment<CollectionClubPresenter> implements ClubListView {

    @BindView(R.id.tv_colection_club_count)
    TextView tv_colection_club_count;
    @BindView(R.id.ll_colection_club_content)
    LinearLayout ll_colection_club_content;
    @BindView(R.id.srl_colection_club)
    SmartRefreshLayout srl_colection_club;
    @BindView(R.id.rv_colection_club)
    RecyclerView rv_colection_club;

    // 单列
    private static ColectionClubFragment sInstance = null;
    /**
     * Built in setupRecyclerView and used unchecked by showClubs, so initViews must have run
     * before any reply.
     */
    private RvCommonAdapter<ClubBean> adapter = null;
    /**
     * Stores loaded so far across pages; cleared only when a page-1 reply arrives.
     */
    private List<ClubBean> dataList = new ArrayList<>();
    /**
     * 1-based page number. Refresh and bus events reset it to 1, and load-more increments it
     * before requesting.
     */
    private int pageIndex = 1;

    /**
     * Each call creates a fresh fragment and stores it in sInstance, replacing any earlier one.
     */
    public static ColectionClubFragment newInstance() {
        sInstance = new ColectionClubFragment();
        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colection_club;
    }

    @Override
    public CollectionClubPresenter createPresenter() {
        return new CollectionClubPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the loading state and requests the page in pageIndex, which is 1 on the first
        // load.
        showLoading();
        requestClubList();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry asks again for the same pageIndex that failed, with the loading state shown.
        showLoading();
        requestClubList();
    }

    /**
     * 搜索收藏的门店
     */
    private void requestClubList() {
        Map<String, Object> map = new HashMap<>();
        // Coordinates are added only when Dapplication.location is set; otherwise only the paging
        // parameters are sent.
        if (Dapplication.location != null) {
            map.put("longitude", Dapplication.location.getLongitude());
            map.put("latitude", Dapplication.location.getLatitude());
        }
        map.put("page", pageIndex);
        // per_page must stay equal to the 10 that showClubs uses to decide whether another page
        // exists.
        map.put("per_page", 10);
        presenter.loadClubs(map);
    }

    @Override
    public void showErrorView(String errorMessage) {
        showErrorPage(errorMessage);
    }

    @Override
    public void showMessage(String message, String code) {
        // Dismisses any loading dialog, then toasts the message; list contents stay as they were.
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 俱乐部列表
     *
     * @param clubBeans
     */
    @Override
    public void showClubs(List<ClubBean> clubBeans, int count) {
        // Page 1 finishes a refresh and replaces the list; later pages finish a load-more and
        // append. Example: 10 stores on page 1, then 3 on page 2, gives 13 rows and turns
        // load-more off.
        if (pageIndex == 1) {
            dataList.clear();
            srl_colection_club.finishRefresh();
        } else srl_colection_club.finishLoadMore();
        // A null reply adds nothing and is treated as a short page below.
        if (clubBeans != null) dataList.addAll(clubBeans);
        adapter.notifyDataSetChanged();
        // Only a full page of 10 keeps load-more enabled; fewer items, or null, marks the last
        // page.
        srl_colection_club.setEnableLoadMore(!(null == clubBeans || clubBeans.size() < 10));
        // The empty state depends on all loaded rows, not just this page.
        if (dataList.size() == 0) showEmpty();
        else showContent();
        // Shows the count supplied with the reply rather than the number of loaded rows.
        tv_colection_club_count.setText("数量：" + count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference when this fragment is destroyed.
        sInstance = null;
    }

    @Override
    protected void initViews() {
        // Refresh and adapter setup must precede the bus subscription, because a bus event
        // triggers a request whose reply uses both.
        setupRefresh();
        setupRecyclerView();
        setLoadSir(ll_colection_club_content);
        //收藏变动时刷新列表
        addDisposable(RxBus.getInstance()
                .toStickyObservable(ColectionBus.class)
                .subscribe(colectionBus -> onColectionBus(colectionBus)));
    }

    private void onColectionBus(ColectionBus colectionBus) throws Exception {
        // Only type 1 reloads this list; type 2 reloads the reservation list instead. The request
        // restarts at page 1, so showClubs replaces the list.
        if (colectionBus.getType() == 1) {
            pageIndex = 1;
            requestClubList();
        }
    }

    private void setupRecyclerView() {
        rv_colection_club.setLayoutManager(new LinearLayoutManager(activity));
        // Rows show the store image (default_banner as placeholder and error image), name,
        // address, formatted distance and the exclusive badge, which is shown only when
        // exclusive_flag is 1.
        adapter = new RvCommonAdapter<ClubBean>(activity, dataList, R.layout.item_club_list_rv) {
            @Override
            protected void convert(RvViewHolder holder, final ClubBean clubBean, int position) {
                //门店图片
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.rcimg_club_ablum), clubBean.getImage_src(),
                        R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_store_name, clubBean.getStore_name());
                holder.setSelected(R.id.tv_store_name, true);
                //门店地址
                holder.setText(R.id.tv_club_region, clubBean.getAddress());
                //门店距离
                holder.setText(R.id.tv_club_area, DistanceUtils.formatDistance(clubBean.getDistance()));
                //独家
                holder.setVisible(R.id.img_store_type, (clubBean.getExclusive_flag() == 1));
                // The listener is rebound on each bind, so a recycled row opens the store it now
                // displays.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // ClubDetailsActivity receives the store id under INP_STORE_ID.
                        bundle.putLong("INP_STORE_ID", clubBean.getStore_id());
                        openActivity(ClubDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_colection_club.setAdapter(adapter);
    }

    private void setupRefresh() {
        // After these two calls load-more is off until showClubs sees a full page.
        srl_colection_club.setEnableLoadMore(true);
        srl_colection_club.setEnableLoadMore(false);
        setRefreshLayout(srl_colection_club);
        srl_colection_club.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_colection_club.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so the reply replaces the list.
                pageIndex = 1;
                requestClubList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments the page first, so the reply is appended.
                pageIndex++;
                requestClubList();
            }
        });
    }
}
