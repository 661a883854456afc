/*
 * Shows a points-mall order awaiting payment and confirms it. initViews reads the order number
 * from the intent and, if it is non-empty, asks the presenter for the order. showPointOrder stores
 * that order, starts a countdown and fills in the order number and price. Tapping confirm sends
 * the order's trade number to the presenter. Success (showPointOrderMessage) opens the pay result
 * screen marked successful, posts a sticky MyInfoEvent and closes this screen, while a message
 * with action "onConfirmPayment" opens the same screen marked failed.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointOrderView2;
import com.norvoria.motherandbaby.presenter.ConfirmPaymentPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.tools.pay.activity.PayResultActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认支付(积分商城)
 */
public class ConfirmPaymentActivity extends BaseActivity<ConfirmPaymentPresenter> implements PointOrderView2 {
    @BindView(R.id.ntb_confirm_payment)
    NormalTitleBar ntb_confirm_payment;
    @BindView(R.id.tv_countdown_payment)
    TextView tv_countdown_payment;
    @BindView(R.id.tv_trade_no)
    TextView tv_trade_no;
    @BindView(R.id.tv_order_total_price)
    TextView tv_order_total_price;
    @BindView(R.id.tv_confirm_payment)
    TextView tv_confirm_payment;

    /**
     * Created in showPointOrder; onDestroy cancels and releases it so ticks stop updating views
     * after the screen is gone.
     */
    private CountDownTimer countdownTimer;
    private String orderNo = ""; //订单编号
    /**
     * Null until showPointOrder runs; OnClick checks it, so tapping confirm before the order loads
     * does nothing.
     */
    private PointProductOrder order; //订单

    /**
     * 确认支付
     */
    private void submitPayment() {
        // Uses the trade number of the loaded order rather than orderNo from the intent.
        FormBodys formBodys = new FormBodys.Builder()
                .add("trade_no", order.getTrade_no()).build();
        presenter.confirmPayment(formBodys);
    }

    /**
     * 加载订单
     */
    private void queryOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("trade_no", orderNo);

        presenter.loadOrderInfo(map);
    }

    @Override
    public void initViews() {
        //接收编号
        orderNo = getIntent().getExtras().getString("INP_ORDER_NO", "");

        ntb_confirm_payment.setNtbWhiteBg(true);
        ntb_confirm_payment.setTitleText("确认支付");
        ntb_confirm_payment.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(this.orderNo)) queryOrder();
    }

    @OnClick({R.id.tv_confirm_payment})
    public void OnClick(View view) {
        // A tap that ClickThrottle judges too soon after the previous one for this view id is
        // ignored entirely.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_confirm_payment:
                if (order != null) submitPayment();
                break;
        }
    }

    @Override
    public ConfirmPaymentPresenter createPresenter() {
        return new ConfirmPaymentPresenter(this);
    }

    @Override
    public void showErrorView(String errormsg) {

    }

    @Override
    public void showMessage(String message, String action) {
        showToast(message);
        // Only the confirm-payment action opens the result page (marked failed); every other
        // message just shows a toast.
        if (action.equals("onConfirmPayment")) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 1);
            bundle.putBoolean("PAY_STATUS", false);
            openActivity(PayResultActivity.class, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出清空
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }


    @Override
    public void showPointOrderMessage(String message) {
        //支付成功
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 1);
        bundle.putBoolean("PAY_STATUS", true);
        openActivity(PayResultActivity.class, bundle);
        // Posted sticky, so a subscriber that registers after this activity has finished still
        // receives the MyInfoEvent.
        RxBus.getInstance().postSticky(new MyInfoEvent());
        finish();
    }

    @Override
    public void showPointOrder(PointProductOrder order) {
        this.order = order;
        //倒计时
        countdownTimer = new CountDownTimer(1000L * order.getEnd_time(), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = AppTimeInfo.formatMillis(millisUntilFinished);
                tv_countdown_payment.setText("兑换剩余时间:" + time);
            }

            @Override
            public void onFinish() {
                // When time runs out, the confirm view is disabled so the expired order cannot be
                // submitted.
                tv_countdown_payment.setText("支付超时，订单已取消");
                tv_confirm_payment.setEnabled(false);
            }
        };
        countdownTimer.start();

        tv_trade_no.setText("订单号：" + order.getTrade_no());

        StringBuffer total_price = new StringBuffer();
        // A money sum of zero means points only, for example "200积分". Otherwise the amount
        // formatted by formatTwoDecimals is appended, so 200 points plus money give "200积分+", that
        // amount, and "元(货到付款)".
        if (order.getMoney_sum() == 0) {
            //积分支付
            total_price.append(order.getBonus_sum() + "积分");
        } else {
            //积分和金额
            total_price.append(order.getBonus_sum() + "积分" + "+" + NumberFormats.formatTwoDecimals(order.getMoney_sum()) + "元(货到付款)");
        }
        tv_order_total_price.setText(total_price.toString());
    }
}
