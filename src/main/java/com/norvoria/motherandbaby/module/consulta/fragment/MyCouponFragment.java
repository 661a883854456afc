/*
 * Shows a paged list of coupons for one coupon state, which is passed in at creation. newInstance
 * stores the state in the arguments, initViews reads it back and sets up the refresh layout and
 * list, and lazyLoad makes the first request. pageNo is shared by the refresh listener,
 * loadCoupons and showCoupons: it decides which page is requested and whether the results replace
 * or extend the list. Only rows in state 1 open the expert's detail screen when tapped.
 */
package com.norvoria.motherandbaby.module.consulta.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.contract.CouponView;
import com.norvoria.motherandbaby.presenter.MyCouponPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements CouponView {

    @BindView(R.id.srl_my_coupon)
    SmartRefreshLayout srl_my_coupon;
    @BindView(R.id.rv_my_coupon)
    RecyclerView rv_my_coupon;
    /**
     * Backing list for couponAdapter; it is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<CouponBean> coupons = new ArrayList<>();

    private RvCommonAdapter<CouponBean> couponAdapter = null;
    /**
     * Stays 1 until initViews reads COUPON_STATE; it is sent with every request and passed to the
     * row binder.
     */
    private int couponState = 1;

    private int pageNo = 1;

    private static MyCouponFragment instance;

    private void loadCoupons() {
        Map<String, Object> query = new HashMap<>();
        // Every request asks for all coupons of the current state, 10 per page.
        query.put("filter", "all");
        query.put("coupon_state", couponState);
        query.put("page", pageNo);
        query.put("per_page", 10);
        presenter.loadCoupons(query);
    }

    private void initCouponList() {
        rv_my_coupon.setLayoutManager(new LinearLayoutManager(activity));
        couponAdapter = new RvCommonAdapter<CouponBean>(activity, coupons, R.layout.item_coupon_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, CouponBean bean, int position) {
                ConsultViewHelper.bindCouponItem(holder, bean, position, couponState);
                holder.setOnClickListener(R.id.ll_coupon_layout, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Taps on rows in any other state are ignored.
                        if (couponState == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("EXPERT_ID", bean.getExpert_id());
                            openActivity(ExpertDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        };
        rv_my_coupon.setAdapter(couponAdapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_my_coupon);
        srl_my_coupon.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_my_coupon.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the call because loadCoupons reads pageNo, and showCoupons uses it
                // to decide whether to replace the list.
                pageNo = 1;
                loadCoupons();
            }

            // Example: after page 2 has loaded, pageNo becomes 3, and showCoupons appends the
            // results.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //滑到底部加载更多
                pageNo++;
                loadCoupons();
            }
        });
    }

    public static MyCouponFragment newInstance(int coupon_state) {
        // Each call replaces the static reference, which onDestroy clears.
        instance = new MyCouponFragment();
        Bundle bundle = new Bundle();
        // The state travels through the arguments bundle and is read back in initViews.
        bundle.putInt("COUPON_STATE", coupon_state);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries the current state at the current page.
        loadCoupons();
    }

    @Override
    public MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first request happens here rather than in initViews. The loading page is later
        // replaced by showEmpty or showContent in showCoupons, or by showErrorView.
        showLoading();
        loadCoupons();
    }

    @Override
    public void showCoupons(List<CouponBean> coupons) {
        // Page 1 replaces the list and ends a pull-down; later pages append and end a load-more.
        if (pageNo == 1) {
            this.coupons.clear();
            srl_my_coupon.finishRefresh();
        } else {
            srl_my_coupon.finishLoadMore();
        }
        this.coupons.addAll(coupons);
        couponAdapter.notifyDataSetChanged();
        // The parameter shadows the field here, so this checks the size of this page, not the
        // total; fewer than the 10 requested turns load-more off.
        srl_my_coupon.setEnableLoadMore(coupons.size() >= 10);

        // An empty later page keeps the earlier coupons visible, since the list was not cleared.
        if (this.coupons.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // Falls back to state 1 when the key is missing; the arguments bundle itself must be
        // present, and newInstance sets it.
        couponState = getArguments().getInt("COUPON_STATE", 1);
        setLoadSir(srl_my_coupon);
        initRefresh();
        initCouponList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public void showErrorView(String tipMessage) {
        showErrorPage(tipMessage);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }
}
