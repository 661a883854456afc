/*
 * Shows the coupons passed in through the Intent, marks the one passed as currently chosen, and
 * returns the tapped coupon to the caller. There is no presenter and no network request: all data
 * comes from the "COUPON_LIST" and "COUPON_BEAN" extras. A tap ends the screen with a result
 * bundle that holds both the full list and the chosen coupon. The back button just calls finish.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;

import java.util.ArrayList;

public class CouponListActivity extends BaseActivity {
    @BindView(R.id.ntb_coupon_list)
    NormalTitleBar ntb_coupon_list;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rv_coupon_list;

    /**
     * 优惠券列表数据源
     */
    private ArrayList<CouponBean> couponList = new ArrayList<>();
    /**
     * 选择的优惠券
     */
    private CouponBean selectedCoupon = null;
    /**
     * recyclerView的adapter
     */
    private RvCommonAdapter<CouponBean> couponAdapter = null;

    @Override
    public void initViews() {
        // The list is copied into couponList, which is the field the adapter is built over and the
        // one sent back on selection.
        ArrayList<CouponBean> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("COUPON_LIST");
        couponList.clear();
        couponList.addAll(parcelableArrayListExtra);
        // The list view is registered before showContent or showEmpty below changes its state.
        setLoadSir(rv_coupon_list);
        selectedCoupon = getIntent().getParcelableExtra("COUPON_BEAN");

        initTitleBar();
        // With no coupons, the RecyclerView is never set up and couponAdapter stays null.
        if (!couponList.isEmpty()) {
            showContent();
            setupRecyclerView();
        } else {
            showEmpty();
        }
    }

    /**
     * @description 设置recyclerView
     */
    private void setupRecyclerView() {
        rv_coupon_list.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new RvCommonAdapter<CouponBean>(this, couponList, R.layout.item_coupon_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, CouponBean coupon, int position) {
                ConsultViewHelper.bindCouponItem(holder, coupon, position, 0);
                // Selection is decided by CouponBean.equals against the coupon passed in, not by
                // position. Every bound row is checked, so exactly the matching rows appear
                // selected.
                holder.setSelected(R.id.ll_coupon_layout, selectedCoupon.equals(coupon));//设置是否选择
                // The listener is reset on each bind because rows are reused, so a tap always
                // returns the coupon currently shown in that row.
                holder.setOnClickListener(R.id.ll_coupon_layout, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("COUPON_LIST", couponList);
                        bundle.putParcelable("COUPON_BEAN", coupon);
                        finishWithResult(bundle);
                    }
                });
            }
        };
        rv_coupon_list.setAdapter(couponAdapter);
    }

    /**
     * @description 初始化标题栏
     */
    private void initTitleBar() {
        ntb_coupon_list.setTitleText("可用优惠券");
        ntb_coupon_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter because this screen only displays Intent data.
        return null;
    }
}
