/*
 * Coupon picker for one service: it reads the service id and any previously chosen coupon from the
 * intent and asks the presenter for coupons with state 1 for that service. Results arrive in
 * showCoupons, which refills the adapter's list and the available count. Tapping a row stores it
 * in selectedCoupon and rebinds every row so only the matching one shows as selected. The confirm
 * button returns selectedCoupon under CLUB_COUPON_BEAN through finishWithResult. Initial load,
 * pull-to-refresh and retry all send the same request via loadCoupons.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubCouponView;
import com.norvoria.motherandbaby.presenter.ClubCouponPresenter;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubUseCouponActivity extends BaseActivity<ClubCouponPresenter> implements ClubCouponView {

    //顶部返回栏
    @BindView(R.id.ntb_club_coupon_use)
    NormalTitleBar ntb_club_coupon_use;
    /**
     * Container handed to setLoadSir, so loading, empty and error states are shown over this
     * block.
     */
    @BindView(R.id.ll_club_coupon_use)
    LinearLayout ll_club_coupon_use;
    //优惠数量
    @BindView(R.id.tv_club_coupon_use_count)
    TextView tv_club_coupon_use_count;
    //优惠列表刷新
    @BindView(R.id.srf_club_coupon_use)
    SmartRefreshLayout srf_club_coupon_use;
    //优惠列表
    @BindView(R.id.rv_club_coupon_use)
    RecyclerView rv_club_coupon_use;


    /**
     * Built in initCouponList over coupons; showCoupons clears and refills that same list before
     * notifying.
     */
    private RvCommonAdapter<ClubCoupon> adapter = null;
    private List<ClubCoupon> coupons = new ArrayList<>();
    //当前服务ID
    private long serviceId = 0;
    //优惠券状态
    private int couponState = 1;
    //选择优惠券
    private ClubCoupon selectedCoupon = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_club_use_coupon;
    }

    @Override
    public void initViews() {
        initTitleBar();
        // Defaults to 0 when the extra is absent, and 0 is then sent as service_id.
        serviceId = getIntent().getLongExtra("INP_CLUB_SERVICE_ID", 0);
        // Null when the caller had no prior choice; a non-null coupon pre-marks its row once the
        // list loads.
        selectedCoupon = getIntent().getParcelableExtra("CLUB_COUPON_BEAN");
        initRefresh();
        initCouponList();
        setLoadSir(ll_club_coupon_use);
        showLoading();
        loadCoupons();
    }

    @Override
    public ClubCouponPresenter createPresenter() {
        return new ClubCouponPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String message, String mType) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showCoupons(List<ClubCoupon> beans, int couponCount) {
        // Ends a pull-to-refresh spinner; on the first load there is none running and the list is
        // simply filled.
        srf_club_coupon_use.finishRefresh();
        coupons.clear();
        coupons.addAll(beans);
        adapter.notifyDataSetChanged();
        // The count label below uses the number the presenter passes, not coupons.size(), so the
        // two can differ.
        if (coupons.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        //更新优惠券数量
        tv_club_coupon_use_count.setText("可用抵用劵数量：" + couponCount);
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        Map<String, Object> map =new HashMap<>();
        // Every request uses the fixed state value 1 and the service id taken at startup.
        map.put("coupon_state", couponState);
        map.put("service_id", serviceId);
        presenter.loadCouponList(map);
    }

    /**
     * 初始化列表
     */
    private void initCouponList() {
        rv_club_coupon_use.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<ClubCoupon>(this, coupons, R.layout.item_club_coupon_use_rv) {

            @Override
            protected void convert(final RvViewHolder holder, final ClubCoupon coupon, int position) {
                // The selected mark depends on ClubCoupon.equals, so the coupon passed in through
                // the intent marks a row only if equals matches it.
                holder.setSelected(R.id.img_use_club_coupon, selectedCoupon != null && selectedCoupon.equals(coupon));
                // Type 1 shows the exchange label with the service name; any other type shows the
                // discount and its threshold, e.g. a consumption_amount of 100 gives "满100可用".
                if (coupon.getCoupon_type() == 1) {//兑换券
                    holder.setSelected(R.id.img_coupon_type, false);
                    holder.setText(R.id.tv_coupon_money, "兑换");
                    holder.setText(R.id.tv_coupon_condition, coupon.getService_name());
                } else {//抵用券
                    holder.setSelected(R.id.img_coupon_type, true);
                    holder.setText(R.id.tv_coupon_money, coupon.getDecrease_condition());
                    holder.setText(R.id.tv_coupon_condition, "满" + coupon.getConsumption_amount() + "可用");
                }
                holder.setText(R.id.tv_club_coupon_name, coupon.getCoupon_name());
                // Validity shown as start~end, each formatted with the DATE_PATTERN of
                // AppTimeInfo.
                holder.setText(R.id.tv_club_coupon_fet_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, coupon.getUse_start_datetime())
                        + "~" + AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, coupon.getUse_end_datetime()));
                final LinearLayout content = (LinearLayout) holder.getView(R.id.ll_club_coupon_use_content);
                // Expanding or collapsing the details changes only this row's views; the state is
                // not stored anywhere.
                holder.setOnClickListener(R.id.ll_club_coupon_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (content.getVisibility() == View.GONE) {
                            content.setVisibility(View.VISIBLE);
                            holder.setSelected(R.id.img_club_coupon_use, true);
                        } else {
                            content.setVisibility(View.GONE);
                            holder.setSelected(R.id.img_club_coupon_use, false);
                        }
                    }
                });

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Rebinding every row moves the selected mark from the old row to the
                        // tapped one.
                        selectedCoupon = coupon;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rv_club_coupon_use.setAdapter(adapter);
    }

    private void initRefresh() {
        // Pull-to-refresh is on and load-more off; a refresh reloads the whole list with the same
        // parameters.
        srf_club_coupon_use.setEnableRefresh(true);
        srf_club_coupon_use.setEnableLoadMore(false);
        srf_club_coupon_use.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srf_club_coupon_use.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCoupons();
            }
        });
    }

    @OnClick(R.id.tv_club_use_coupon)
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_club_use_coupon://使用优惠券
                // Confirming without a choice only shows a toast and keeps the screen open.
                if (selectedCoupon == null) {
                    showToast("请选择抵用券");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CLUB_COUPON_BEAN", selectedCoupon);
                    // The caller reads the chosen coupon back under the same CLUB_COUPON_BEAN key
                    // it used to pass one in.
                    finishWithResult(bundle);
                }
                break;
        }
    }

    /**
     * 设置标题
     */
    private void initTitleBar() {
        ntb_club_coupon_use.setTitleText("抵用券");
        ntb_club_coupon_use.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry shows the loading state and repeats the same request as the initial load.
        showLoading();
        loadCoupons();
    }

}
