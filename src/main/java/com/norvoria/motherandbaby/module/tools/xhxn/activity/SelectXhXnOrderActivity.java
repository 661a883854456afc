/*
 * Shows the user's orders in a paged, pull-to-refresh list so that one can be picked. Tapping a
 * row passes the order to finishWithResult in a Bundle under "ORDER_BEAN", the key
 * QuickComplaintActivity reads. Loading starts in initViews and again on retry. Each load sends
 * pageNo and a page size of 10 to the presenter, which answers through showOrderList or
 * showErrorView. pageNo is shared state: refresh resets it to 1, load-more increments it, and
 * showOrderList uses it to decide whether to replace or append rows.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnOrderListView;
import com.norvoria.motherandbaby.presenter.SelectXhXnOrderPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择有问题的订单.
 */
public class SelectXhXnOrderActivity extends BaseActivity<SelectXhXnOrderPresenter> implements XhXnOrderListView {
    /** 标题栏. */
    @BindView(R.id.ntb_select_xhxn_order)
    NormalTitleBar ntb_select_xhxn_order;

    /** 刷新框架. */
    @BindView(R.id.srl_select_xhxn_order)
    SmartRefreshLayout srl_select_xhxn_order;

    /** 列表. */
    @BindView(R.id.rv_select_xhxn_order)
    RecyclerView rv_select_xhxn_order;

    /** 订单列表. */
    private List<XhXnOrderBean> orderList = new ArrayList<>();

    /** 订单列表适配器. */
    private RvCommonAdapter<XhXnOrderBean> orderAdapter = null;

    /** 页码. */
    private int pageNo = 1;

    /**
     * The refresh layout and adapter are set up before the first loadOrders, so the answer has a
     * layout to finish and an adapter to notify.
     */
    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecyclerView();
        setLoadSir(srl_select_xhxn_order);
        showLoading();
        loadOrders();
    }

    @Override
    public SelectXhXnOrderPresenter createPresenter() {
        return new SelectXhXnOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_xhxn_order;
    }

    /**
     * Reloads with the current pageNo. Retry itself does not change it.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadOrders();
    }

    /**
     * 标题栏.
     */
    private void initTitleBar() {
        ntb_select_xhxn_order.setNtbWhiteBg(false);
        ntb_select_xhxn_order.setTitleText("选择有问题的订单");
        ntb_select_xhxn_order.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 刷新框架.
     */
    private void initRefresh() {
        setRefreshLayout(srl_select_xhxn_order);
        srl_select_xhxn_order.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_select_xhxn_order.setOnMultiListener(new SimpleMultiListener() {
            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so showOrderList will replace the list.
                pageNo = 1;
                loadOrders();
            }

            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request, so the request asks for the next page.
                pageNo++;
                loadOrders();
            }
        });
    }

    /**
     * 加载订单列表.
     */
    private void loadOrders() {
        // For example, a refresh followed by two load-mores sends page 3 with per_page 10.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("per_page", 10);
        presenter.loadOrderList(params);
    }

    /**
     * 列表.
     */
    private void initRecyclerView() {
        rv_select_xhxn_order.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares orderList. Changes to that list show up once notifyDataSetChanged is
        // called.
        orderAdapter = new RvCommonAdapter<XhXnOrderBean>(this, orderList, R.layout.item_xhxn_order_layout) {
            @Override
            protected void convert(RvViewHolder holder, XhXnOrderBean order, int position) {
                // 订单号
                holder.setText(R.id.tv_order_number, order.getOrder_no());
                // These action views are hidden on every bind, since rows here only serve for
                // picking an order.
                holder.setVisible(R.id.tv_contact_personnel, false);
                holder.setVisible(R.id.tv_cancel_order, false);
                holder.setVisible(R.id.tv_delete_order, false);
                holder.setVisible(R.id.tv_reorder_product, false);
                holder.setVisible(R.id.tv_renew_product, false);
                // 订单状态
                int state = order.getState();
                // States 3 and 4 also show the delivered count. States 1, 2 and 5 hide it. Any
                // other state hides the state label.
                switch (state) {
                    case 5: // 已关闭
                        holder.setVisible(R.id.tv_shipped_product, false);
                        holder.setVisible(R.id.tv_order_state, true);
                        holder.setText(R.id.tv_order_state, "已关闭");
                        break;
                    case 4: // 已完成
                        holder.setVisible(R.id.tv_order_state, true);
                        holder.setText(R.id.tv_order_state, "已完成");
                        holder.setVisible(R.id.tv_shipped_product, true);
                        // For example, a delivery_number of 3 gives "已发：3期 > ".
                        holder.setText(R.id.tv_shipped_product, "已发：" + order.getDelivery_number() + "期 > ");
                        break;
                    case 3: // 服务中
                        holder.setVisible(R.id.tv_order_state, true);
                        holder.setText(R.id.tv_order_state, "服务中");
                        holder.setVisible(R.id.tv_shipped_product, true);
                        holder.setText(R.id.tv_shipped_product, "已发：" + order.getDelivery_number() + "期 > ");
                        break;
                    case 2: // 已取消
                        holder.setVisible(R.id.tv_shipped_product, false);
                        holder.setVisible(R.id.tv_order_state, true);
                        holder.setText(R.id.tv_order_state, "已取消");
                        break;
                    case 1: // 待确认
                        holder.setVisible(R.id.tv_shipped_product, false);
                        holder.setVisible(R.id.tv_order_state, true);
                        holder.setText(R.id.tv_order_state, "待确认");
                        break;
                    default:
                        holder.setVisible(R.id.tv_order_state, false);
                        break;
                }
                // 商品图片
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_xhxn_product_pic), order.getIcons_src());
                // 商品名称
                holder.setText(R.id.tv_xhxn_product_name, order.getTitle());
                // 订单价格
                holder.setText(R.id.tv_xhxn_product_money, "¥" + NumberFormats.formatThousands(order.getPrice()));
                // 期数
                holder.setText(R.id.tv_product_nums, order.getCycle_number() + "期");
                // 点击事件
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The tapped row's order is wrapped under "ORDER_BEAN" and handed to
                        // finishWithResult.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ORDER_BEAN", order);
                        finishWithResult(bundle);
                    }
                });
            }
        };
        rv_select_xhxn_order.setAdapter(orderAdapter);
    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(String message, String code) {

    }

    @Override
    public void showErrorView(String content) {
        showErrorPage(content);
    }

    @Override
    public void showOrderList(List<XhXnOrderBean> orders) {
        // Page 1 replaces the rows and ends the refresh animation. Later pages append and end
        // load-more.
        if (pageNo == 1) {
            orderList.clear();
            srl_select_xhxn_order.finishRefresh();
        } else {
            srl_select_xhxn_order.finishLoadMore();
        }
        // A null answer adds no rows, but the animation above has already been finished.
        if (orders != null) {
            orderList.addAll(orders);
        }
        orderAdapter.notifyDataSetChanged();
        // Emptiness is judged on the merged list. For example, an empty page 2 still shows the
        // content if page 1 had rows.
        if (orderList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // Load-more stays on only after a full page. For example, 10 rows enable it, while 7 rows
        // or null disable it.
        srl_select_xhxn_order.setEnableLoadMore(orders != null && orders.size() >= 10);
    }
}
