/*
 * Shows the detail page of one prize order and lets the user confirm receipt, track shipping or
 * ask for after-sales service. initViews reads the record id from the intent, hides the action
 * buttons and asks the presenter for the order; the presenter calls back into showMyPrize,
 * showErrorView, showDrawMessage or showMessage. showMyPrize stores the bean in prizeBean, fills
 * the address, order number and prize list, and picks the button set from the order state. For
 * states 3 and 4 it starts a countdown on the confirm-receipt button. Confirming receipt goes
 * through a dialog and the presenter, and a successful result reloads the same order.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LotteryView2;
import com.norvoria.motherandbaby.entity.tools.lottery.AwardListBean;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;
import com.norvoria.motherandbaby.entity.tools.lottery.PrizeOrdeBus;
import com.norvoria.motherandbaby.module.integral.activity.ApplySaleActivity;
import com.norvoria.motherandbaby.module.integral.activity.LogisticsDetailsActivity;
import com.norvoria.motherandbaby.presenter.PrizeOrderPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中奖订单详情
 */
public class PrizeOrderActivity extends BaseActivity<PrizeOrderPresenter> implements LotteryView2 {
    @BindView(R.id.ntb_prize_order_details)
    NormalTitleBar ntb_prize_order_details;
    @BindView(R.id.tv_remainder_time)
    TextView tv_remainder_time;
    @BindView(R.id.tv_prize_order_operation)
    TextView tv_prize_order_operation;
    @BindView(R.id.ll_prize_order_details)
    LinearLayout ll_prize_order_details;
    @BindView(R.id.nslv_prize_order_details)
    NoScrollListview nslv_prize_order_details;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phono)
    TextView tv_address_phono;
    @BindView(R.id.tv_address_details)
    TextView tv_address_details;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.srl_prize_order_details)
    RefreshLayout srl_prize_order_details;
    @BindView(R.id.tv_quantity_goods)
    TextView tv_quantity_goods;
    @BindView(R.id.tv_confirmation_receipt)
    TextView tv_confirmation_receipt;
    /**
     * Countdown for the confirm-receipt button in states 3 and 4; it is recreated on every such
     * load and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private LvCommonAdapter<AwardListBean> awardAdapter;
    /**
     * Latest order detail from the presenter; it stays null until the first result, and both click
     * paths return early while it is null.
     */
    private MyPrizeBean prizeBean;
    /**
     * Id of the order record, sent with both the detail request and the confirm-receipt request.
     */
    private long recordId;

    @Override
    public PrizeOrderPresenter createPresenter() {
        return new PrizeOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize_order_details;
    }

    @Override
    public void initViews() {
        // A missing "INP_PRIZE_RECORD_ID" key yields 0, which is then sent to the presenter as the
        // record id.
        recordId = getIntent().getExtras().getLong("INP_PRIZE_RECORD_ID", 0L);
        ntb_prize_order_details.setTitleText("订单详情");
        ntb_prize_order_details.setOnBackListener(this::onBackClick);
        // All three action views start hidden so nothing is clickable until showMyPrize has chosen
        // them for the loaded state.
        tv_confirmation_receipt.setVisibility(View.GONE);
        tv_remainder_time.setVisibility(View.GONE);
        tv_prize_order_operation.setVisibility(View.GONE);
        srl_prize_order_details.setEnableLoadMore(false);
        srl_prize_order_details.setEnableRefresh(false);
        setLoadSir(ll_prize_order_details);
        showLoading();
        loadOrderDetail();
    }

    @OnClick({R.id.tv_prize_order_operation, R.id.tv_confirmation_receipt})
    public void OnClick(View view) {
        // Returns when ClickThrottle reports a rapid repeat click for this view id, so one tap
        // cannot open two screens or two dialogs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_prize_order_operation://查看物流或申请售后
                if (prizeBean == null) {
                    return;
                }
                // Uses the same state test as the "shipped" branch of showMyPrize, so the button
                // labelled "view logistics" opens logistics, with type 2 and the record id from
                // the loaded bean.
                if (prizeBean.getState() == 4 || prizeBean.getState() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ORDER_LOGISTICS_TYPE", 2);
                    bundle.putLong("ORDER_RECORD_ID", prizeBean.getRecord_id());
                    openActivity(LogisticsDetailsActivity.class, bundle);
                } else {//申请售后
                    Bundle bundle = new Bundle();
                    bundle.putInt("AFTER_SALE_TYPE", 2);
                    bundle.putLong("AFTER_SALE_RECORD_ID", prizeBean.getRecord_id());
                    openActivity(ApplySaleActivity.class, bundle);
                }
                break;
            case R.id.tv_confirmation_receipt://确认收货
                if (prizeBean == null) {
                    return;
                }
                // Only the positive button sends the request; the negative callback is empty.
                NormalDialog normalDialog = buildConfirmDialog("是否确认收货?", new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        confirmReceipt();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
                normalDialog.show();
                break;
        }
    }

    @Override
    protected void onRetry() {
        // Shows the loading state again and repeats the same detail request with the unchanged
        // recordId.
        super.onRetry();
        showLoading();
        loadOrderDetail();
    }

    @Override
    public void showDrawMessage(String tag) {
        // Hides the dialog from confirmReceipt, posts a sticky PrizeOrdeBus(2) through RxBus, then
        // reloads the order so the state text and buttons match the server.
        dismissLoadingDialog();
        showToast(tag);
        RxBus.getInstance().postSticky(new PrizeOrdeBus(2));
        loadOrderDetail();
    }

    @Override
    public void showMessage(String message, String tag) {
        // Unlike showDrawMessage, this posts no event and does not reload, so the page keeps its
        // current state.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showMyPrize(MyPrizeBean bean) {
        // A null bean shows the empty page and leaves prizeBean null, which turns both click
        // handlers into no-ops.
        this.prizeBean = bean;
        if (prizeBean != null) {
            showContent();
            if (prizeBean.getState() == 4 || prizeBean.getState() == 3) {//已发货
                tv_order_state.setText("已发货");
                tv_prize_order_operation.setText("查看物流");
                tv_prize_order_operation.setTextColor(AppColors.RED_PINK);
                tv_prize_order_operation.setBackgroundResource(R.drawable.shap_btn02);
                tv_prize_order_operation.setTextColor(AppColors.RED_PINK);
                tv_prize_order_operation.setVisibility(View.VISIBLE);
                tv_confirmation_receipt.setVisibility(View.VISIBLE);
                // Each reload in states 3 or 4 builds a new timer; cancelling the old one stops
                // two timers from writing to the same button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // end_time is multiplied by 1000, so it is taken as seconds: 90 gives a 90000 ms
                // countdown with a tick each second, and the button label is rewritten on each
                // tick.
                countDownTimer = new CountDownTimer(bean.getEnd_time() * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_confirmation_receipt.setText("确认收货 (" + AppTimeInfo.formatTime(millisUntilFinished) + ")");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown runs out the confirm button is hidden, though
                        // tv_prize_order_operation stays visible.
                        tv_confirmation_receipt.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
            } else if(prizeBean.getState()==5){//已完成
                tv_order_state.setText("已完成");
                tv_prize_order_operation.setText("申请售后");
                tv_confirmation_receipt.setVisibility(View.GONE);
                tv_prize_order_operation.setVisibility(View.VISIBLE);
            }else {//待发货
                tv_order_state.setText("待发货");
                tv_prize_order_operation.setText("申请售后");
                tv_confirmation_receipt.setVisibility(View.GONE);
                tv_prize_order_operation.setVisibility(View.VISIBLE);
            }
            // The count is the number of entries in award_list, not the sum of their quantities:
            // two entries of x3 each show 2.
            tv_quantity_goods.setText(Html.fromHtml("<font color= #999999>共计</font><font color=#ed37a4><b>"
                    + bean.getAward_list().size() + "</b></font><font color= #999999>件商品</font>"));
            bindAwardList(nslv_prize_order_details, prizeBean.getAward_list());
            tv_address_name.setText(prizeBean.getName());
            tv_address_phono.setText(prizeBean.getMobile());
            tv_address_details.setText(prizeBean.getAddress());
            tv_order_number.setText("订单号："+prizeBean.getTrade_no());
        } else {
            showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops onTick and onFinish from touching views after the screen
        // is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 绑定奖品列表
     *
     * @param nslv_prize_order_details
     * @param award_list
     */
    private void bindAwardList(NoScrollListview nslv_prize_order_details, List<AwardListBean> award_list) {
        // A new adapter is built on every load over the list from the newest bean, so the rows
        // always match the last result.
        awardAdapter = new LvCommonAdapter<AwardListBean>(context, award_list, R.layout.item_prize_order) {
            @Override
            protected void convert(LvViewHolder holder, AwardListBean item, int position) {
                holder.setText(R.id.tv_prize_desc, item.getName());
                // The quantity is shown with an "x" prefix, so 3 is shown as "x3".
                holder.setText(R.id.tv_prize_nums, "x" + item.getNumber());
            }
        };
        nslv_prize_order_details.setAdapter(awardAdapter);
    }

    /**
     * 返回
     *
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // The loading dialog stays up until the presenter calls showDrawMessage or showMessage,
        // which both dismiss it.
        showLoadingDialog();
        // Uses recordId from the intent, not the id in prizeBean, as the "record_id" form field.
        FormBodys formBodys = new FormBodys.Builder()
                .add("record_id", recordId)
                .build();
        presenter.confirmPrize(formBodys);
    }

    /**
     * 获取订单详情信息
     */
    private void loadOrderDetail() {
        // The detail request takes a plain map with one "record_id" entry, while the confirm
        // request takes a form body.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("record_id", recordId);
        presenter.loadPrizeOrder(parameters);
    }

    /**
     * 创建提示弹框
     *
     * @param string
     * @param mNormalDialogListener
     */
    private NormalDialog buildConfirmDialog(String string, NormalDialogListener mNormalDialogListener) {
        // The caller's listener is passed through unchanged, so the dialog's buttons call
        // onPositiveClick and onNegativeClick on it.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(this).setButtonTextSize(14).setShowTitle(true).
                setTitle("温馨提示").setTitleSize(16).setContent(string).setContentSize(14).setContentColor(R.color.color_222222).
                setListener(mNormalDialogListener)
                .build();
        return dialog;
    }
}
