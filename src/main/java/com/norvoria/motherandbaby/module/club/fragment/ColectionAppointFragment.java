/*
 * Shows the user's collected club services as a paged list with pull-to-refresh and load-more.
 * Every request path goes through requestAppointList: the first lazy load, retry, pull-to-refresh,
 * load-more and a collection-change bus event. requestAppointList sends the current pageIndex with
 * a page size of 10 to the presenter. The reply comes back through showServices, or through
 * showErrorView and showMessage on failure. pageIndex and dataList are the shared state: pageIndex
 * 1 means the reply replaces the list, and any higher value means it is appended. initViews must
 * build the adapter before the first reply arrives, since showServices notifies it.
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
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubServiceView;
import com.norvoria.motherandbaby.presenter.ColectionAppointPresenter;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColectionAppointFragment extends BaseFragment<ColectionAppointPresenter> implements ClubServiceView {
    @BindView(R.id.ll_colection_appoint_content)
    LinearLayout ll_colection_appoint_content;
    @BindView(R.id.tv_colection_appoint_count)
    TextView tv_colection_appoint_count;
    @BindView(R.id.srl_colection_appoint)
    SmartRefreshLayout srl_colection_appoint;
    @BindView(R.id.rv_colection_appoint)
    RecyclerView rv_colection_appoint;

    // 单列控制
    private static ColectionAppointFragment sInstance = null;
    /**
     * Built in setupRecyclerView, so it stays null until initViews has run; showServices calls it
     * without a check.
     */
    private RvCommonAdapter<ClubService> adapter = null;
    /**
     * Items shown so far across all loaded pages; cleared only when a page-1 reply arrives.
     */
    private List<ClubService> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as "page". Refresh and bus events set it to 1, and load-more
     * increments it before the request.
     */
    private int pageIndex = 1;

    /**
     * Each call makes a new fragment and stores it in sInstance, replacing any earlier one;
     * onDestroy sets sInstance back to null.
     */
    public static ColectionAppointFragment newInstance() {
        sInstance = new ColectionAppointFragment();
        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colection_appoint;
    }

    @Override
    public ColectionAppointPresenter createPresenter() {
        return new ColectionAppointPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showLoading();
        requestAppointList();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        requestAppointList();
    }

    /**
     * 请求收藏的预约服务列表
     */
    private void requestAppointList() {
        // The server is paged by "page" and "per_page". per_page must match the 10 that
        // showServices compares against to decide whether more pages exist.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("per_page", 10);
        presenter.loadAppointList(map);
    }

    @Override
    public void showErrorView(String errorMessage) {
        showErrorPage(errorMessage);
    }

    @Override
    public void showMessage(String message, String code) {
        // Closes any loading dialog before showing the message as a toast; the list itself is left
        // unchanged.
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 预约服务列表
     *
     * @param appointBeans
     */
    @Override
    public void showServices(List<ClubService> appointBeans, int count) {
        // Page 1 ends a refresh and drops old items; any other page ends a load-more and keeps
        // them. Example: after a refresh loaded 10 items, load-more asks for page 2, and a reply
        // of 4 items is appended to give 14.
        if (pageIndex == 1) {
            dataList.clear();
            srl_colection_appoint.finishRefresh();
        } else srl_colection_appoint.finishLoadMore();
        // A null list is treated like an empty page: nothing is added, and load-more is switched
        // off below.
        if (appointBeans != null) dataList.addAll(appointBeans);
        adapter.notifyDataSetChanged();
        // Load-more stays on only when this page was full. A reply of 10 items keeps it on; 4
        // items or null turns it off, because no further page is expected.
        srl_colection_appoint.setEnableLoadMore(!(null == appointBeans || appointBeans.size() < 10));
        // Empty versus content is decided from the whole list, so a short later page never shows
        // the empty state while earlier items remain.
        if (dataList.size() == 0) showEmpty();
        else showContent();
        // The label shows the count passed in by the presenter, not dataList.size(), so it can
        // differ from the number of rows loaded.
        tv_colection_appoint_count.setText("数量：" + count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive this fragment.
        sInstance = null;
    }

    @Override
    public void initViews() {
        // Refresh and list setup come first, so the bus handler and later replies find the layout
        // and adapter ready.
        setupRefresh();
        setupRecyclerView();
        setLoadSir(ll_colection_appoint_content);
        //收藏变动时刷新列表
        addDisposable(RxBus.getInstance()
                .toStickyObservable(ColectionBus.class)
                .subscribe(colectionBus -> onColectionBus(colectionBus)));
    }

    private void onColectionBus(ColectionBus colectionBus) throws Exception {
        // Only type 2 reloads this list; type 1 reloads the club list instead. The request restarts
        // at page 1, so showServices replaces the list.
        if (colectionBus.getType() == 2) {
            pageIndex = 1;
            requestAppointList();
        }
    }

    private void setupRecyclerView() {
        rv_colection_appoint.setLayoutManager(new LinearLayoutManager(activity));
        // Each row binds the service image, service name, store name and reservation total from
        // the ClubService at that position.
        adapter = new RvCommonAdapter<ClubService>(activity, dataList, R.layout.item_colection_appoint_layout) {
            @Override
            protected void convert(RvViewHolder holder, final ClubService appointBean, int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.rcimg_club_appoint_set_ablum), appointBean.getImages_src());
                holder.setText(R.id.tv_club_appoint_set_name, appointBean.getService_name());
                holder.setText(R.id.tv_club_name, appointBean.getStore_name());
                holder.setText(R.id.tv_club_appoint_action_num, "共预约:" + appointBean.getReservation_quantity() + "个");
                // A new click listener is set on every bind, so a recycled row always opens the
                // service it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the service id under INP_CLUB_SERVICE_ID.
                        bundle.putLong("INP_CLUB_SERVICE_ID", appointBean.getService_id());
                        openActivity(ClubMealDetailActivity.class, bundle);
                    }
                });
            }
        };
        rv_colection_appoint.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Load-more ends up disabled after these two calls; showServices enables it only once a
        // full page has loaded.
        srl_colection_appoint.setEnableLoadMore(true);
        srl_colection_appoint.setEnableLoadMore(false);
        setRefreshLayout(srl_colection_appoint);
        srl_colection_appoint.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_colection_appoint.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list.
                pageIndex = 1;
                requestAppointList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting, so the reply is appended.
                pageIndex++;
                requestAppointList();
            }
        });
    }
}
