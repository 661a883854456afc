/*
 * Lists the user's invitation gift records in a paged, pull-to-refresh list of ten per page.
 * initViews sets up the refresh layout and adapter and then requests page 1. The presenter answers
 * in showGiftRecords, which replaces or extends the shared gifts list that the adapter reads. The
 * page field is shared by the refresh listener, requestGiftList and showGiftRecords, so it must
 * match the request whose reply is arriving. Tapping a row's button opens either the claim screen
 * or the order detail screen, depending on the record's state.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnGiftView2;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.presenter.XhxnGiftPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhxnInviteGiftActivity extends BaseActivity<XhxnGiftPresenter> implements XhxnGiftView2 {
    @BindView(R.id.ntb_invite_gift)
    NormalTitleBar ntb_invite_gift;
    @BindView(R.id.srf_invite_gift)
    SmartRefreshLayout srf_invite_gift;
    @BindView(R.id.rv_invite_gift)
    RecyclerView rv_invite_gift;

    /**
     * Counts from 1. Pull-to-refresh resets it to 1, and each load-more raises it by one.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private List<XhxnGiftRecord> gifts = new ArrayList<>();//礼品订单列表
    private RvCommonAdapter<XhxnGiftRecord> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_invite_gift;
    }

    @Override
    public void initViews() {
        ntb_invite_gift.setNtbWhiteBg(false);
        ntb_invite_gift.setTitleText("邀请有好礼");
        ntb_invite_gift.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        initRefreshList();

        setLoadSir(srf_invite_gift);
        showLoading();
        requestGiftList();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        requestGiftList();
    }

    private void requestGiftList() {
        Map<String, Object> listMap = new HashMap<>();
        listMap.put("page", page);
        // The page size of 10 matches the threshold in showGiftRecords that decides whether
        // another page may exist.
        listMap.put("per_page", 10);
        presenter.loadXhxnInviteGift(listMap);
    }

    private void initRefreshList() {
        setRefreshLayout(srf_invite_gift);
        srf_invite_gift.setEnableRefresh(true);
        srf_invite_gift.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserMain());
        srf_invite_gift.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes showGiftRecords clear the old rows when this reply arrives,
                // instead of appending to them.
                page = 1;
                requestGiftList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestGiftList();
            }
        });

        adapter = new RvCommonAdapter<XhxnGiftRecord>(context, gifts, R.layout.item_gift_record_invite) {

            @Override
            protected void convert(RvViewHolder holder, XhxnGiftRecord item, int position) {
                holder.setText(R.id.tv_item_gift_record_name, item.getReal_name());
                holder.setText(R.id.tv_item_gift_record_time, AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE, item.getDelivery_datetime()) + "\n" +
                        AppTimeInfo.formatTime(AppTimeInfo.PATTERN_TIME, item.getDelivery_datetime()));
                // State 2 gets a selected claim button. States 3 and 4 get an unselected button
                // showing pending or shipped.
                switch (item.getState()) {
                    case 2:
                        holder.setText(R.id.tv_item_gift_record_jum, "领取礼品");
                        holder.setSelected(R.id.tv_item_gift_record_jum, true);
                        break;
                    case 3://已领取，待发货
                        holder.setText(R.id.tv_item_gift_record_jum, "已领取,待发货");
                        holder.setSelected(R.id.tv_item_gift_record_jum, false);
                        break;
                    case 4://已领取，已发货
                        holder.setText(R.id.tv_item_gift_record_jum, "已领取,已发货");
                        holder.setSelected(R.id.tv_item_gift_record_jum, false);
                        break;
                }
                holder.setOnClickListener(R.id.tv_item_gift_record_jum, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only state 2 opens the claim screen, with the record under
                        // "gift_record_bean". Any other state opens the detail page under
                        // "GIFT_RECORD_BEAN", the key XhxnGiftDetailActivity reads.
                        if (item.getState() == 2) {
                            bundle.putParcelable("gift_record_bean", item);
                            openActivity(XhxnGetGiftActivity.class, bundle);
                        } else {
                            bundle.putParcelable("GIFT_RECORD_BEAN", item);
                            openActivity(XhxnGiftDetailActivity.class, bundle);
                        }
                    }
                });
            }
        };
        rv_invite_gift.setAdapter(adapter);
    }

    @Override
    public void showGiftRecords(List<XhxnGiftRecord> orders) {
        // Stops both indicators, whichever gesture made the request.
        srf_invite_gift.finishRefresh();
        srf_invite_gift.finishLoadMore();
        if (page == 1) gifts.clear();
        gifts.addAll(orders);
        adapter.notifyDataSetChanged();
        // A full page means more may follow. If page 1 returns 10 records, load-more stays on. If
        // page 2 then returns 3, it is turned off.
        if (orders != null && orders.size() >= 10) {
            srf_invite_gift.setEnableLoadMore(true);//是否启用上拉加载功能
        } else {
            srf_invite_gift.setEnableLoadMore(false);//是否启用上拉加载功能
        }
        // Chooses the empty state from the whole accumulated list, not from this reply alone.
        if (gifts.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public XhxnGiftPresenter createPresenter() {
        return new XhxnGiftPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String message, String from) {
        showToast(message);
    }
}
