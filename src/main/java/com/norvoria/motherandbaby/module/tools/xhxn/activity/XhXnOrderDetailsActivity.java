/*
 * Shows one order's details and offers the one follow-up action that fits the order's state.
 * initViews reads the order id from the intent and asks the presenter for details. The presenter
 * answers through showOrder, which stores the bean and lets showOrderData fill the views and the
 * two list adapters. The bottom button's action depends on the stored state. For state 1 it
 * fetches cancel reasons, shows them in a dialog and sends cancelOrder, after which
 * showOrderCancelled notifies the order list and moves on. For state 4 and unknown states it opens
 * the category screen instead.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.popup3.CancelReasonDialog;
import com.norvoria.motherandbaby.popup3.ProductCatalogPopup;
import com.norvoria.motherandbaby.ui.picker2.PickerDialogs;
import com.norvoria.motherandbaby.contract.XhXnOrderView;
import com.norvoria.motherandbaby.presenter.XhXnOrderPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.OrderModify;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderListBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页面
 */
public class XhXnOrderDetailsActivity extends BaseActivity<XhXnOrderPresenter> implements XhXnOrderView {

    @BindView(R.id.ntb_xhxn_order_details)
    NormalTitleBar ntb_xhxn_order_details;
    @BindView(R.id.ll_xhxn_order_details)
    LinearLayout ll_xhxn_order_details;
    @BindView(R.id.srf_order_details)
    RefreshLayout srf_order_details;
    @BindView(R.id.lv_state_order_details)
    NoScrollListview lv_state_order_details;
    @BindView(R.id.tv_receiving_address_detail)
    TextView tv_receiving_address_detail;
    @BindView(R.id.tv_receiving_address_p)
    TextView tv_receiving_address_p;
    @BindView(R.id.tv_address_user_name)
    TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)
    TextView tv_address_user_phone;
    @BindView(R.id.tv_order_detail_baby_bith_title)
    TextView tv_order_detail_baby_bith_title;
    @BindView(R.id.tv_order_detail_baby_bith_content)
    TextView tv_order_detail_baby_bith_content;
    @BindView(R.id.tv_order_detail_baby_relate_content)
    TextView tv_order_detail_baby_relate_content;
    @BindView(R.id.tv_order_detail_phone_title)
    TextView tv_order_detail_phone_title;
    @BindView(R.id.tv_order_detail_phone_content)
    TextView tv_order_detail_phone_content;
    @BindView(R.id.tv_order_price_data)
    TextView tv_order_price_data;
    @BindView(R.id.tv_order_msg_data)
    TextView tv_order_msg_data;
    @BindView(R.id.tv_delivery_no)
    TextView tv_delivery_no;
    @BindView(R.id.tv_order_detail_state)
    TextView tv_order_detail_state;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @BindView(R.id.rl_order_gift)
    RelativeLayout rl_order_gift;
    @BindView(R.id.rcimv_xhxn_gift_detail)
    RoundedConnerImageView rcimv_xhxn_gift_detail;
    @BindView(R.id.rl_order_detail_confirm)
    RelativeLayout rl_order_detail_confirm;
    @BindView(R.id.rcimg_order_img)
    RoundedConnerImageView rcimg_order_img;
    @BindView(R.id.tv_order_product_name)
    TextView tv_order_product_name;
    @BindView(R.id.tv_order_product_num)
    TextView tv_order_product_num;
    @BindView(R.id.tv_order_sku_price)
    TextView tv_order_sku_price;
    @BindView(R.id.tv_order_meal_num)
    TextView tv_order_meal_num;
    @BindView(R.id.rl_order_detail_service)
    RelativeLayout rl_order_detail_service;
    @BindView(R.id.tv_order_delivery_data)
    TextView tv_order_delivery_data;
    @BindView(R.id.tv_order_detail_service_cycle)
    TextView tv_order_detail_service_cycle;
    @BindView(R.id.nsgv_order_detail_service)
    NoScrollGridView nsgv_order_detail_service;

    /**
     * Read from the "order_id" intent extra, defaulting to 0 when it is absent. onRetry reuses it,
     * so a retry always asks for the same order.
     */
    private long orderId;
    /**
     * Bound to modifyList, which is a list object shared with this adapter. The list must be
     * changed in place and then followed by notifyDataSetChanged; replacing it would leave the
     * adapter showing the old list.
     */
    private LvCommonAdapter<OrderModify> modifyAdapter = null;
    private List<OrderModify> modifyList = new ArrayList<>();
    /**
     * Backs the service grid. Like the modify adapter, it shares productList and depends on
     * in-place updates.
     */
    private LvCommonAdapter<XhXnProductBean> productAdapter = null;
    private List<XhXnProductBean> productList = new ArrayList<>();
    /**
     * Set only by showOrder when a non-null bean arrives. The cancel button handler, the reason
     * dialog callback and showOrderCancelled all read it, so they assume a detail response has
     * already been shown.
     */
    private XhXnOrderBean orderBean;
    /**
     * Built on the first cancel tap, once reasons come back in showFeedbacks. Later taps reuse it
     * and send no new request.
     */
    private CancelReasonDialog feedbackDialog = null;
    //退订原因列表
    private ArrayList<XhXnFeedbacksBean> feedbackList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_order_details;
    }

    @Override
    protected void onRetry() {
        // Shows the loading state first, then repeats the same detail request with the stored
        // orderId.
        super.onRetry();
        showLoading();
        requestOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void requestOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        // The server receives the id under the "order_id" key. A missing intent extra still sends
        // 0.
        params.put("order_id", orderId);
        presenter.getOrderDetails(params);
    }

    @Override
    public void initViews() {
        orderId = getIntent().getLongExtra("order_id", 0);
        initTitleBar();
        initAdapters();
        // Pull-to-refresh and load-more are switched off, so data only arrives through
        // requestOrderDetail.
        srf_order_details.setEnableRefresh(false);
        srf_order_details.setEnableLoadMore(false);
        setLoadSir(ll_xhxn_order_details);
        showLoading();
        requestOrderDetail();
    }

    private void initAdapters() {
        modifyAdapter = new LvCommonAdapter<OrderModify>(context, modifyList, R.layout.item_order_modefy) {
            @Override
            protected void convert(LvViewHolder holder, OrderModify orderModify, int position) {
                TextView tv_title = holder.getView(R.id.tv_progress_title);
                StringBuffer data = new StringBuffer();
                switch (orderModify.getType_id()) {
                    case 1:
                        tv_title.setText("订购时间:");
                        break;
                    case 2:
                        tv_title.setText("确认订单:");
                        data.append(orderModify.getStaff_name());
                        data.append(" ");
                        break;
                    case 3:
                        tv_title.setText("修改地址:");
                        data.append(orderModify.getStaff_name());
                        data.append(" ");
                        break;
                    case 4:
                        tv_title.setText("关闭订单:");
                        data.append(orderModify.getStaff_name());
                        data.append(" ");
                        break;
                    default:
                        tv_title.setText("关闭订单:");
                        break;
                }
                // The timestamp is always appended last, whatever the type, using the date-time
                // pattern.
                data.append(AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_FORMAT, orderModify.getCreated_datetime()));
                holder.setText(R.id.tv_progress_data, data.toString());
            }
        };
        lv_state_order_details.setAdapter(modifyAdapter);
        productAdapter = new LvCommonAdapter<XhXnProductBean>(context, productList, R.layout.item_delivery_product) {
            @Override
            protected void convert(LvViewHolder holder, XhXnProductBean productBean, int position) {
                RoundedConnerImageView rcim_delivery_src = holder.getView(R.id.rcim_delivery_src);
                ImageLoader.loadWithLoadingPlaceholder(rcim_delivery_src, productBean.getIcons_src());
                holder.setText(R.id.tv_delivery_period, productBean.getPeriod() + "月龄");
                // Only entries with delivery_flag equal to 1 show the delivered label and the
                // logistics link. Any other value hides both.
                holder.setVisible(R.id.tv_order_delivery_state, productBean.getDelivery_flag() == 1);
                holder.setVisible(R.id.tv_logistics_period, productBean.getDelivery_flag() == 1);
                // The logistics screen needs both the order id and this entry's progress id. The
                // popup's jump below sends the same two extras, so both paths land on the same
                // screen.
                holder.setOnClickListener(R.id.tv_logistics_period, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("ORDER_ID", orderId);
                        bundle.putLong("PROGRESS_ID", productBean.getProgress_id());
                        openActivity(XhxnLogisticsActivity.class, bundle);
                    }
                });
                // Tapping anywhere on the cell opens a catalog popup for this product, and its
                // onJump leads to logistics exactly like the link above.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        new ProductCatalogPopup(context, -1, -1, productBean, new ProductCatalogPopup.OnJumpListener() {
                            @Override
                            public void onJump() {
                                Bundle bundle = new Bundle();
                                bundle.putLong("ORDER_ID", orderId);
                                bundle.putLong("PROGRESS_ID", productBean.getProgress_id());
                                openActivity(XhxnLogisticsActivity.class, bundle);
                            }
                        }).toggle(XhXnOrderDetailsActivity.this);
                    }
                });
            }
        };
        nsgv_order_detail_service.setAdapter(productAdapter);
    }

    @Override
    public XhXnOrderPresenter createPresenter() {
        return new XhXnOrderPresenter(this);
    }

    @OnClick({R.id.tv_cancel_order})
    public void OnClick(View view) {
        // ClickThrottle ignores a repeat tap on the same view id that comes too quickly, so one
        // tap cannot start two reason requests.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_cancel_order) {
            onCancelOrderClick();
        }
    }

    private void onCancelOrderClick() {
        // Branches on order state. State 1 starts cancellation. States 2 and 3 do nothing here,
        // since showOrderData hides the button for them. State 4 and any other state leave for the
        // category screen and close this page.
        switch (orderBean.getState()) {
            case 1:
                // The first tap requests the reasons and waits; showFeedbacks builds and shows the
                // dialog. Later taps skip the request and reopen the existing dialog.
                if (feedbackDialog == null) {
                    //退订原因请求
                    showLoadingDialog();
                    Map<String, Object> params = new HashMap<>();
                    // The "order" type selects reasons for order cancellation.
                    params.put("type", "order");
                    presenter.getFeedbacks(params);
                } else {
                    feedbackDialog.show();
                }
                break;
            case 2:
            case 3:
                break;
            default:
                //"续订产品" / "购买其他"
                openActivity(XhXnCategoryActivity.class);
                finish();
                break;
        }
    }

    private void initTitleBar() {
        ntb_xhxn_order_details.setNtbWhiteBg(false);
        ntb_xhxn_order_details.setTitleText("订单详情");
        ntb_xhxn_order_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * 展示订单详情数据
     */
    private void showOrderData() {
        tv_delivery_no.setText(orderBean.getOrder_no());
        // The server's modify entries are appended to the shared list, and the adapter is then
        // told to redraw.
        modifyList.addAll(orderBean.getModify());
        modifyAdapter.notifyDataSetChanged();
        // An empty history hides the progress list completely rather than leaving a blank area.
        if (modifyList.size() > 0) {
            lv_state_order_details.setVisibility(View.VISIBLE);
        } else {
            lv_state_order_details.setVisibility(View.GONE);
        }
        //收货地址
        tv_receiving_address_p.setText(orderBean.getRegion());
        tv_receiving_address_detail.setText(orderBean.getAddress());
        //联系人
        tv_address_user_name.setText(orderBean.getRealname());
        tv_address_user_phone.setText(orderBean.getMobile());
        //宝宝生日
        if (orderBean.getBaby_birthday() > 0) {
            tv_order_detail_baby_bith_title.setVisibility(View.VISIBLE);
            tv_order_detail_baby_bith_content.setVisibility(View.VISIBLE);
            tv_order_detail_baby_bith_content.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, orderBean.getBaby_birthday()));
        } else {
            tv_order_detail_baby_bith_title.setVisibility(View.GONE);
            tv_order_detail_baby_bith_content.setVisibility(View.GONE);
        }
        //宝宝关系
        switch (orderBean.getBaby_relationship()) {
            case 1:
                tv_order_detail_baby_relate_content.setText("爸爸");
                tv_order_detail_phone_title.setVisibility(View.GONE);
                tv_order_detail_phone_content.setVisibility(View.GONE);
                break;
            case 2:
                tv_order_detail_baby_relate_content.setText("妈妈");
                tv_order_detail_phone_title.setVisibility(View.GONE);
                tv_order_detail_phone_content.setVisibility(View.GONE);
                break;
            case 3:
                tv_order_detail_baby_relate_content.setText("其他亲友");
                tv_order_detail_phone_title.setVisibility(View.VISIBLE);
                tv_order_detail_phone_content.setVisibility(View.VISIBLE);
                if (orderBean.getParent_mobile_type() == 1) {
                    tv_order_detail_phone_title.setText("爸爸电话：");
                } else {
                    tv_order_detail_phone_title.setText("妈妈电话：");
                }
                tv_order_detail_phone_content.setText(orderBean.getParent_mobile());
                break;
        }
        //商品价格
        tv_order_price_data.setText("¥" + NumberFormats.formatTwoDecimals(orderBean.getPrice()));
        //买家留言
        tv_order_msg_data.setText(orderBean.getBuyer_msg());
        // States 1 and 2 show the single-product confirm block. All other states show the service
        // block with its delivery grid.
        if (orderBean.getState() == 1 || orderBean.getState() == 2) {
            rl_order_detail_service.setVisibility(View.GONE);
            rl_order_detail_confirm.setVisibility(View.VISIBLE);
            //商品信息
            ImageLoader.loadWithLoadingPlaceholder(rcimg_order_img, orderBean.getIcons_src());
            // The name is prefixed with the month text PickerDialogs derives from the period,
            // wrapped in parentheses with "出生".
            tv_order_product_name.setText("(" + PickerDialogs.getMonthsAgoText(orderBean.getPeriod()) + "出生)" + orderBean.getTitle());
            tv_order_sku_price.setText("¥" + NumberFormats.formatTwoDecimals(orderBean.getPrice()));
            // The package size is shown as the cycle count followed by "期".
            tv_order_meal_num.setText(orderBean.getCycle_number() + "期");
            // Only state 1 keeps the button, labelled as cancel order. State 2 is shown as
            // cancelled and hides the button.
            if (orderBean.getState() == 1) {
                tv_cancel_order.setVisibility(View.VISIBLE);
                tv_order_detail_state.setText("待确认");
                tv_cancel_order.setText("取消订单");
            } else {
                tv_order_detail_state.setText("已取消");
                tv_cancel_order.setVisibility(View.GONE);
            }
        } else {
            rl_order_detail_service.setVisibility(View.VISIBLE);
            rl_order_detail_confirm.setVisibility(View.GONE);
            // The gift row is hidden only in the service layout. The confirm branch does not touch
            // it.
            rl_order_gift.setVisibility(View.GONE);
            //已发期数
            tv_order_detail_service_cycle.setText("已发: " + orderBean.getDelivery_number() + "期 / "
                    + orderBean.getCycle_number() + "期");
            // The grid list is cleared before the progress entries are added, so it mirrors the
            // latest bean.
            productList.clear();
            productList.addAll(orderBean.getProgress());
            productAdapter.notifyDataSetChanged();
            // State 3 is in service and hides the button. State 4 (completed) offers renewal, and
            // any other state shows closed and offers buying something else. Both of those labels
            // are handled by the default branch of onCancelOrderClick.
            switch (orderBean.getState()) {
                case 3:
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_order_detail_state.setText("服务中");
                    break;
                case 4:
                    tv_cancel_order.setVisibility(View.VISIBLE);
                    tv_order_detail_state.setText("已完成");
                    tv_cancel_order.setText("续订产品");
                    break;
                default:
                    tv_cancel_order.setVisibility(View.VISIBLE);
                    tv_order_detail_state.setText("已关闭");
                    tv_cancel_order.setText("购买其他");
                    break;
            }
        }
    }

    @Override
    public void showOrder(XhXnOrderBean orderBean) {
        // A null bean switches the page to its empty state. A non-null bean first restores the
        // content state, then is stored before the views are filled.
        if (orderBean != null) {
            showContent();
            this.orderBean = orderBean;
            showOrderData();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showMessage(String msg, String typeCode) {
        // The loading dialog may be open from the reason request or the cancel request, so it is
        // closed before any message is shown.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showFeedbacks(List<XhXnFeedbacksBean> orderList) {
        dismissLoadingDialog();
        feedbackList.clear();
        feedbackList.addAll(orderList);
        feedbackDialog = new CancelReasonDialog.Builder(context)
                .setListener(new CancelReasonDialog.Listener() {
                    @Override
                    public void onReasonSelected(long i) {
                        // Only a positive id counts as a chosen reason. Zero or less shows a
                        // prompt to pick one and sends nothing.
                        if (i > 0) {
                            showLoadingDialog();
                            // The cancel request is a form body with the bean's order id and the
                            // chosen feedback id.
                            FormBodys bodys = new FormBodys.Builder()
                                    .add("order_id", orderBean.getOrder_id())
                                    .add("feedback_id", i)
                                    .build();
                            presenter.cancelOrder(bodys);
                        } else {
                            showToast("请选择取消原因");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build();
        feedbackDialog.setReasons(feedbackList);
        feedbackDialog.show();
    }

    @Override
    public void showOrderCancelled(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new XhXnOrderListBus(2));
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderBean.getOrder_id());
        bundle.putInt("ORDER_STATUS", 1);
        openActivity(XhXnOrderStatusActivity.class, bundle);
        finish();
    }
}
