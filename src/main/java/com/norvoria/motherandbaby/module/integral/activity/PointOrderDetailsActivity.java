/*
 * Shows one points-mall order and lets the user act on it according to its state. initViews reads
 * the order id and number from the launching intent and asks the presenter for details. Each
 * result arrives in showPointOrder, which rebuilds the whole screen from the order's state. State
 * 1 runs a payment countdown and offers redemption; states 2 and 3 show a pending-shipment label;
 * state 4 runs a receipt countdown beside a confirm-receipt button; state 5 enables per-product
 * review and after-sale actions. A successful redemption, a confirmed receipt and an OK result
 * from the review screen each call loadOrderDetail again. The single countDownTimer field is
 * cancelled before a new timer starts and again in onDestroy.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointOrderView3;
import com.norvoria.motherandbaby.presenter.PointOrderDetailsPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.event.OrderStatueEvent;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.tools.pay.activity.PayResultActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:积分商城订单详情页
 */
public class PointOrderDetailsActivity extends BaseActivity<PointOrderDetailsPresenter> implements PointOrderView3 {
    /**
     * View fields are filled by the binding class when the activity binds its layout. They are
     * cleared again on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.ntb_order_details)
    NormalTitleBar ntb_order_details;

    @BindView(R.id.tv_remainder_time)
    TextView tv_remainder_time;

    @BindView(R.id.tv_proder_order_operation)
    TextView tv_proder_order_operation;

    @BindView(R.id.tv_product_order_total_prices)
    TextView tv_product_order_total_prices;

    @BindView(R.id.tv_product_order_total_money)
    TextView tv_product_order_total_money;

    @BindView(R.id.tv_quantity_goods)
    TextView tv_quantity_goods;

    @BindView(R.id.nslv_proder_order_details)
    NoScrollListview nslv_proder_order_details;

    @BindView(R.id.brl_my_order_details)
    SmartRefreshLayout brl_my_order_details;

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;

    @BindView(R.id.tv_address_phono)
    TextView tv_address_phono;

    @BindView(R.id.tv_address_details)
    TextView tv_address_details;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_order_integral)
    TextView tv_order_integral;

    @BindView(R.id.tv_actual_integral)
    TextView tv_actual_integral;

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;

    @BindView(R.id.tv_confirmation_receipt)
    TextView tv_confirmation_receipt;

    /**
     * Replaced by a fresh adapter every time initProductList runs, which happens on each
     * successful order load.
     */
    private LvCommonAdapter<PointProduct> productAdapter;

    /*订单id*/
    private long orderId;
    /*订单号*/
    private String orderNo;
    /**
     * Most recently loaded order, null until the first successful load. The adapter rows,
     * updateOperationButton and OnClick all read it, so they reflect whatever order was loaded
     * last.
     */
    private PointProductOrder order;
    /*倒计时*/
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public PointOrderDetailsPresenter createPresenter() {
        return new PointOrderDetailsPresenter(this);
    }

    //显示订单商品列表
    private void initProductList(NoScrollListview nslv_order_product, List<PointProduct> productList) {
        // A new adapter is built over the given list on every call rather than updating the old
        // one. A reload therefore fully replaces the rows.
        productAdapter = new LvCommonAdapter<PointProduct>(context, productList, R.layout.item_my_product_order) {
            @Override
            protected void convert(LvViewHolder holder, final PointProduct item, int position) {
                TextView tv_proder_order_score = holder.getView(R.id.tv_proder_order_score);
                TextView tv_item_operation = holder.getView(R.id.tv_item_operation);
                RatingBarView evaluation_level_rb = holder.getView(R.id.evaluation_level_rb);
                // The state is read from the activity's current order when each row is bound, not
                // from the item. Every row of one order follows the same visibility rules.
                int state = order.getState();
                // States 1 to 4 hide the review entry, the rating stars and the after-sale button
                // and show the divider line. State 5 shows the review area instead. For any other
                // state these visibility calls are skipped, so a recycled row keeps whatever it
                // showed before.
                if (state == 1 || state == 2 || state == 3 || state == 4) {
                    tv_proder_order_score.setVisibility(View.GONE);
                    evaluation_level_rb.setVisibility(View.GONE);
                    tv_item_operation.setVisibility(View.GONE);
                    holder.setVisible(R.id.rl_proder_order_score, false);
                    holder.setVisible(R.id.rl_proder_order_line, true);//底部线
                } else if (state == 5) {
                    // An item already reviewed (is_reviews equal to 1) shows its rating as fixed,
                    // whole stars. Otherwise the review entry is shown so the user can write one.
                    if (item.getIs_reviews()==1) {
                        evaluation_level_rb.setVisibility(View.VISIBLE);
                        tv_proder_order_score.setVisibility(View.GONE);
                        evaluation_level_rb.setRating(item.getReview());
                        evaluation_level_rb.setClickable(false);
                        evaluation_level_rb.setIsHalf(false);
                    } else {
                        evaluation_level_rb.setVisibility(View.GONE);
                        tv_proder_order_score.setVisibility(View.VISIBLE);
                    }
                    tv_item_operation.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.rl_proder_order_score, true);
                    holder.setVisible(R.id.rl_proder_order_line, false);//底部线
                }

                ImageLoader.loadImageWithTransform(PointOrderDetailsActivity.this.context,(ImageView) holder.getView(R.id.img_product_picture),item.getTitle_img(),20);
                holder.setText(R.id.tv_product_desc, item.getProduct_name());
                holder.setText(R.id.tv_product_spus, item.getSpec_name() + "：" + item.getSpec_value());
                //商品价格
                if (RewardPointUtils.parseRewardType(item.getCurrency_type())==1) {//只有钱
                    holder.setVisible(R.id.tv_product_prices,false);
                    holder.setText(R.id.tv_product_money,NumberFormats.formatTwoDecimals(item.getMoney_price())+"元");
                }else if (RewardPointUtils.parseRewardType(item.getCurrency_type())==2) {//积分
                    holder.setVisible(R.id.tv_product_prices,true);
                    holder.setText(R.id.tv_product_prices,""+item.getBonus_price());
                    holder.setText(R.id.tv_product_money,"积分");
                }else if (RewardPointUtils.parseRewardType(item.getCurrency_type())==3) {//积分加钱
                    holder.setVisible(R.id.tv_product_prices,true);
                    holder.setText(R.id.tv_product_prices,""+item.getBonus_price());
                    holder.setText(R.id.tv_product_money,"积分"+"+"+NumberFormats.formatTwoDecimals(item.getMoney_price())+"元");
                }

                holder.setText(R.id.tv_product_nums, "X" + item.getQuantity());
                // Each bind sets new listeners that capture the current item, so a recycled row
                // always acts on the product it now shows.
                tv_proder_order_score.setOnClickListener(v -> openEvaluate(item, v));
                tv_item_operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The throttle is keyed by view id. Taps in quick succession on any view
                        // with the same id are dropped after the first.
                        if(ClickThrottle.isRapidCall(v.getId()))  return;
                        Bundle bundle = new Bundle();
                        // The after-sale request uses the whole order's trade number, not the
                        // tapped product, so every row opens the same request.
                        bundle.putInt("AFTER_SALE_TYPE", 1);
                        bundle.putString("AFTER_SALE_TRADE_NO", order.getTrade_no());
                        openActivity(ApplySaleActivity.class, bundle);
                    }
                });
                holder.getConvertView().setOnClickListener(v -> openProductDetails(item, v));
            }

            //评价
            private void openEvaluate(PointProduct product, View view) {
                if(ClickThrottle.isRapidCall(view.getId()))  return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("PRODUCT_DATA", product);
                bundle.putString("INP_ORDER_NO", order.getTrade_no());
                // Request code 520 is what onActivityResult checks before reloading the order
                // after a review.
                openActivityForResult(ProductEvaluateActivity.class, bundle, 520);
            }

            //跳转商品详情
            private void openProductDetails(PointProduct product, View view) {
                if(ClickThrottle.isRapidCall(view.getId()))  return;
                Bundle bundle = new Bundle();
                bundle.putLong("PRODUCT_ID", product.getProduct_id());
                openActivity(PointsProductDetailsActivity.class,bundle);
            }
        };
        nslv_order_product.setAdapter(productAdapter);
    }

    //更新操作按钮的文字和状态
    private void updateOperationButton() {
        // Runs after the state switch in showPointOrder, so its text and colour override what that
        // switch left. State 5 hides both the button and the state label.
        switch (order.getState()){
            case 1:
                tv_proder_order_operation.setText("立即兑换");
                tv_order_state.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                tv_proder_order_operation.setText("查看物流");
                tv_order_state.setVisibility(View.VISIBLE);
                tv_proder_order_operation.setTextColor(AppColors.RED_PINK);
                tv_proder_order_operation.setBackgroundResource(R.drawable.shap_btn02);
                break;
            case 5:
                tv_proder_order_operation.setVisibility(View.GONE);
                tv_order_state.setVisibility(View.GONE);
                break;
        }
    }

    //确认收货
    private void requestConfirmReceipt() {
        // This uses orderNo from the launching intent, while redemption uses the loaded order's
        // trade_no. The two only agree if the intent carried the same number.
        FormBodys formBodys = new FormBodys.Builder().add("trade_no", orderNo).build();
        presenter.confirmReceipt(orderId, orderNo, formBodys);
    }

    //加载订单详情
    private void loadOrderDetail() {
        Map<String,Object> map = new HashMap<>();
        // The detail request is keyed by the intent's order id under trade_id.
        map.put("trade_id",orderId);
        presenter.loadOrderDetails(map);
    }

    //显示订单详情
    @Override
    public void showPointOrder(PointProductOrder order) {
        // A null result shows the empty page and leaves the previous order and timer untouched.
        if (order != null) {
            showContent();
            this.order = order;
            //重新加载时停止上一次的倒计时
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            int state = order.getState();
            switch (state) {
                case 1:
                    //待付款
                    tv_proder_order_operation.setVisibility(View.VISIBLE);
                    tv_remainder_time.setVisibility(View.VISIBLE);
                    // end_time is treated as seconds remaining; the 1000L multiplier converts it
                    // to milliseconds as a long. For example, 90 gives 90000 ms with a tick every
                    // second. On finish the operation button is disabled and hidden.
                    countDownTimer = new CountDownTimer(order.getEnd_time() * 1000L, 1000) {
                        @Override
                        public void onTick(long l) {
                            String format = AppTimeInfo.formatCountdown(l);
                            tv_remainder_time.setText("兑换剩余时间:" + format);
                        }

                        @Override
                        public void onFinish() {
                            tv_remainder_time.setText("支付超时，订单已取消");
                            tv_proder_order_operation.setEnabled(false);
                            tv_proder_order_operation.setVisibility(View.GONE);
                        }
                    }.start();
                    break;
                case 2:
                case 3:
                    // States 2 and 3 show the same pending-shipment label and no buttons.
                    tv_order_state.setText("待发货");
                    tv_remainder_time.setVisibility(View.GONE);
                    tv_confirmation_receipt.setVisibility(View.GONE);
                    tv_proder_order_operation.setVisibility(View.GONE);
                    break;
                case 4:
                    tv_order_state.setText("已发货");
                    tv_proder_order_operation.setVisibility(View.VISIBLE);
                    tv_confirmation_receipt.setVisibility(View.VISIBLE);
                    //确认收货倒计时
                    countDownTimer = new CountDownTimer(order.getEnd_time() * 1000L, 1000) {
                        @Override
                        public void onTick(long l) {
                            // This uses formatDuration, unlike the payment countdown's
                            // formatCountdown. When the countdown ends, the confirm-receipt button
                            // is only hidden; no request is sent.
                            String format = AppTimeInfo.formatDuration(l);
                            tv_confirmation_receipt.setText("确认收货 ("+format+")");
                        }

                        @Override
                        public void onFinish() {
                            tv_confirmation_receipt.setVisibility(View.GONE);
                        }
                    }.start();
                    break;
                case 5:
                    //交易完成
                    tv_proder_order_operation.setVisibility(View.GONE);
                    tv_confirmation_receipt.setVisibility(View.GONE);
                    break;
            }
            //更新操作按钮
            updateOperationButton();
            // Both totals are always set, but each is shown only when non-zero. With a bonus_sum
            // of 0 and a money_sum of 12, only the money line with its leading plus sign appears.
            tv_product_order_total_prices.setText(order.getBonus_sum()+"积分");
            tv_product_order_total_money.setText("+"+NumberFormats.formatTwoDecimals(order.getMoney_sum())+"元(货到付款)");
            tv_product_order_total_prices.setVisibility(order.getBonus_sum()!=0?View.VISIBLE:View.GONE);
            tv_product_order_total_money.setVisibility(order.getMoney_sum()!=0?View.VISIBLE:View.GONE);
            tv_quantity_goods.setText("共计" + order.getProduct_num() + "件商品");
            // The adapter is rebuilt here, after this.order is set, because row binding reads
            // this.order.state.
            initProductList(nslv_proder_order_details,order.getProduct_list());
            tv_address_name.setText(order.getName());
            tv_address_phono.setText(order.getMobile());
            tv_address_details.setText(order.getAddress());
            //订单号
            tv_order_number.setText("订单号：" + order.getTrade_no());
            //积分
            tv_order_integral.setText("积分" + order.getBonus_sum());
            //实付款
           tv_actual_integral.setText("积分" + order.getActual_pay_bonus());
        } else showEmpty();
    }

    @Override
    public void showOrderStatus(long orderId, String status) {
        // Called after a receipt is confirmed. It posts a sticky order-status event for other
        // subscribers, then reloads so this page shows the new state.
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new OrderStatueEvent());
        loadOrderDetail();
    }

    @Override
    public void initViews() {
        // If the extra is missing, the id defaults to 1. The order number is read under the key
        // INP_ORDER_ON.
        orderId = getIntent().getLongExtra("INP_ORDER_ID", 1);
        orderNo = getIntent().getStringExtra("INP_ORDER_ON");
        ntb_order_details.setNtbWhiteBg(true);
        ntb_order_details.setTitleText("订单详情");
        ntb_order_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // These three controls stay hidden until an order has loaded. Hidden views cannot be
        // tapped, which keeps OnClick from reading a null order.
        tv_confirmation_receipt.setVisibility(View.GONE);
        tv_remainder_time.setVisibility(View.GONE);
        tv_proder_order_operation.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are both off. The layout is used only as the area for the
        // loading, empty and error pages.
        brl_my_order_details.setEnableLoadMore(false);
        brl_my_order_details.setEnableRefresh(false);
        setLoadSir(brl_my_order_details);
        showLoading();
        loadOrderDetail();
    }

    @OnClick({R.id.tv_proder_order_operation,R.id.tv_confirmation_receipt})
    public void OnClick(View view) {
        // Quick repeated taps on the same button are ignored. This comes on top of the debouncing
        // the binding listener already applies.
        if(ClickThrottle.isRapidCall(view.getId()))  return;
        switch (view.getId()) {
            case R.id.tv_proder_order_operation:
                {
                    // In state 1 a confirmation dialog asks before redeeming. Only the user's
                    // points are checked against bonus_sum; the money part is not checked here.
                    if (order.getState()==1) {
                        showTipDialog("是否立即兑换?", new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                //兑换 判断积分是否足够
                                if (Dapplication.getPersonalInfo().getPoints()<order.getBonus_sum()) {
                                    //积分不够不能兑换
                                    showToast("积分不足,不能兑换");
                                }else{
                                    //兑换积分商品
                                    showLoadingDialog();
                                    // Redemption sends the loaded order's trade_no. The outcome
                                    // arrives in showPaymentSucceeded or in showMessage with the
                                    // onConfirmPayment code.
                                    FormBodys formBodys = new FormBodys.Builder().add("trade_no", order.getTrade_no()).build();
                                    presenter.confirmPayment(formBodys);
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        }).show();
                    }else if (order.getState()==2||order.getState()==3||order.getState()==4) {
                        //跳转物流详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("ORDER_LOGISTICS_TYPE", 1);
                        // The logistics screen receives the numeric trade id, not the trade number
                        // string.
                        bundle.putLong("ORDER_LOGISTICS_NUM", order.getTrade_id());
                        openActivity(LogisticsDetailsActivity.class, bundle);
                    }
                }
                break;
            //确认收货
            case R.id.tv_confirmation_receipt:
                // Confirming receipt only starts the request. showOrderStatus handles success, and
                // showMessage handles failure.
                showTipDialog("是否确认收货?", new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        //确认收货事件
                        showLoadingDialog();
                        requestConfirmReceipt();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry from the error page simply repeats the detail request.
        loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 520, the review screen, triggers a reload. Other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 520) {
            //刷新订单详情
           loadOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private NormalDialog showTipDialog(String message, NormalDialogListener listener) {
        // Builds the dialog but does not show it; every caller calls show() on the returned
        // dialog.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14).setShowTitle(true)
                .setTitle("温馨提示")
                .setTitleSize(16)
                .setContent(message)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(listener)
                .build();
        return dialog;
    }

    @Override
    public void showPaymentSucceeded(String msg) {
        // Posts sticky events so other subscribers can update the user's info and order lists. It
        // then opens the result screen marked successful and reloads this order, so its state
        // moves past 1.
        dismissLoadingDialog();
        //发送付款成功的eventBus
        RxBus.getInstance().postSticky(new MyInfoEvent());
        RxBus.getInstance().postSticky(new OrderStatueEvent());

        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 1);
        bundle.putBoolean("PAY_STATUS", true);
        openActivity(PayResultActivity.class, bundle);
        loadOrderDetail();
    }

    @Override
    public void showErrorView(String error) {
        // Load failures show the full error page, from which onRetry reloads.
        showErrorPage(error);
    }

    @Override
    public void showMessage(String msg, String code) {
        // Every message toasts. Only the onConfirmPayment code, a failed redemption, also opens
        // the result screen marked as failed and closes this page; other codes leave the page as
        // it is.
        dismissLoadingDialog();
        showToast(msg);
        //确认支付失败
        if (code.equals("onConfirmPayment")) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 1);
            bundle.putBoolean("PAY_STATUS", false);
            openActivity(PayResultActivity.class, bundle);
            finish();
        }
    }
}
