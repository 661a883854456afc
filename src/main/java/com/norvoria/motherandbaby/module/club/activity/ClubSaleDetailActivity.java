/*
 * Shows one after-sale request in full and lets the user cancel it, open the negotiation page, or
 * call the store or the staff member. The order passed in the intent supplies the after_sale_id
 * for the first detail request. Each non-null reply in showClubOrder replaces the held order and
 * redraws the page through bindOrderDetail, whose status switch decides which parts are shown.
 * Pull-to-refresh and each SaleDetailBus event repeat the detail request. showOrderError shows a
 * toast, posts OrderSaleTakeBus so the list page reloads from page 1, and closes this page.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.ClubServiceOrderView;
import com.norvoria.motherandbaby.presenter.ClubSaleDetailPresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.OrderSaleTakeBus;
import com.norvoria.motherandbaby.entity.club.SaleDetailBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后详情
 */
public class ClubSaleDetailActivity extends BaseActivity<ClubSaleDetailPresenter> implements ClubServiceOrderView {

    @BindView(R.id.ntb_club_sale_detail)
    NormalTitleBar ntb_club_sale_detail;
    @BindView(R.id.srf_club_sale_detail)
    SmartRefreshLayout srf_club_sale_detail;

    @BindView(R.id.tv_sale_detail_take_user)
    TextView tv_sale_detail_take_user;
    @BindView(R.id.tv_sale_detail_take_time)
    TextView tv_sale_detail_take_time;
    @BindView(R.id.tv_sale_detail_take_tip)
    TextView tv_sale_detail_take_tip;
    @BindView(R.id.ll_club_sale_detail_take)
    LinearLayout ll_club_sale_detail_take;

    @BindView(R.id.rcimg_sale_detail_ablum)
    RoundedConnerImageView rcimg_sale_detail_ablum;
    @BindView(R.id.tv_club_service_name)
    TextView tv_club_service_name;
    @BindView(R.id.tv_sale_detail_appoint_time)
    TextView tv_sale_detail_appoint_time;
    @BindView(R.id.tv_sale_detail_die_name)
    TextView tv_sale_detail_die_name;

    @BindView(R.id.tv_sale_detail_reason_data)
    TextView tv_sale_detail_reason_data;
    @BindView(R.id.tv_sale_detail_apply_data)
    TextView tv_sale_detail_apply_data;
    @BindView(R.id.tv_sale_detail_no_data)
    TextView tv_sale_detail_no_data;
    @BindView(R.id.tv_after_sale_cancela)
    TextView tv_after_sale_cancela;


    /**
     * Starts as the order passed in the intent. It is replaced by the server's copy in
     * showClubOrder when one comes back, so later requests use that copy's after_sale_id.
     */
    private ClubServiceOrder order;

    // 撤销申请
    private void cancelAfterSale(){
        // The blocking dialog opened here is closed in showMessage or showOrderError, the two
        // methods in this class that dismiss it.
        showLoadingDialog();
        FormBodys.Builder bodys = new FormBodys.Builder();
        // Reads the id from the order held at that moment, which is the server's copy once any
        // detail reply has arrived.
        bodys.add("after_sale_id",order.getAfter_sale_id());
        presenter.cancelAfterSale(bodys.build());
    }

    private void loadOrderDetail(){
        Map<String,Object> map = new HashMap<>();
        map.put("after_sale_id",order.getAfter_sale_id());
        presenter.loadClubSaleDetail(map);
    }

    private void initRefresh() {
        // Only pull-to-refresh is used; each pull repeats the detail request, and showClubOrder
        // closes the header.
        srf_club_sale_detail.setEnableLoadMore(false);
        srf_club_sale_detail.setEnableRefresh(true);
        srf_club_sale_detail.setRefreshHeader(
                new RefreshHeaderView(this).getHeaderStyleUserF7());
        srf_club_sale_detail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrderDetail();
            }
        });
    }

    @Override
    public void initViews() {
        // Must come first: both request builders read after_sale_id from this object, so an intent
        // without the extra makes loadOrderDetail fail on a null order.
        order = getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        ntb_club_sale_detail.setTitleText("售后详情");
        ntb_club_sale_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {finish();}
        });
        initRefresh();
        setLoadSir(srf_club_sale_detail);
        showLoading();
        loadOrderDetail();
        // Each SaleDetailBus event delivered here repeats the detail request and so redraws the
        // page from the server's copy.
        addDisposable(RxBus.getInstance().toStickyObservable(SaleDetailBus.class)
                .subscribe(new io.reactivex.functions.Consumer<SaleDetailBus>() {
                    @Override
                    public void accept(SaleDetailBus saleDetailBus) throws Exception {
                        loadOrderDetail();
                    }
                }));
    }

    private void bindOrderDetail(){
        // Only state 1, awaiting the merchant, shows the cancel button and the countdown row; 2, 3
        // and any other value hide both and show the acceptance time instead.
        switch (order.getAfter_sale_state()){
            case 1:
                tv_sale_detail_take_user.setText("请等待商家处理");
                // remaining time of the 24-hour handling window
                String timeSpace = MapUtils.formatDuration((order.getCreated_datetime() + 24 * 60 * 60L)*1000L - System.currentTimeMillis());
                // created_datetime is in seconds: adding 86400 and multiplying by 1000 gives the
                // deadline in milliseconds. Example: created at 10:00 and now 14:30 gives 70200000
                // ms for MapUtils.formatDuration to format. If it returns an empty string, a fixed
                // one-minute label is shown instead.
                tv_sale_detail_take_time.setText(Html.fromHtml("<font color =#222222>还剩</font><font color =#ff5e6e>" + (TextUtils.isEmpty(timeSpace)?"1分钟":timeSpace) + "</font>"));
                tv_after_sale_cancela.setVisibility(View.VISIBLE);
                ll_club_sale_detail_take.setVisibility(View.VISIBLE);
                tv_sale_detail_take_tip.setVisibility(View.VISIBLE);
                tv_sale_detail_take_tip.setText("商家同意或超时未处理，系统将退还优惠券给您");
                break;
            case 2:
                tv_after_sale_cancela.setVisibility(View.GONE);
                ll_club_sale_detail_take.setVisibility(View.GONE);
                tv_sale_detail_take_user.setText("售后成功");
                tv_sale_detail_take_tip.setVisibility(View.GONE);
                tv_sale_detail_take_time.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_ACCEPT_TIME,order.getAcceptance_datetime()));
                break;
            case 3:
                tv_after_sale_cancela.setVisibility(View.GONE);
                ll_club_sale_detail_take.setVisibility(View.GONE);
                tv_sale_detail_take_user.setText("售后失败");
                tv_sale_detail_take_tip.setVisibility(View.VISIBLE);
                tv_sale_detail_take_tip.setText("商家驳回您的退款申请后24小时内您逾期未处理，退款失败，具体详情请查看协商过程");
                tv_sale_detail_take_time.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_ACCEPT_TIME,order.getAcceptance_datetime()));
                break;
            default:
                tv_after_sale_cancela.setVisibility(View.GONE);
                ll_club_sale_detail_take.setVisibility(View.GONE);
                tv_sale_detail_take_user.setText("售后关闭");
                tv_sale_detail_take_tip.setVisibility(View.VISIBLE);
                tv_sale_detail_take_tip.setText("您已撤销本次售后申请，如问题仍未解决，订单关闭后24小时内您仍可继续重新发起申请");
                tv_sale_detail_take_time.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_ACCEPT_TIME,order.getAcceptance_datetime()));
                break;
        }
        ImageLoader.loadWithLoadingPlaceholder(rcimg_sale_detail_ablum,order.getMain_images_src());
        tv_club_service_name.setText("预约服务:"+order.getService_name());
        tv_sale_detail_appoint_time.setText("售后申请:"+ AppTimeInfo.formatTime(AppTimeInfo.PATTERN_ORDER_TIME,order.getReservation_datetime()));
        // The staff line is hidden when the name is null or empty, since TextUtils.isEmpty treats
        // both alike.
        if (!TextUtils.isEmpty(order.getStaff_name())){
            tv_sale_detail_die_name.setVisibility(View.VISIBLE);
            tv_sale_detail_die_name.setText("服务营养师:"+order.getStaff_name());
        } else {
            tv_sale_detail_die_name.setVisibility(View.GONE);
        }
        tv_sale_detail_reason_data.setText(order.getAfter_sale_reason());
        tv_sale_detail_apply_data.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_CREATE_TIME,order.getCreated_datetime()));
        tv_sale_detail_no_data.setText(order.getOrder_no());
    }

    @Override
    protected void onRetry() {
        // Repeats the detail request under the full-page loading state.
        super.onRetry();
        showLoading();
        loadOrderDetail();
    }

    @OnClick({R.id.rl_sale_detail_talk_process,R.id.ll_contact_service,R.id.ll_contact_die,R.id.tv_after_sale_cancela})
    public void onClick(View view){
        // A per-id throttle on top of the binding's debouncing listener: a quick second tap on the
        // same view returns here without acting.
        if (ClickThrottle.isRapidCall(view.getId())) {return;}
        Bundle bundle;
        switch (view.getId()){
            case R.id.tv_after_sale_cancela://撤销申请
                cancelAfterSale();
                break;
            case R.id.rl_sale_detail_talk_process:
                bundle = new Bundle();
                bundle.putParcelable("CLUB_SERVICE_ORDER",order);
                openActivity(ClubConsultProcessActivity.class,bundle);
                break;
            case R.id.ll_contact_service:
                // Both phone numbers come from the order held last, so they follow the latest
                // non-null detail reply.
                MapUtils.callPhone(this,order.getContact_phone());
                break;
            case R.id.ll_contact_die:
                MapUtils.callPhone(this,order.getStaff_mobile());
                break;
        }
    }

    @Override public int getLayoutId() { return R.layout.activity_club_sale_detail;}

    @Override
    public void showErrorView(String errMsg) {showErrorPage(errMsg);}

    @Override
    public void showMessage(String successMsg, String noLoadMsg) {dismissLoadingDialog();showToast(successMsg);}

    @Override
    public void showOrderError(String noLoadMsg) {
        dismissLoadingDialog();showToast(noLoadMsg);
        // Posted as sticky, matching the list page's sticky subscription, which reloads that list
        // from page 1; finish() then returns the user to it.
        RxBus.getInstance().postSticky(new OrderSaleTakeBus());
        finish();
    }

    @Override
    public void showClubOrder(ClubServiceOrder order) {
        // Closes the pull header on every reply, empty or not.
        srf_club_sale_detail.finishRefresh();
        // A null response shows the empty view, binds nothing and keeps the order held so far.
        if (order != null){
            this.order = order;
            showContent();
            bindOrderDetail();
        } else {
            showEmpty();
        }
    }
    @Override
    public ClubSaleDetailPresenter createPresenter() {return new ClubSaleDetailPresenter(this);}
}
