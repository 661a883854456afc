/*
 * Shows one club service order and the actions its state allows. initViews uses the intent's order
 * only for its id. loadOrderDetail then asks the presenter for the full record, which returns
 * through showOrderDetail or showErrorView. Pull-to-refresh, the retry page and a sticky
 * OrderDetailBus subscription each repeat that load. Each fetched record replaces the order field,
 * then fills the address, service, timestamps, redemption code, state title and up to three
 * buttons. onClick dispatches on the same state rules. Cancel and delete are confirmed in a dialog
 * and answered through showPayResult and showCancelResult.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubOrderDetailView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.club.OrderDetailBus;
import com.norvoria.motherandbaby.presenter.ClubOrderDetailPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 会所订单详情。订单状态 1 待接单、2 已取消、3 待服务、4 已完成、5 已关闭，底部按钮随状态变化
 */
public class ClubOrderDetailActivity extends BaseActivity<ClubOrderDetailPresenter> implements ClubOrderDetailView {
    @BindView(R.id.ntb_club_order_details)
    NormalTitleBar ntb_club_order_details;
    @BindView(R.id.ll_club_order_detail)
    LinearLayout ll_club_order_detail;
    @BindView(R.id.srf_club_order_details)
    SmartRefreshLayout srf_club_order_details;
    @BindView(R.id.rl_show_order_detail_opera_view)
    RelativeLayout rl_show_order_detail_opera_view;
    @BindView(R.id.tv_club_order_detail_left)
    TextView tv_club_order_detail_left;
    @BindView(R.id.tv_club_order_detail_center)
    TextView tv_club_order_detail_center;
    @BindView(R.id.tv_club_order_detail_right)
    TextView tv_club_order_detail_right;
    @BindView(R.id.tv_club_order_detail_tip)
    TextView tv_club_order_detail_tip;
    @BindView(R.id.img_club_order_detail_state)
    ImageView img_club_order_detail_state;
    @BindView(R.id.tv_club_order_detail_title)
    TextView tv_club_order_detail_title;
    @BindView(R.id.tv_club_address_name)
    TextView tv_club_address_name;
    @BindView(R.id.tv_club_address_phone)
    TextView tv_club_address_phone;
    @BindView(R.id.tv_club_address_detail)
    TextView tv_club_address_detail;
    @BindView(R.id.ll_service_exchange_code)
    LinearLayout ll_service_exchange_code;
    @BindView(R.id.img_service_exchange_code)
    ImageView img_service_exchange_code;
    @BindView(R.id.img_service_exchange_invalid)
    ImageView img_service_exchange_invalid;
    @BindView(R.id.tv_service_exchange_code)
    TextView tv_service_exchange_code;
    @BindView(R.id.ll_club_update_time)
    LinearLayout ll_club_update_time;
    @BindView(R.id.tv_order_appoint_date_time)
    TextView tv_order_appoint_date_time;
    @BindView(R.id.tv_club_order_detail_name)
    TextView tv_club_order_detail_name;
    @BindView(R.id.rcimg_club_order_detail_ablum)
    RoundedConnerImageView rcimg_club_order_detail_ablum;
    @BindView(R.id.tv_order_detail_service_name)
    TextView tv_order_detail_service_name;
    @BindView(R.id.tv_order_detail_appoint_time)
    TextView tv_order_detail_appoint_time;
    @BindView(R.id.tv_order_detail_die_name)
    TextView tv_order_detail_die_name;
    @BindView(R.id.rl_order_coupon)
    RelativeLayout rl_order_coupon;
    @BindView(R.id.tv_order_detail_coupon_data)
    TextView tv_order_detail_coupon_data;
    @BindView(R.id.rl_club_order_time)
    RelativeLayout rl_club_order_time;
    @BindView(R.id.tv_club_order_time)
    TextView tv_club_order_time;
    @BindView(R.id.rl_club_recei_time)
    RelativeLayout rl_club_recei_time;
    @BindView(R.id.tv_club_recei_time)
    TextView tv_club_recei_time;
    @BindView(R.id.rl_club_complete_time)
    RelativeLayout rl_club_complete_time;
    @BindView(R.id.tv_club_complete_time)
    TextView tv_club_complete_time;
    @BindView(R.id.rl_club_cancel_time)
    RelativeLayout rl_club_cancel_time;
    @BindView(R.id.tv_club_cancel_time)
    TextView tv_club_cancel_time;
    @BindView(R.id.rl_club_close_time)
    RelativeLayout rl_club_close_time;
    @BindView(R.id.tv_club_close_time)
    TextView tv_club_close_time;
    @BindView(R.id.rl_club_order_no)
    RelativeLayout rl_club_order_no;
    @BindView(R.id.tv_club_order_no)
    TextView tv_club_order_no;

    /**
     * Starts as the intent's copy and is replaced by every non-null fetched record, so clicks act
     * on the latest state.
     */
    private ClubServiceOrder order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_order_detail;
    }

    @Override
    public ClubOrderDetailPresenter createPresenter() {
        return new ClubOrderDetailPresenter(this);
    }

    @Override
    public void initViews() {
        // Must be present, because loadOrderDetail reads its id without a null check.
        order = getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        ntb_club_order_details.setTitleText("订单详情");
        ntb_club_order_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        setRefreshLayout(srf_club_order_details);
        // Pull-to-refresh only; there is no paging on this screen.
        srf_club_order_details.setEnableLoadMore(false);
        srf_club_order_details.setOnRefreshListener(refreshLayout -> loadOrderDetail());
        // Registers the container as the target for the loading, empty, error and content states
        // switched below.
        setLoadSir(ll_club_order_detail);
        showLoading();
        loadOrderDetail();
        // 评价、接单处理、申请售后之后刷新详情
        addDisposable(RxBus.getInstance().toStickyObservable(OrderDetailBus.class)
                .subscribe(bus -> loadOrderDetail()));
    }

    private void loadOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        // Only the order id is sent. The reply arrives in showOrderDetail on success or
        // showErrorView on failure.
        map.put("order_id", order.getOrder_id());
        presenter.loadOrderDetail(map);
    }

    @Override
    protected void onRetry() {
        // Runs on retry from the error page; shows the loading state again before repeating the
        // fetch.
        super.onRetry();
        showLoading();
        loadOrderDetail();
    }

    @Override
    public void showOrderDetail(ClubServiceOrder entity) {
        // Stopped first so the pull spinner ends whether or not the record is null.
        srf_club_order_details.finishRefresh();
        // A null record shows the empty page and keeps the previous order object.
        if (entity == null) {
            showEmpty();
            return;
        }
        showContent();
        // Stored before the views are filled, so the helper methods below read this record.
        order = entity;
        tv_club_address_name.setText(order.getReal_name());
        tv_club_address_phone.setText(order.getMobile());
        tv_club_address_detail.setText(order.getAddress());
        tv_club_order_detail_name.setText(order.getStore_name());
        ImageLoader.loadWithLoadingPlaceholder(rcimg_club_order_detail_ablum, order.getMain_images_src());
        tv_order_detail_service_name.setText("预约服务:" + order.getService_name());
        tv_order_detail_appoint_time.setText("预约时间:" + AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, order.getReservation_datetime()));
        // The staff line and coupon row are hidden when their names are empty, so old values never
        // linger after a refresh.
        if (!TextUtils.isEmpty(order.getStaff_name())) {
            tv_order_detail_die_name.setVisibility(View.VISIBLE);
            tv_order_detail_die_name.setText("预约营养师:" + order.getStaff_name());
        } else {
            tv_order_detail_die_name.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getCoupon_name())) {
            rl_order_coupon.setVisibility(View.VISIBLE);
            tv_order_detail_coupon_data.setText(order.getCoupon_name());
        } else {
            rl_order_coupon.setVisibility(View.GONE);
        }
        // Each lifecycle time gets its row only once it is set; showTime hides the row for 0.
        showTime(rl_club_order_time, tv_club_order_time, order.getSubmission_datetime());
        showTime(rl_club_recei_time, tv_club_recei_time, order.getAcceptance_order_datetime());
        showTime(rl_club_complete_time, tv_club_complete_time, order.getCompletion_datetime());
        showTime(rl_club_cancel_time, tv_club_cancel_time, order.getCancelation_datetime());
        showTime(rl_club_close_time, tv_club_close_time, order.getClose_datetime());
        rl_club_order_no.setVisibility(TextUtils.isEmpty(order.getOrder_no()) ? View.GONE : View.VISIBLE);
        tv_club_order_no.setText(order.getOrder_no());
        // 商家修改了预约时间，等待用户处理
        if (order.getOrder_state() == 3 && order.getModify_reservation_state() == 1) {
            ll_club_update_time.setVisibility(View.VISIBLE);
            tv_order_appoint_date_time.setText(AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, order.getModify_reservation_datetime()));
        } else {
            ll_club_update_time.setVisibility(View.GONE);
        }
        showExchangeCode();
        showState();
    }

    /**
     * Timestamps are in seconds. Any value of 0 or below counts as unset and hides the row.
     */
    private void showTime(RelativeLayout row, TextView text, long seconds) {
        if (seconds > 0) {
            row.setVisibility(View.VISIBLE);
            text.setText(AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, seconds));
        } else {
            row.setVisibility(View.GONE);
        }
    }

    /**
     * 核销码：待服务时可用，完成后显示已使用
     */
    private void showExchangeCode() {
        // Shown for states 3 and 4 only when an order number exists. The number is both the
        // copyable text and the QR content.
        if ((order.getOrder_state() == 3 || order.getOrder_state() == 4) && !TextUtils.isEmpty(order.getOrder_no())) {
            ll_service_exchange_code.setVisibility(View.VISIBLE);
            tv_service_exchange_code.setText(order.getOrder_no());
            img_service_exchange_code.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(order.getOrder_no(),
                    BGAQRCodeUtil.dp2px(this, 150), Color.BLACK, null));
            // For state 4 the extra image is made visible alongside the code; for state 3 it is
            // hidden again.
            img_service_exchange_invalid.setVisibility(order.getOrder_state() == 4 ? View.VISIBLE : View.GONE);
        } else {
            ll_service_exchange_code.setVisibility(View.GONE);
        }
    }

    /**
     * 状态标题与底部按钮：左 删除，中 评价/申请售后，右 取消/处理/售后详情
     */
    private void showState() {
        // All three buttons are hidden first, so a refresh never keeps a button from the previous
        // state.
        tv_club_order_detail_left.setVisibility(View.GONE);
        tv_club_order_detail_center.setVisibility(View.GONE);
        tv_club_order_detail_right.setVisibility(View.GONE);
        switch (order.getOrder_state()) {
            case 1:
                tv_club_order_detail_title.setText("待接单");
                tv_club_order_detail_tip.setText("已提交预约，等待商家接单");
                img_club_order_detail_state.setImageResource(R.drawable.club_order_waiting);
                showButton(tv_club_order_detail_right, "取消订单");
                break;
            case 2:
                tv_club_order_detail_title.setText("已取消");
                tv_club_order_detail_tip.setText("订单已取消");
                img_club_order_detail_state.setImageResource(R.drawable.club_order_closed);
                // After-sale state 1 suppresses deleting, both here and in state 5.
                if (order.getAfter_sale_state() != 1) {
                    showButton(tv_club_order_detail_left, "删除订单");
                }
                break;
            case 3:
                tv_club_order_detail_title.setText("待服务");
                tv_club_order_detail_tip.setText("请在预约时间到店，出示核销码");
                img_club_order_detail_state.setImageResource(R.drawable.club_order_waiting);
                // Cancelling is not offered in this state. The right button appears only when a
                // new time awaits the user.
                if (order.getModify_reservation_state() == 1) {
                    showButton(tv_club_order_detail_right, "处理");
                }
                break;
            case 4:
                tv_club_order_detail_title.setText("订单完成");
                tv_club_order_detail_tip.setText("服务已完成");
                img_club_order_detail_state.setImageResource(R.drawable.club_order_done);
                showButton(tv_club_order_detail_left, "删除订单");
                // Only non-anonymous orders get the center button. An evaluation id above 0 turns
                // it into a link to that evaluation.
                if (order.getAnonymous_flag() == 0) {
                    showButton(tv_club_order_detail_center, order.getEvaluation_id() > 0 ? "查看评价" : "评价");
                }
                break;
            case 5:
                tv_club_order_detail_title.setText("已关闭");
                tv_club_order_detail_tip.setText("订单已关闭");
                img_club_order_detail_state.setImageResource(R.drawable.club_order_closed);
                // After-sale can be requested when its state is 0 or 4 and the order closed no
                // more than 86,400 seconds ago. Closed 3,600 s ago shows the button; closed 90,000
                // s ago does not.
                if (order.getAfter_sale_state() == 0 || order.getAfter_sale_state() == 4) {
                    if (System.currentTimeMillis() / 1000 - order.getClose_datetime() <= 24 * 60 * 60) {
                        showButton(tv_club_order_detail_center, "申请售后");
                    }
                }
                if (order.getAfter_sale_state() != 1) {
                    showButton(tv_club_order_detail_left, "删除订单");
                }
                break;
            // Unknown states get a placeholder title and no state buttons, though the after-sale
            // check below can still add one.
            default:
                tv_club_order_detail_title.setText("未设置");
                tv_club_order_detail_tip.setText("");
                break;
        }
        // Runs after the switch and overrides the right button. For a state 1 order in after-sale
        // state 2, "取消订单" becomes "售后详情". onClick checks after-sale first for the same reason.
        if (order.getAfter_sale_state() >= 1 && order.getAfter_sale_state() <= 4) {
            showButton(tv_club_order_detail_right, "售后详情");
        }
        // The bar is hidden when no button is visible, for example in state 3 with no pending time
        // change and no after-sale.
        boolean anyButton = tv_club_order_detail_left.getVisibility() == View.VISIBLE
                || tv_club_order_detail_center.getVisibility() == View.VISIBLE
                || tv_club_order_detail_right.getVisibility() == View.VISIBLE;
        rl_show_order_detail_opera_view.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes a button visible and sets its label; a later call on the same button overwrites the
     * label.
     */
    private void showButton(TextView button, String text) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
    }

    public void onClick(View view) {
        // Taps are ignored while throttled or when there is no order.
        if (ClickThrottle.isRapidCall(view.getId()) || order == null) {
            return;
        }
        // One bundle is reused by whichever branch opens a screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_club_order_detail_left:
                // The left button only ever shows delete, so no state check is needed.
                showConfirmDialog("是否确定删除该订单?", false);
                break;
            case R.id.tv_club_order_detail_center:
                // Mirrors showState. State 4 opens the evaluation or the form to write one; state
                // 5 opens the after-sale application.
                if (order.getOrder_state() == 4) {
                    if (order.getEvaluation_id() > 0) {
                        bundle.putLong("CLUB_SERVICE_COMMENT_ID", order.getEvaluation_id());
                        openActivity(ClubCommentDetailActivity.class, bundle);
                    } else {
                        bundle.putLong("INP_CLUB_SERVICE_ORDER_ID", order.getOrder_id());
                        openActivity(ClubCommentServiceActivity.class, bundle);
                    }
                } else if (order.getOrder_state() == 5) {
                    bundle.putParcelable("CLUB_SERVICE_ORDER", order);
                    openActivity(ClubApplySaleActivity.class, bundle);
                }
                break;
            case R.id.tv_club_order_detail_right:
                // Checked before the order state so the tap matches the "售后详情" label that
                // showState puts on this button whenever the after-sale state is 1 to 4.
                if (order.getAfter_sale_state() >= 1 && order.getAfter_sale_state() <= 4) {
                    bundle.putParcelable("CLUB_SERVICE_ORDER", order);
                    openActivity(ClubSaleDetailActivity.class, bundle);
                } else if (order.getOrder_state() == 1) {
                    showConfirmDialog("是否申请取消订单?", true);
                } else if (order.getOrder_state() == 3) {
                    bundle.putParcelable("CLUB_SERVICE_ORDER", order);
                    openActivity(ClubOrderTakeActivity.class, bundle);
                }
                break;
            case R.id.ll_club_code_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies from the order rather than the on-screen text, so it matches the QR
                // content.
                clipboard.setPrimaryClip(ClipData.newPlainText("code", order.getOrder_no()));
                showToast("已复制");
                break;
        }
    }

    /**
     * When cancel is true, the order id goes to cancelOrder as a form body; when false, it goes to
     * deleteOrder as a map.
     */
    private void showConfirmDialog(String content, final boolean cancel) {
        new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setContent(content)
                .setContentSize(16)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The dialog is dismissed in showPayResult, showCancelResult or
                        // showMessage.
                        showLoadingDialog();
                        if (cancel) {
                            FormBodys.Builder builder = new FormBodys.Builder();
                            builder.add("order_id", order.getOrder_id());
                            presenter.cancelOrder(builder.build());
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("order_id", order.getOrder_id());
                            presenter.deleteOrder(map);
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).build().show();
    }

    /**
     * 取消订单成功
     */
    @Override
    public void showPayResult(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // Bus type 2 follows cancelling, as it does after booking; deleting posts type 1 instead.
        RxBus.getInstance().post(new ClubServiceOrderBus(2));
        // Reloading shows the order in its cancelled state instead of finishing.
        loadOrderDetail();
    }

    /**
     * 删除订单成功
     */
    @Override
    public void showCancelResult(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().post(new ClubServiceOrderBus(1));
        // The order no longer exists, so the screen closes rather than reloading.
        finish();
    }

    @Override
    public void showErrorView(String msg) {
        // Ends any pull refresh and replaces the content with the error page carrying the message.
        srf_club_order_details.finishRefresh();
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        // Shared failure path for the actions; the code argument is ignored.
        dismissLoadingDialog();
        showToast(msg);
    }
}
