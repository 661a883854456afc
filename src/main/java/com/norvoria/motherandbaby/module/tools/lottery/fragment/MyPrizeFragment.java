/*
 * Shows a paged list of the user's lottery prizes of one type and lets the user claim or inspect
 * each prize. initViews reads the type from the arguments, builds the list and the refresh layout,
 * loads page 1 through the presenter and subscribes to PrizeOrdeBus events. The presenter replies
 * through the PrizeView methods at the end. Pull-to-refresh and load-more change the shared page
 * counter before each request, and showPrizes reads that counter to decide whether to replace or
 * append rows. A claim stores the row in selectedPrize, goes through the address picker (request
 * 18) when needed, and sends the category, record id and any address id.
 */
package com.norvoria.motherandbaby.module.tools.lottery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.integral.dialog.ReceiveIntegralDialog;
import com.norvoria.motherandbaby.contract.PrizeView;
import com.norvoria.motherandbaby.presenter.MyPrizePresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;
import com.norvoria.motherandbaby.entity.tools.lottery.PrizeOrdeBus;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.lottery.activity.PrizeOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的奖品
 *
 */
public class MyPrizeFragment extends BaseFragment<MyPrizePresenter> implements PrizeView {

    @BindView(R.id.srl_my_prize)
    SmartRefreshLayout srl_my_prize;
    @BindView(R.id.rv_my_prize)
    RecyclerView rv_my_prize;

    /**
     * Wraps the prizes list itself, so showPrizes changes that list in place and then notifies the
     * adapter.
     */
    private RvCommonAdapter<MyPrizeBean> adapter = null;
    /**
     * Row whose claim button was last tapped. The submit methods and showPrizeResult read it after
     * the server replies, so it must stay set until then.
     */
    private MyPrizeBean selectedPrize = null;

    /**
     * Overwritten from the arguments in initViews. A value of 1 makes rows claimable, and any
     * other value shows order state. It is also sent as the "type" request parameter.
     */
    private int prizeType = 1;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled and never reassigned.
     */
    private List<MyPrizeBean> prizes = new ArrayList<>();
    /**
     * One-based page for the next request. Refresh and bus events reset it to 1, and load-more
     * increments it. showPrizes reads it to choose between replacing and appending.
     */
    private int page = 1;

    private static MyPrizeFragment instance;

    /**
     * The type travels in the arguments under INP_PRIZE_TYPE, and initViews reads it back with a
     * default of 1.
     */
    public static MyPrizeFragment newInstance(int prizeType) {
        instance = new MyPrizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_PRIZE_TYPE", prizeType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_prize;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries the page the counter currently holds, with the loading state shown again.
        showLoading();
        loadPrizes();
    }

    @Override
    public MyPrizePresenter createPresenter() {
        return new MyPrizePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 18 is handled, the address picker opened from a claim button. The chosen
        // address comes back under INP_RECEIVING_ADDRESS and is submitted together with
        // selectedPrize.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 18:
                    Bundle extras = data.getExtras();
                    submitPrizeWithAddress((ReceivingAddress) extras.getParcelable("INP_RECEIVING_ADDRESS"));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference that newInstance set.
        instance = null;
    }

    @Override
    public void initViews() {

        // Read before the list is built, because convert, the click handler and loadPrizes all
        // branch on prizeType.
        prizeType = getArguments().getInt("INP_PRIZE_TYPE", 1);

        initRecyclerView();
        initRefreshLayout();
        setLoadSir(srl_my_prize);

        showLoading();
        loadPrizes();

        // The type-0 event that showPrizeResult posts also arrives here, so a successful claim
        // reloads this list.
        addDisposable(RxBus.getInstance().toStickyObservable(PrizeOrdeBus.class).subscribe(this::onPrizeOrderBus));

    }

    private void initRecyclerView() {
        rv_my_prize.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<MyPrizeBean>(activity, prizes, R.layout.item_my_prize) {
            @Override
            protected void convert(RvViewHolder holder, MyPrizeBean prize, int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_prize_pic), prize.getImage_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setText(R.id.tv_prize_name, prize.getAward_name());
                // created_time is formatted with the prize date pattern and placed after the fixed
                // date label.
                holder.setText(R.id.tv_prize_date, "中奖日期：" + AppTimeInfo.formatTime(AppTimeInfo.PRIZE_DATE_PATTERN, prize.getCreated_time()));

                TextView tv_prize_order_details = (TextView) holder.getView(R.id.tv_prize_order_details);

                // Current time is turned into epoch seconds before the comparison. For example,
                // 1,700,000,000,500 ms becomes 1,700,000,000. Because the test is <=, a
                // validity_time equal to that value already counts as expired.
                if (prizeType == 1) {
                    if(prize.getValidity_time() <= System.currentTimeMillis()/1000L){
                        holder.setText(R.id.tv_prize_order_state,"没有在规定时间内领取，奖品失效");
                        // Expired rows hide the button, so no claim can start from them.
                        tv_prize_order_details.setVisibility(View.GONE);
                    }else {
                        ((TextView)holder.getView(R.id.tv_prize_order_state))
                                .setText(Html.fromHtml("<font color =#999999>请在</font><font color =#ff5e6e>"+AppTimeInfo.formatTime(AppTimeInfo.DEADLINE_PATTERN, prize.getValidity_time())+"</font><font color =#999999>前使用</font>"));
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        // Selected is true only for the claim button and the flag-4 row. The item
                        // layout decides how that state looks.
                        tv_prize_order_details.setSelected(true);
                        holder.setText(R.id.tv_prize_order_details, "立即领取");
                    }
                } else {

                    // received_flag 2, 3, 4 and 6 each have their own text, colour and button
                    // label, and any other value falls to the last branch. Every branch sets
                    // visibility, text and selected state again because RecyclerView reuses
                    // holders, so a previous row's state would otherwise remain.
                    if (prize.getReceived_flag() == 2) {
                        holder.setText(R.id.tv_prize_order_state, "订单号：" + prize.getTrade_no());
                        holder.setTextColor(R.id.tv_prize_order_state, AppColors.DARK_GRAY);
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_prize_order_details, "待发货");
                        tv_prize_order_details.setSelected(false);
                    } else if (prize.getReceived_flag() == 3) {
                        holder.setText(R.id.tv_prize_order_state, "状态：营养师配送");
                        holder.setTextColor(R.id.tv_prize_order_state, AppColors.DARK_GRAY);
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_prize_order_details, "查看详情");
                        tv_prize_order_details.setSelected(false);
                    } else if (prize.getReceived_flag() == 4) {
                        holder.setText(R.id.tv_prize_order_state, "订单号：" + prize.getTrade_no());
                        holder.setTextColor(R.id.tv_prize_order_state, AppColors.RED_PINK);
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_prize_order_details, "确认收货");
                        tv_prize_order_details.setSelected(true);
                    }  else if (prize.getReceived_flag() == 6) {
                        holder.setText(R.id.tv_prize_order_state, "状态：订单异常");
                        holder.setTextColor(R.id.tv_prize_order_state, AppColors.RED_PINK);
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_prize_order_details, "订单异常");
                        tv_prize_order_details.setSelected(false);
                    } else {
                        holder.setText(R.id.tv_prize_order_state, "状态：已领取");
                        holder.setTextColor(R.id.tv_prize_order_state, AppColors.DARK_GRAY);
                        tv_prize_order_details.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_prize_order_details, "查看详情");
                        tv_prize_order_details.setSelected(false);
                    }
                }

                // Set again on each bind and capturing this row's prize, so a reused holder acts
                // on its current item.
                holder.setOnClickListener(R.id.tv_prize_order_details, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (prizeType == 1) {
                            // Stored before the branch, because both submitPrizeRecord and the
                            // address result in onActivityResult read selectedPrize.
                            selectedPrize = prize;
                            // Categories 1 and 3 need an address first, category 2 submits at
                            // once, and any other category does nothing.
                            if (prize.getCategory() == 1 || prize.getCategory() == 3) {
                                //选择地址
                                openActivityForResult(AddressManagerActivity.class, 18);
                            } else if (prize.getCategory() == 2) {
                                //提交奖品
                                submitPrizeRecord();
                            }
                        } else {
                            // Flags are checked before categories, so a category-2 row with flag 3
                            // opens the order screen and not the points list. Every path except
                            // flag 6 and category 2 opens PrizeOrderActivity with the record id.
                            if (prize.getReceived_flag() == 6) {
                                showToast("订单异常");
                            } else if (prize.getReceived_flag() == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("INP_PRIZE_RECORD_ID", prize.getRecord_id());
                                openActivity(PrizeOrderActivity.class, bundle);
                            } else if (prize.getCategory() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("INP_PRIZE_RECORD_ID", prize.getRecord_id());
                                openActivity(PrizeOrderActivity.class, bundle);
                            } else if (prize.getCategory() == 2) {
                                openActivity(MyIntegralListActivity.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putLong("INP_PRIZE_RECORD_ID", prize.getRecord_id());
                                openActivity(PrizeOrderActivity.class, bundle);
                            }
                        }
                    }
                });

            }
        };
        rv_my_prize.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        setRefreshLayout(srl_my_prize);
        RefreshHeaderView headerView = new RefreshHeaderView(activity);
        // Applies the header style from RefreshHeaderView to this layout.
        srl_my_prize.setRefreshHeader(headerView.getHeaderStyleUserF7());
        srl_my_prize.setOnMultiListener(new SimpleMultiListener() {

            // refresh: reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPrizes();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so showPrizes sees a page other than 1 and
                // appends.
                page++;
                loadPrizes();
            }
        });
    }

    private void onPrizeOrderBus(PrizeOrdeBus prizeOrdeBus) throws Exception {
        // Type 0 reloads every list, while types 1 and 2 reload only the list whose prizeType
        // matches. The reload starts again from the first page.
        if (prizeOrdeBus.getType() == 0) {
            page = 1;
            loadPrizes();
        } else if (prizeOrdeBus.getType() == 1 && prizeType == 1) {
            page = 1;
            loadPrizes();
        } else if (prizeOrdeBus.getType() == 2 && prizeType == 2) {
            page = 1;
            loadPrizes();
        }
    }

    /**
     * Page size is fixed at 10. That must match the threshold in showPrizes, which stops load-more
     * when fewer than 10 rows arrive.
     */
    private void loadPrizes() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", prizeType);
        param.put("page", page);
        param.put("per_page", 10);
        presenter.loadMyPrize(param);
    }

    private void submitPrizeRecord() {
        // Returns before the loading dialog is shown, so a missing selection leaves no dialog
        // open.
        if (selectedPrize == null) {
            return;
        }

        // Closed again in showPrizeResult or showMessage.
        showLoadingDialog();
        FormBodys build = new FormBodys.Builder()
                .add("category", selectedPrize.getCategory())
                .add("record_id", selectedPrize.getRecord_id())
                .build();

        presenter.exchangePrize(build);
    }

    private void submitPrizeWithAddress(ReceivingAddress address) {
        if (selectedPrize == null) {
            return;
        }

        showLoadingDialog();
        // Same request as submitPrizeRecord plus the chosen address_id, used for categories 1 and
        // 3.
        FormBodys build = new FormBodys.Builder()
                .add("category", selectedPrize.getCategory())
                .add("record_id", selectedPrize.getRecord_id())
                .add("address_id", address.getAddress_id())
                .build();

        presenter.exchangePrize(build);
    }

    @Override
    public void showPrizes(List<MyPrizeBean> prizeList) {
        // page still holds the value sent with this request.
        showContent();

        // Page 1 replaces all rows and ends the refresh animation. Any later page appends and ends
        // load-more. For example, 10 rows and then 4 rows leave 14 in prizes.
        if (page == 1) {
            prizes.clear();
            srl_my_prize.finishRefresh();
        } else {
            srl_my_prize.finishLoadMore();
        }
        prizes.addAll(prizeList);
        adapter.notifyDataSetChanged();

        // A short page, such as 4 rows after a full one, passes false to setEnableLoadMore. A full page of 10
        // passes true.
        if (prizeList.size() < 10) {
            srl_my_prize.setEnableLoadMore(false);
        } else {
            srl_my_prize.setEnableLoadMore(true);
        }

        // Tested after merging, so an empty later page keeps the existing rows, and only an empty
        // first page shows the empty state.
        if (prizes.size() == 0) {
            showEmpty();
        }
    }

    @Override
    public void showErrorView(String errMessage) {
        showErrorPage(errMessage);
    }

    @Override
    public void showPrizeResult(int code, String msg) {
        // Closes the dialog opened by either submit method, whatever the result.
        dismissLoadingDialog();
        // On 200, category 1 shows a dialog whose check-now button opens the order, and category 2
        // shows one that opens the points list and posts MyInfoEvent. Other categories get no
        // dialog. In every success case PrizeOrdeBus(0) is posted, and onPrizeOrderBus treats that
        // as a reload for all lists.
        if (code == 200) {

            if (selectedPrize.getCategory() == 1) {
                new ReceiveIntegralDialog.ReceiveIntegralDialogBuilder(activity)
                        .setAutoDismiss(true).setTextSize(16).setMessage(selectedPrize.getAward_name()).setCancelable(false)
                        .setCallback(new ReceiveIntegralDialog.ReceiveIntegralListener() {
                            @Override
                            public void onCheckNowClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("INP_PRIZE_RECORD_ID", selectedPrize.getRecord_id());
                                openActivity(PrizeOrderActivity.class, bundle);
                            }

                            @Override
                            public void onBackClick(View v) {

                            }
                        }).build().show();
            } else if (selectedPrize.getCategory() == 2) {
                new ReceiveIntegralDialog.ReceiveIntegralDialogBuilder(activity)
                        .setAutoDismiss(true).setTextSize(16).setMessage(selectedPrize.getAward_name()).setCancelable(false)
                        .setCallback(new ReceiveIntegralDialog.ReceiveIntegralListener() {
                            @Override
                            public void onCheckNowClick(View v) {
                                openActivity(MyIntegralListActivity.class);
                            }

                            @Override
                            public void onBackClick(View v) {

                            }
                        }).build().show();
                RxBus.getInstance().post(new MyInfoEvent());
            }

            RxBus.getInstance().post(new PrizeOrdeBus(0));
        } else if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes any open loading dialog before the message is shown.
        dismissLoadingDialog();
        showToast(msg);
    }
}
