/*
 * Lists club service orders for one order state and pages through them ten at a time inside a
 * pull-to-refresh layout. loadOrders sends serviceType and the current page to
 * ClubOrderListPresenter, which answers through showOrders, showErrorView, showOrderResult,
 * showOrderError or showMessage. Row buttons in OrderAdapter call back into cancelOrder and
 * deleteOrder. When a cancel or delete finishes, the row is removed and a ClubServiceOrderBus
 * event is posted, and handleOrderBus reloads page 1 when the event type matches this list's
 * serviceType. The first request is made in lazyLoad, once initViews has built the adapter.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubOrderListView;
import com.norvoria.motherandbaby.presenter.ClubOrderListPresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubOrderListFragment extends BaseFragment<ClubOrderListPresenter> implements ClubOrderListView {

    /**
     * Created in initRecyclerView and null until then, so showOrders must not run before
     * initViews.
     */
    private RvCommonAdapter<ClubServiceOrder> orderAdapter = null;
    /**
     * Handed to OrderAdapter as its data. Every change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<ClubServiceOrder> orders = new ArrayList<>();
    private static ClubOrderListFragment instance;

    @BindView(R.id.tv_club_order_list_count)
    TextView tv_club_order_list_count;
    @BindView(R.id.srf_club_order_list)
    SmartRefreshLayout srf_club_order_list;
    @BindView(R.id.rv_club_order_list)
    RecyclerView rv_club_order_list;

    /**
     * Read from the arguments in initViews. It is sent as order_state and picks the rows of the
     * reload table in handleOrderBus.
     */
    private int serviceType;
    /**
     * 1-based page number. Refresh and bus reloads reset it to 1 and load more increments it;
     * showOrders uses it to decide between replacing the list and appending to it.
     */
    private int page = 1;

    /**
     * The type is stored in the arguments under the same key that initViews reads back.
     */
    public static ClubOrderListFragment newInstance(int type) {
        instance = new ClubOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_CLUB_SERVICE_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initViews() {
        // Must be read before the bus subscription below, because handleOrderBus compares events
        // against it.
        serviceType = getArguments().getInt("INP_CLUB_SERVICE_TYPE");
        setLoadSir(srf_club_order_list);
        initRefresh();
        // The adapter has to exist before any response can reach showOrders.
        initRecyclerView();
        addDisposable(RxBus.getInstance().toStickyObservable(ClubServiceOrderBus.class).subscribe(busBus -> {
            handleOrderBus(busBus);
        }));

    }

    // Reloads this list when an order change of a relevant type is announced on the bus
    private void handleOrderBus(ClubServiceOrderBus bus) throws Exception {
        // Reload table by serviceType: 0 reloads on every event, 1 on 2, 2 on 2 or 4, 3 on 4, 4 on
        // 1 or 3, and 5 on 1 or 5. All other pairs are ignored. A reload starts again from page
        // 1.
        if (serviceType == 0) {
            reloadFirstPage();
        } else if (serviceType == 1 && bus.getType() == 2) {
            //待接单
            reloadFirstPage();
        } else if (serviceType == 4 && bus.getType() == 1) {
            //已完成
            reloadFirstPage();
        } else if (serviceType == 5 && bus.getType() == 1) {
            //已关闭
            reloadFirstPage();
        } else if (serviceType == 2 && bus.getType() == 2) {
            reloadFirstPage();
        } else if (serviceType == 4 && bus.getType() == 3) {
            reloadFirstPage();
        } else if (serviceType == 2 && bus.getType() == 4) {
            reloadFirstPage();
        } else if (serviceType == 3 && bus.getType() == 4) {
            reloadFirstPage();
        } else if (serviceType == 5 && bus.getType() == 5) {
            reloadFirstPage();
        }
    }

    /**
     * Setting page to 1 makes showOrders clear the old rows instead of appending to them.
     */
    private void reloadFirstPage() {
        page = 1;
        loadOrders();
    }

    private void initRecyclerView() {
        rv_club_order_list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps this fragment so that its row listeners can open activities and call
        // cancelOrder and deleteOrder.
        orderAdapter = new OrderAdapter(this, activity, this.orders, R.layout.item_club_order_list_rv);
        rv_club_order_list.setAdapter(orderAdapter);
    }

    /**
     * Reached from CancelConfirmListener. The loading dialog shown here is dismissed by
     * showOrderResult, showOrderError and showMessage.
     */
    final void cancelOrder(ClubServiceOrder order, int position) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("order_id", order.getOrder_id());
        presenter.cancelOrder(builder.build(), position);
    }

    private void initRefresh() {
        srf_club_order_list.setEnableRefresh(true);
        // Load more stays off until showOrders receives a full page.
        srf_club_order_list.setEnableLoadMore(false);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(activity);
        srf_club_order_list.setRefreshHeader(refreshHeaderView.getHeaderStyleUserF7());
        srf_club_order_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadOrders();
            }

            // back to the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadOrders();
            }
        });
    }

    /**
     * Reached from DeleteConfirmListener. Unlike cancelOrder, the order id is sent in a plain map
     * rather than a form body.
     */
    final void deleteOrder(ClubServiceOrder order, int position) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order.getOrder_id());
        presenter.deleteOrder(map, position);
    }

    /**
     * Example: serviceType 3 on the second page sends order_state 3, page 2 and per_page 10.
     */
    private void loadOrders() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_state", serviceType);
        map.put("page", page);
        // Must stay equal to the page-size test in showOrders, or load more is enabled at the
        // wrong time.
        map.put("per_page", 10);
        presenter.loadClubOrderList(map);
    }

    @Override
    public ClubOrderListPresenter createPresenter() {
        return new ClubOrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_order_list;
    }

    @Override
    public void showOrders(List<ClubServiceOrder> result, int total_num) {
        if (page == 1) {
            orders.clear();
            srf_club_order_list.finishRefresh();
        } else {
            srf_club_order_list.finishLoadMore();
        }
        // A null result is treated as an empty page.
        if (result != null) {
            orders.addAll(result);
        }
        orderAdapter.notifyDataSetChanged();
        if (orders.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // a full page of 10 means more may follow
        srf_club_order_list.setEnableLoadMore(result != null && result.size() >= 10);
        // Shows the total reported by the server, not the number of rows loaded so far.
        tv_club_order_list_count.setText("数量:" + total_num);
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadOrders();
    }

    @Override
    public void showOrderResult(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        orders.remove(position);
        orderAdapter.notifyDataSetChanged();
        //重新请求状态
        RxBus.getInstance().post(new ClubServiceOrderBus(1));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadOrders();
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showOrderError(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        orders.remove(position);
        orderAdapter.notifyDataSetChanged();
        //重新请求状态
        RxBus.getInstance().post(new ClubServiceOrderBus(2));
    }
}
