/*
 * Shows one status tab of club coupons as a paged list with pull-to-refresh and load-more. Every
 * request goes through loadCoupons, which sends the shared fields couponState, keyword and page to
 * the presenter. Results come back through showCoupons, which reads page to decide whether to
 * replace or append. Each trigger sets page before reloading: first display, retry, a keyword
 * change, a coupon bus event and refresh reset it to 1, and load-more increments it. The adapter
 * must exist before any result arrives, because showCoupons notifies it.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubCouponView;
import com.norvoria.motherandbaby.presenter.ClubCouponPresenter;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubCouponBus;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;
import com.norvoria.motherandbaby.module.club.activity.CouponDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubCouponListFragment extends BaseFragment<ClubCouponPresenter> implements ClubCouponView {
    @BindView(R.id.tv_club_coupon_manage_count)
    TextView tv_club_coupon_manage_count;
    @BindView(R.id.srf_club_coupon_manage)
    SmartRefreshLayout srf_club_coupon_manage;
    @BindView(R.id.rv_club_coupon_manage)
    RecyclerView rv_club_coupon_manage;
    //适配器
    private RvCommonAdapter<ClubCoupon> couponAdapter = null;
    //数据
    private List<ClubCoupon> coupons = new ArrayList<>();
    private long sequenceId = 0;
    //优惠券状态( 1 未使用  2 已使用 3 已过期)
    private int couponState = 1;
    // 分页加载
    private int page = 1;
    // 关键字
    private String keyword;
    private static ClubCouponListFragment currentInstance;

    /**
     * Puts the status in the arguments under CLUB_COUPON_STATE so initViews can read it back; that
     * value becomes the coupon_state request parameter.
     */
    public static ClubCouponListFragment newInstance(int couponState) {
        currentInstance = new ClubCouponListFragment();
        Bundle args = new Bundle();
        args.putInt("CLUB_COUPON_STATE", couponState);
        currentInstance.setArguments(args);
        return currentInstance;
    }

    /**
     * describe  异常重试
     **/
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadCoupons();
    }

    @Override
    public ClubCouponPresenter createPresenter() {
        return new ClubCouponPresenter(this);
    }

    /**
     * describe 首次选中
     **/
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadCoupons();
    }

    /**
     * describe 设置好关键字后进行加载
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Starts again from the first page, so showCoupons clears the old list instead of
        // appending the filtered results to it.
        page = 1;
        showLoading();
        loadCoupons();
    }

    /**
     * describe 请求优惠卷列表
     **/
    private void loadCoupons() {
        // Builds the request only from fields, so callers must set page and keyword first; a null
        // or empty keyword is left out rather than sent blank.
        Map<String, Object> map = new HashMap<>();
        //优惠券状态( 1 未使用  2 已使用 3 已过期)
        map.put("coupon_state", couponState);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        //页码
        map.put("page", page);
        // This page size of 10 must match the threshold in showCoupons, which treats any page with
        // fewer than 10 items as the last one.
        map.put("per_page", 10);
        presenter.loadCouponList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_coupon_manage;
    }

    /**
     * describe  初始化
     **/
    @Override
    protected void initViews() {
        //获取优惠券状态
        couponState = getArguments().getInt("CLUB_COUPON_STATE", 0);
        //下拉刷新
        initRefresh();
        //初始化适配器
        initAdapter();
        // couponState was read above with a default of 0 when the fragment was not built through
        // newInstance. The refresh listener and adapter are set up before the status view is
        // attached and before the bus subscription, because a reload it triggers ends in
        // showCoupons calling couponAdapter.
        setLoadSir(srf_club_coupon_manage);
        //收到优惠券事件时重新加载
        addDisposable(RxBus.getInstance().toStickyObservable(ClubCouponBus.class).subscribe(probeData -> onCouponBus(probeData)));
    }


    /**
     * describe 收到优惠券事件后重新加载卡卷数据
     **/
    private void onCouponBus(ClubCouponBus probeData) throws Exception {
        // The event payload is not read; the list reloads from page 1 without showLoading, so the
        // current content stays visible until showCoupons replaces it.
        page = 1;
        loadCoupons();
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    /**
     * describe  信息提示
     **/
    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * describe 展示优惠券
     */
    @Override
    public void showCoupons(List<ClubCoupon> list, int totalcount) {
        // page still holds the value the request was sent with. A value of 1 means a refresh or
        // new query, so the list is cleared and the refresh header closed; any higher page closes
        // the load-more footer instead.
        if (page == 1) {
            coupons.clear();
            srf_club_coupon_manage.finishRefresh();
        } else {
            srf_club_coupon_manage.finishLoadMore();
        }
        // A null list is treated as empty; on page 1 this leaves the list empty, so the empty view
        // is shown.
        if (list != null) coupons.addAll(list);
        couponAdapter.notifyDataSetChanged();
        if (coupons.size()==0) {
            showEmpty();
        } else {
            showContent();
        }
        //本页满10条时才允许继续加载
        boolean couponFull = list!=null && list.size() >= 10;
        // Example: page 2 returning 7 coupons gives couponFull false and disables the footer,
        // while a full page of 10 keeps it enabled so page 3 can be requested. A null list also
        // disables it.
        srf_club_coupon_manage.setEnableLoadMore(couponFull);
        //设置数量
        tv_club_coupon_manage_count.setText("数量：" + totalcount);
    }

    /**
     * describe 初始化优惠券列表适配器
     **/
    private void initAdapter() {
        rv_club_coupon_manage.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the same coupons list by reference, so showCoupons only changes that
        // list and calls notifyDataSetChanged.
        couponAdapter = new RvCommonAdapter<ClubCoupon>(activity, coupons, R.layout.item_club_coupon_manage_rv) {
            @Override
            protected void convert(RvViewHolder holder, ClubCoupon coupon, int position) {
                //优惠卷类型（1消费券 2代金券）
                if (coupon.getCoupon_type() == 1) {//消费券
                    // Type 1 consumption coupons show the exchange label and the service name in
                    // place of an amount.
                    holder.setSelected(R.id.img_coupon_type, false);
                    holder.setText(R.id.tv_coupon_money, "兑换");
                    holder.setText(R.id.tv_coupon_condition, coupon.getService_name());
                } else {// 代金券
                    // Every other type is drawn as a voucher: a discount of 20 with a minimum
                    // spend of 100 shows "¥20" and "满100可用".
                    holder.setSelected(R.id.img_coupon_type, true);
                    holder.setText(R.id.tv_coupon_money, "¥" + coupon.getDecrease_condition());
                    holder.setText(R.id.tv_coupon_condition, "满" + coupon.getConsumption_amount() + "可用");
                }
                holder.setText(R.id.tv_club_coupon_name, coupon.getCoupon_name());
                // Both ends of the validity window use the same DATE_FORMAT and are joined with
                // "~".
                holder.setText(R.id.tv_club_coupon_fet_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, coupon.getUse_start_datetime()) + "~" + AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, coupon.getUse_end_datetime()));
                //未使用 1   已使用 2   已过期 3
                if (coupon.getCoupon_state() == 1) {
                    // Unused coupons keep the use button and normal colours; used and expired ones
                    // hide it, show a stamp image and grey all three texts. A state outside 1 to 3
                    // changes none of these views in this call.
                    holder.setVisible(R.id.tv_use_club_coupon, true);
                    holder.setVisible(R.id.img_club_coupon_state, false);
                    holder.setTextColorRes(R.id.tv_club_coupon_name, R.color.color_222222);
                    holder.setTextColorRes(R.id.tv_coupon_money, R.color.main_color);
                    holder.setTextColorRes(R.id.tv_coupon_condition, R.color.color_222222);
                } else if (coupon.getCoupon_state() == 2) {
                    holder.setVisible(R.id.tv_use_club_coupon, false);
                    holder.setVisible(R.id.img_club_coupon_state, true);
                    holder.setImageResource(R.id.img_club_coupon_state, R.drawable.club_use);
                    holder.setTextColorRes(R.id.tv_club_coupon_name, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_coupon_money, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_coupon_condition, R.color.color_999999);
                } else if (coupon.getCoupon_state() == 3) {
                    holder.setVisible(R.id.tv_use_club_coupon, false);
                    holder.setVisible(R.id.img_club_coupon_state, true);
                    holder.setImageResource(R.id.img_club_coupon_state, R.drawable.club_overdue);
                    holder.setTextColorRes(R.id.tv_club_coupon_name, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_coupon_money, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_coupon_condition, R.color.color_999999);
                }

                // The panel is looked up once per bind and captured by the listener, so the toggle
                // reads the panel's visibility at the moment of the click.
                LinearLayout ll_club_coupon_use_content = (LinearLayout) holder.getView(R.id.ll_club_coupon_use_content);
                //使用须知/隐藏
                holder.setOnClickListener(R.id.ll_club_coupon_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips the panel between VISIBLE and GONE and keeps the arrow's
                        // selected state in step with it.
                        if (ll_club_coupon_use_content.getVisibility() == View.GONE) {
                            ll_club_coupon_use_content.setVisibility(View.VISIBLE);
                            holder.setSelected(R.id.img_club_coupon_use, true);
                        } else {
                            ll_club_coupon_use_content.setVisibility(View.GONE);
                            holder.setSelected(R.id.img_club_coupon_use, false);
                        }
                    }
                });
                //使用
                holder.setOnClickListener(R.id.tv_use_club_coupon, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Only type 2 vouchers open CouponDetailsActivity, with the whole coupon
                        // passed as a Parcelable; any other type opens ClubMealDetailActivity with
                        // just the service id.
                        Bundle bundle = new Bundle();
                        //优惠卷类型（1消费券 2代金券）
                        if (coupon.getCoupon_type() == 2) {//代金券
                            bundle.putParcelable("CLUB_COUPON_BEAN", coupon);
                            openActivity(CouponDetailsActivity.class,bundle);
                        } else {//消费券
                            bundle.putLong("INP_CLUB_SERVICE_ID", coupon.getService_id());
                            openActivity(ClubMealDetailActivity.class,bundle);
                        }

                    }
                });


            }
        };
        rv_club_coupon_manage.setAdapter(couponAdapter);
    }

    /**
     * describe  初始化刷新控件
     */
    private void initRefresh() {
        // Load-more starts disabled and is turned on only by showCoupons after a full page, so an
        // empty or short first page never shows the footer.
        srf_club_coupon_manage.setEnableRefresh(true);
        srf_club_coupon_manage.setEnableLoadMore(false);
        //设置刷新样式
        RefreshHeaderView headerView = new RefreshHeaderView(activity);
        srf_club_coupon_manage.setRefreshHeader(headerView.getHeaderStyleUserF7());
        //设置刷新/加载回调
        srf_club_coupon_manage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                //刷新
                page = 1;
                // The reply then arrives with page 1, so showCoupons clears the list and closes
                // the header.
                loadCoupons();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                //加载下一页
                page++;
                // page is incremented before the request because showCoupons reads it to choose
                // appending over replacing.
                loadCoupons();
            }

        });

    }
}
