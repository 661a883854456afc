/*
 * Shows the user's points-mall orders for one tab, loaded ten at a time from MyPointOrderPresenter
 * into a RecyclerView, with a nested product list inside each order row. newInstance stores a tab
 * index, and initViews turns it into the server's state filter, builds the list and requests page
 * 1. Pull-to-refresh and load-more change page and call loadOrders, and the presenter answers
 * through showPointOrders, which either replaces the list or appends to it depending on page.
 * Delete and cancel go through a confirm dialog and then the presenter; the result callbacks
 * remove the row and post a sticky OrderStatueEvent, which makes every subscribed order tab reload
 * page 1.
 */
package com.norvoria.motherandbaby.module.integral.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointOrderView;
import com.norvoria.motherandbaby.presenter.MyPointOrderPresenter;
import com.norvoria.motherandbaby.entity.event.OrderStatueEvent;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.integral.activity.PointOrderDetailsActivity;
import com.norvoria.motherandbaby.module.integral.activity.PointsProductDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPointOrderFragment extends BaseFragment<MyPointOrderPresenter> implements PointOrderView {
    @BindView(R.id.rv_my_order)
    RecyclerView rv_my_order;
    @BindView(R.id.brl_my_order)
    SmartRefreshLayout brl_my_order;
    /**
     * The instance most recently made by newInstance; onDestroy sets it back to null.
     */
    private static MyPointOrderFragment instance;
    /**
     * The page to request next, starting at 1. A value of 1 also tells showPointOrders to replace
     * the list rather than append to it.
     */
    private int page = 1;
    /**
     * The backing list shared with orderAdapter. It is only changed in place (clear, addAll,
     * remove), so the adapter keeps seeing the same list object.
     */
    private List<PointProductOrder> orders = new ArrayList<>();
    private RvCommonAdapter<PointProductOrder> orderAdapter;
    private int orderType = 0;
    /**
     * Reassigned on every bindProductList call, so it only refers to the adapter of the order row
     * bound most recently.
     */
    private LvCommonAdapter<PointProduct> productAdapter;
    /**
     * The order state filter sent as "state". initViews sets it from orderType before any load
     * runs.
     */
    private int state = 1;

    @Override
    public void showMessage(String msg, String msgType) {
        // Closes the loading dialog that handleOrderAction opened, in case the presenter reports a
        // message instead of a result.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public MyPointOrderPresenter createPresenter() {
        return new MyPointOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // initViews reads this value back under the same key; any value outside 0 to 4 ends up as
        // state 1.
        bundle.putInt("MY_ORDER_TYPE", type);
        instance = new MyPointOrderFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 初始化刷新与订单列表
     */
    private void initOrderList() {
        setRefreshLayout(brl_my_order);
        brl_my_order.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        brl_my_order.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onLoadMore moves to the next page and onRefresh resets to page 1. showPointOrders checks page ==
                // 1 to decide between replacing the list and appending to it.
                page++;
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadOrders();
            }
        });
        rv_my_order.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the orders field itself, so showPointOrders and the result callbacks
        // only need notifyDataSetChanged after changing it.
        orderAdapter = new RvCommonAdapter<PointProductOrder>(activity, orders, R.layout.item_my_point_mall_order) {
            @Override
            protected void convert(RvViewHolder holder, PointProductOrder bean, int position) {
                holder.setText(R.id.tv_order_number, "订单号:" + bean.getTrade_no());
                // An order with no cash part shows only points, for example bonus_sum 200 gives
                // "200积分". Otherwise the money, formatted by NumberFormats.formatTwoDecimals, is
                // appended as "200积分+<money>元(货到付款)".
                if (bean.getMoney_sum()==0) {
                    holder.setText(R.id.tv_order_total_price, bean.getBonus_sum() + "积分");
                } else {
                    holder.setText(R.id.tv_order_total_price, bean.getBonus_sum() + "积分"+"+"+
                            NumberFormats.formatTwoDecimals(bean.getMoney_sum()) + "元(货到付款)");
                }
                // This counts units, not product rows: two products with quantities 2 and 3 give
                // "共计5件商品". The for-each loop needs getProduct_list to be non-null.
                int countNums = 0;
                for (PointProduct product : bean.getProduct_list()) {
                    countNums += product.getQuantity();
                }
                holder.setText(R.id.tv_quantity_goods, "共计" + countNums + "件商品");
                NoScrollListview noScrollListview = holder.getView(R.id.nslv_proder_order_details);
                // Each bind gives the nested list a fresh adapter over this order's products, so a
                // recycled holder shows the current order.
                bindProductList(noScrollListview, bean.getProduct_list());
                // States 1 to 5 all offer "查看订单" on the main button. The second label depends on
                // the state: 1 gives a tappable "取消订单", 2 "待发货", 3 and 4 "已发货", and 5 hides it.
                // State 6 turns the main button into "删除" and labels the order closed.
                if (bean.getState()==1 || bean.getState()==2 || bean.getState()==3
                        || bean.getState()==4 || bean.getState()==5){
                    //查看订单
                    holder.setText(R.id.tv_proder_order_operation, "查看订单");
                    holder.setTextColor(R.id.tv_proder_order_operation, Color.parseColor("#ffffff"));
                    holder.setBackgroundRes(R.id.tv_proder_order_operation, R.drawable.shap_btn_cm_r15);

                    if (bean.getState() == 1) {
                        holder.setText(R.id.tv_cancel_order, "取消订单");
                        holder.setVisible(R.id.tv_cancel_order,true);
                        holder.setTextColor(R.id.tv_cancel_order, AppColors.GRAY);
                    } else if (bean.getState() == 2) {
                        holder.setVisible(R.id.tv_cancel_order,true);
                        holder.setText(R.id.tv_cancel_order, "待发货");
                        holder.setTextColor(R.id.tv_cancel_order, AppColors.RED_PINK);
                    } else if (bean.getState() == 4|| bean.getState() == 3) {
                        holder.setVisible(R.id.tv_cancel_order,true);
                        holder.setText(R.id.tv_cancel_order, "已发货");
                        holder.setTextColor(R.id.tv_cancel_order, AppColors.RED_PINK);
                    } else{
                        holder.setVisible(R.id.tv_cancel_order,false);
                    }

                }else if(bean.getState()==6){
                    //删除
                    holder.setText(R.id.tv_proder_order_operation, "删除");
                    holder.setTextColor(R.id.tv_proder_order_operation, Color.parseColor("#ffffff"));
                    holder.setBackgroundRes(R.id.tv_proder_order_operation, R.drawable.shap_btn_cm_r15);
                    //已关闭
                    holder.setVisible(R.id.tv_cancel_order,true);
                    holder.setText(R.id.tv_cancel_order, "交易已关闭");
                    holder.setTextColor(R.id.tv_cancel_order, AppColors.RED_PINK);
                }
                // The listeners are set again on every bind so that they capture this row's bean
                // and position, not those of an order the holder showed earlier.
                holder.setOnClickListener(R.id.tv_proder_order_operation, v -> onOperationClick(bean, position, v));
                holder.setOnClickListener(R.id.tv_cancel_order,v->onCancelClick(bean,position,v));
            }
        };
        rv_my_order.setAdapter(orderAdapter);
    }

    /**
     * 点击-查看或删除订单
     */
    private void onOperationClick(PointProductOrder bean, int position, View v) {
        // Returns at once when ClickThrottle reports a rapid repeat for this view id, so a double
        // tap cannot open two screens or two dialogs.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        Bundle bundle = new Bundle();

        // The state groups here match the labels drawn in convert: states 1 to 5 open the detail
        // screen with the trade id and trade number, and state 6 asks for delete confirmation
        // (type 1).
        if (bean.getState() == 1 || bean.getState() == 2 || bean.getState() == 3
                || bean.getState() == 4|| bean.getState() == 5) {
            bundle.putLong("INP_ORDER_ID", bean.getTrade_id());
            bundle.putString("INP_ORDER_ON", bean.getTrade_no());
            openActivity(PointOrderDetailsActivity.class,bundle);
        } else if (bean.getState()==6) {
            showConfirmDialog(1, position, bean.getTrade_id(), "是否删除该订单？").show();
        }
    }

    /**
     * 点击-取消订单
     */
    private void onCancelClick(PointProductOrder bean,int position, View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Only state 1 shows "取消订单"; for other states this view is a status label, so tapping it
        // does nothing.
        if (bean.getState() == 1) {
            showConfirmDialog(2,position, bean.getTrade_id(), "是否确定取消该订单？").show();
        }
    }


    /**
     * @param type 1==删除，2==取消
     */
    private NormalDialog showConfirmDialog(int type, int position, long order_id, String content) {
        // The dialog is only built here; both callers call show() on the result.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setButtonTextSize(14)
                .setShowTitle(true).setTitle("温馨提示")
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        // Only the positive button starts a request. The negative callback is
                        // empty, so declining sends nothing.
                        handleOrderAction(type, position, order_id);
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                }).build();
        return dialog;
    }

    /**
     * 处理删除or取消,
     *
     * @param type 1==删除，2==取消
     */
    private void handleOrderAction(int type, int position, long order_id) {
        // The loading dialog stays up until the presenter calls showMessage, showOrderResult or
        // showExchangeResult, each of which dismisses it.
        showLoadingDialog();
        if (type == 1) {
            // Delete sends trade_id as a form body and cancel sends it in a map; both pass the row
            // position through, so the result callback can remove that row.
            FormBodys formBodys = new FormBodys.Builder()
                    .add("trade_id", String.valueOf(order_id))
                    .build();
            presenter.deleteOrder(position,formBodys);
        } else if (type == 2) {
            Map<String,Object> params=new HashMap<>();
            params.put("trade_id",String.valueOf(order_id));
            presenter.cancelOrder(position,params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        // getArguments must be non-null here; newInstance always supplies a bundle, but a fragment
        // made some other way would fail at this line.
        orderType = getArguments().getInt("MY_ORDER_TYPE", 0);
        // 按标签页选择订单状态
        if (orderType == 0) {
            state = 0;
        } else if (orderType == 1) {
            state = 1;
        } else if (orderType == 2) {
            state = 2;
        } else if (orderType == 3) {
            state = 5;
        } else if (orderType == 4) {
            state = 6;
        } else {
            state = 1;
        }
        // The refresh listener and the adapter must exist before the first load, because
        // showPointOrders uses both brl_my_order and orderAdapter.
        initOrderList();
        setLoadSir(brl_my_order);
        showLoading();
        // Besides this first load, every OrderStatueEvent reloads from page 1 with the
        // current state, including events this fragment posts itself.
        loadOrders();

        // 订阅订单状态变化
        addDisposable(RxBus.getInstance().toStickyObservable(OrderStatueEvent.class)
                .subscribe(this::onOrderStatusChanged, throwable -> {
                }));
    }

    /**
     * 获取订单列表
     */
    private void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("page", page);
        // The page size of 10 must match the "< 10" test in showPointOrders, which decides whether
        // another page exists.
        params.put("per_page", 10);
        presenter.loadMyOrders(params);
    }

    /**
     * 订单状态变化
     */
    private void onOrderStatusChanged(OrderStatueEvent event) throws Exception {
        // 刷新订单列表
        page = 1;
        loadOrders();
    }

    private void bindProductList(NoScrollListview noScrollListview, List<PointProduct> productList) {
        // Hides the score row in every product item and binds this order's own product list, not a
        // copy of it.
        productAdapter = new LvCommonAdapter<PointProduct>(activity, productList, R.layout.item_my_product_order) {
            @Override
            protected void convert(LvViewHolder holder, PointProduct bean, int position) {
                holder.setVisible(R.id.rl_proder_order_score, false);
                ImageView img_product_picture=holder.getView(R.id.img_product_picture);
                ImageLoader.loadImageWithTransform(activity, img_product_picture, bean.getTitle_img(), 20);
                holder.setText(R.id.tv_product_desc, bean.getProduct_name());
                holder.setText(R.id.tv_product_spus, bean.getSpec_name() + "：" + bean.getSpec_value());

                // Reward type 1 shows cash only, 2 points only and 3 points plus cash. For
                // example, type 2 with bonus_price 150 shows "150" next to "积分". Any other type
                // leaves both price views as they were.
                if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 1) {
                    //只显示钱
                    holder.setVisible(R.id.tv_product_prices, false);
                    holder.setText(R.id.tv_product_money, NumberFormats.formatTwoDecimals(bean.getMoney_price())+"元");
                } else if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 2) {
                    //只显示积分
                    holder.setVisible(R.id.tv_product_prices, true);
                    holder.setText(R.id.tv_product_prices, "" +bean.getBonus_price());
                    holder.setText(R.id.tv_product_money, "积分");
                }else if (RewardPointUtils.parseRewardType(bean.getCurrency_type()) == 3) {
                    //积分+钱
                    holder.setVisible(R.id.tv_product_prices, true);
                    holder.setText(R.id.tv_product_money,"积分"+"+"+NumberFormats.formatTwoDecimals(bean.getMoney_price())+"元");
                    holder.setText(R.id.tv_product_prices, "" +bean.getBonus_price());
                }
                holder.setText(R.id.tv_product_nums, "X" + bean.getQuantity());
                // Tapping any product row in an order opens that product's detail screen rather
                // than the order's.
                holder.getConvertView().setOnClickListener(v -> onItemClick(bean, v));
            }
        };
        noScrollListview.setAdapter(productAdapter);
    }

    private void onItemClick(PointProduct bean, View v) {
        if (ClickThrottle.isRapidCall(v.getId()))
            return;
        Bundle bundle = new Bundle();
        bundle.putLong("PRODUCT_ID", bean.getProduct_id());
        openActivity(PointsProductDetailsActivity.class,bundle);
    }

    @Override
    public void showExchangeResult(int position,String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // position must still be the index of the acted-on order in orders; it was captured when
        // the row was last bound.
        orders.remove(position);
        orderAdapter.notifyDataSetChanged();
        //刷新订单状态
        RxBus.getInstance().postSticky(new OrderStatueEvent());
        // The empty or content page reflects the list after this local removal. The page-1 reload
        // caused by the event posted above may change it again.
        if (orders.size()==0){
            showEmpty();
        }else {
            showContent();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries with the current page and state, so a failure while loading more asks for the
        // same page again.
        loadOrders();
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showPointOrders(List<PointProductOrder> orders) {
        // On page 1 the old rows are dropped and the refresh animation ends; on later pages the
        // new rows are appended and the load-more animation ends.
        if (page == 1) {
            this.orders.clear();
            brl_my_order.finishRefresh();
        } else {
            brl_my_order.finishLoadMore();
        }
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
        // The size of this batch decides whether more pages exist. For example, 7 results turn
        // load-more off. Exactly 10 keep it on, and if the next page then comes back empty,
        // load-more is turned off at that point.
        if (orders.size() < 10) {
            brl_my_order.setEnableLoadMore(false);
        }else {
            brl_my_order.setEnableLoadMore(true);
        }
        // The check uses the whole accumulated list, so an empty later page still shows content
        // when earlier rows exist.
        if (this.orders.size()==0){
            showEmpty();
        }else {
            showContent();
        }
    }

    @Override
    public void showOrderResult(int position, String msg) {
        // Handles a result the same way as showExchangeResult: it removes the row locally, asks
        // all order tabs to reload, and switches between the empty and content pages.
        dismissLoadingDialog();
        showToast(msg);
        orders.remove(position);
        orderAdapter.notifyDataSetChanged();
        //刷新订单状态
        RxBus.getInstance().postSticky(new OrderStatueEvent());
        if (orders.size()==0){
            showEmpty();
        }else {
            showContent();
        }
    }
}
