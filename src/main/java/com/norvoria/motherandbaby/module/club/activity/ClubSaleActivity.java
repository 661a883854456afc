/*
 * Shows the user's after-sale requests as a paged list with pull-to-refresh and load-more.
 * initViews sets up the title bar, refresh layout and adapter, then requests page 1. Each request
 * sends pageIndex and a page size of 10 to the presenter, and the results come back through
 * showClubServiceOrders. That method clears or appends to the shared orders list according to
 * pageIndex, and turns load-more on only after a full page. Tapping a row opens the detail page
 * for that order.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.ClubOrderView3;
import com.norvoria.motherandbaby.presenter.ClubSalePresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.OrderSaleTakeBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后列表页面
 */
public class ClubSaleActivity extends BaseActivity<ClubSalePresenter> implements ClubOrderView3 {

    @BindView(R.id.ntb_club_sale_list)
    NormalTitleBar ntb_club_sale_list;
    @BindView(R.id.srf_club_sale_list)
    SmartRefreshLayout srf_club_sale_list;
    @BindView(R.id.rv_club_sale_list)
    RecyclerView rv_club_sale_list;

    /**
     * The adapter is built over this same list object, so showClubServiceOrders changes orders in
     * place and then notifies the adapter instead of replacing the list.
     */
    private RvCommonAdapter<ClubServiceOrder> adapter = null;
    private List<ClubServiceOrder> orders = new ArrayList<>();
    /**
     * A 1-based page number: onRefresh and onOrderSaleTake reset it to 1, and onLoadMore raises it
     * before the request, so it names the page a response belongs to.
     */
    private int pageIndex = 1;

    /**
     * The same 10 used for per_page is the threshold in showClubServiceOrders that decides whether
     * another page may exist.
     */
    private void loadSaleList(){
        Map<String,Object> map = new HashMap<>();
        map.put("page",pageIndex);
        map.put("per_page",10);
        presenter.loadSaleList(map);
    }


    private void initRecyclerView() {
        rv_club_sale_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<ClubServiceOrder>(this, orders, R.layout.item_club_sale_list_rv) {
            @Override
            protected void convert(RvViewHolder holder, ClubServiceOrder order, int i) {
                holder.setText(R.id.tv_club_order_name,order.getStore_name());
                holder.setSelected(R.id.tv_club_order_name,true);
                TextView tv_state = (TextView)holder.getView(R.id.tv_club_order_state);
                // State 1 is awaiting the merchant, shown in orange; 2 is success and 3 is
                // failure, both in gray; any other value, 0 included, falls to the gray closed
                // label.
                switch (order.getAfter_sale_state()){
                    case 1:
                        tv_state.setText("待商家处理");
                        tv_state.setTextColor(AppColors.ORANGE);
                        break;
                    case 2:
                        tv_state.setText("售后成功");
                        tv_state.setTextColor(AppColors.GRAY);
                        break;
                    case 3:
                        tv_state.setText("售后失败");
                        tv_state.setTextColor(AppColors.GRAY);
                        break;
                    default:
                        tv_state.setText("售后关闭");
                        tv_state.setTextColor(AppColors.GRAY);
                        break;
                }
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.rcimg_club_order_ablum),order.getMain_images_src());
                holder.setText(R.id.tv_club_order_vip,"预约服务:"+order.getService_name());
                holder.setText(R.id.tv_club_order_point_time,"售后申请:"+ AppTimeInfo.formatTime(AppTimeInfo.PATTERN_ORDER_TIME,order.getCreated_datetime()));
                holder.setText(R.id.tv_club_order_die_name,"服务营养师:"+order.getStaff_name());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // This key must match the one ClubSaleDetailActivity reads in its
                        // initViews, which needs this order's after_sale_id to make its first
                        // request.
                        bundle.putParcelable("CLUB_SERVICE_ORDER",order);
                        openActivity(ClubSaleDetailActivity.class,bundle);
                    }
                });
            }
        };
        rv_club_sale_list.setAdapter(adapter);
    }

    private void initRefresh() {
        srf_club_sale_list.setEnableRefresh(true);
        // Load-more starts off so a short or empty first page cannot trigger it;
        // showClubServiceOrders turns it on once a page returns 10 items.
        srf_club_sale_list.setEnableLoadMore(false);
        srf_club_sale_list.setRefreshHeader(
                new RefreshHeaderView(this).getHeaderStyleUserF7());
        srf_club_sale_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, so showClubServiceOrders sees a
                // value above 1 and appends and closes the footer instead of replacing the list.
                pageIndex++;
                loadSaleList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadSaleList();
            }
        });
    }

    @Override
    public void initViews() {
        ntb_club_sale_list.setTitleText("售后");
        ntb_club_sale_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {finish();}
        });
        setLoadSir(srf_club_sale_list);
        initRefresh();
        initRecyclerView();
        showLoading();
        loadSaleList();
        // The detail page posts this event when its request fails and then closes. This page then
        // reloads from the first page.
        addDisposable(RxBus.getInstance().toStickyObservable(OrderSaleTakeBus.class)
                .subscribe(this::onOrderSaleTake));
    }

    /**
     * Resetting to page 1 makes showClubServiceOrders replace the list instead of appending to it.
     */
    private void onOrderSaleTake(OrderSaleTakeBus bus) throws Exception {
        pageIndex = 1;
        loadSaleList();
    }

    @Override
    public void showClubServiceOrders(List<ClubServiceOrder> data) {
        // Page 1 replaces the list and closes the refresh header; any later page appends and
        // closes the load-more footer. A null page adds nothing but still goes through these
        // steps.
        if (pageIndex == 1){orders.clear();srf_club_sale_list.finishRefresh();} else {srf_club_sale_list.finishLoadMore();}
        if (data != null) orders.addAll(data);
        adapter.notifyDataSetChanged();
        // Emptiness is judged on the whole accumulated list, so an empty later page keeps the
        // content view.
        if (orders.size()==0){
            showEmpty();
        } else {
            showContent();
        }
        // Example: a page of 10 items leaves load-more on for the next page; a page of 7, an empty
        // page or null turns it off.
        srf_club_sale_list.setEnableLoadMore(!(data == null || data.size() < 10));
    }

    @Override
    protected void onRetry() {
        // Reloads the current pageIndex, not page 1, behind the full-screen loading state.
        super.onRetry();
        showLoading();
        loadSaleList();
    }

    @Override
    public int getLayoutId() {return R.layout.activity_club_sale;}

    @Override
    public void showErrorView(String errMsg) {showErrorPage(errMsg);}

    /**
     * noLoadMsg is not used here; only successMsg is shown, after the dialog is dismissed.
     */
    @Override
    public void showMessage(String successMsg, String noLoadMsg) {dismissLoadingDialog();showToast(successMsg);}

    @Override
    public ClubSalePresenter createPresenter() {return new ClubSalePresenter(this);}
}
