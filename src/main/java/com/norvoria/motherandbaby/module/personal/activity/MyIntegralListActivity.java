/*
 * Shows the user's points transactions as a paged RecyclerView list loaded ten rows at a time
 * through MyIntegralListPresenter. Only load-more moves forward a page; an IntegralBus event from
 * RxBus resets to page 1 and reloads. Replies come through showTransactions, which clears the list
 * on page 1 and turns load-more on or off from the page size; errors go to an error page whose
 * retry asks for the current page again.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.TransactionsView;
import com.norvoria.motherandbaby.presenter.MyIntegralListPresenter;
import com.norvoria.motherandbaby.entity.personal.IntegralBus;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralListActivity extends BaseActivity<MyIntegralListPresenter> implements TransactionsView {

    @BindView(R.id.ntb_inntergral_list)
    NormalTitleBar ntb_inntergral_list;
    @BindView(R.id.bty_interagal_refresh)
    RefreshLayout bty_interagal_refresh;
    @BindView(R.id.rv_point_data)
    RecyclerView rv_point_data;
    @BindView(R.id.ll_show_data_view)
    LinearLayout ll_show_data_view;

    private List<Transactions> transactionList = new ArrayList<>();
    private RvCommonAdapter<Transactions> transactionAdapter;
    /**
     * One-based page counter shared by load-more, retry, the bus handler and showTransactions.
     */
    private int page = 1;

    @Override
    public MyIntegralListPresenter createPresenter() {
        return new MyIntegralListPresenter(this);
    }

    @Override
    public void initViews() {
        ntb_inntergral_list.setTitleText("积分明细");
        ntb_inntergral_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_inntergral_list.setRightTitle("积分商城");
        // The right title text is set but kept hidden, and its click handler does nothing.
        ntb_inntergral_list.setRightTitleVisibility(false);
        ntb_inntergral_list.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

            }
        });
        setLoadSir(ll_show_data_view);
        showLoading();
        rv_point_data.setLayoutManager(new LinearLayoutManager(context));
        transactionAdapter = new RvCommonAdapter<Transactions>(this, transactionList, R.layout.item_integral_detail) {
            @Override
            protected void convert(RvViewHolder holder, Transactions transactions, int position) {
                holder.setText(R.id.tv_item_type, transactions.getTransaction_name());
                holder.setText(R.id.tv_item_time, AppTimeInfo.formatTime(
                        AppTimeInfo.TRANSACTION_TIME_FORMAT, transactions.getCreated_datetime()));
                // Amount text is the sign from getTranFlagSymbol followed by the points value
                // passed through String.valueOf and NumberFormats.parseLeadingInt; for example
                // tran_flag 2 with 30 points reads "-30".
                holder.setText(R.id.tv_item_money, getTranFlagSymbol(transactions.getTran_flag()) +
                        NumberFormats.parseLeadingInt(String.valueOf(transactions.getPoints())));
            }
        };
        rv_point_data.setAdapter(transactionAdapter);

        // Pull-to-refresh is disabled, so only load-more and the bus event cause paging.
        bty_interagal_refresh.setEnableRefresh(false);
        setRefreshLayout(bty_interagal_refresh);
        bty_interagal_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        bty_interagal_refresh.setOnMultiListener(new SimpleMultiListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                requestIntegralList();
            }
        });
        requestIntegralList();
        // Subscribes to the sticky stream, so an IntegralBus already posted can trigger a page-1
        // reload right after the first request; the subscription is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(IntegralBus.class).subscribe(this::onIntegralBusEvent));
    }
    @Override
    protected void onRetry() {
        // Retry repeats the request for the current page value.
        super.onRetry();
        requestIntegralList();
    }

    /**
     * 事务列表请求
     */
    private void requestIntegralList(){
        Map<String, Object> getMap = new HashMap<>();
        getMap.put("page", page);
        getMap.put("per_page", 10);
        presenter.loadIntegralList(getMap);
    }

    /**
     * The throws clause matches the subscriber callback that the method reference is passed to.
     */
    private void onIntegralBusEvent(IntegralBus integralBus) throws Exception {
        page = 1;
        requestIntegralList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral_list;
    }

    @Override
    public void showTransactions(List<Transactions> transactions) {
        showContent();
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) transactionList.clear();
        bty_interagal_refresh.finishLoadMore();
        transactionList.addAll(transactions);
        transactionAdapter.notifyDataSetChanged();
        // Load-more is enabled only when a full page of 10 or more rows came back.
        bty_interagal_refresh.setEnableLoadMore(transactions.size() >= 10);
    }

    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * 积分明细显示
     * @param tran_flag 1：收入，2：支出
     */
    private String getTranFlagSymbol(int tran_flag) {
        String str = "";
        if (tran_flag == 0) {
            str = "";
        } else if(tran_flag == 1){
            str = "+";
        }else if(tran_flag == 2){
            str = "-";
        }else{
            str = "";
        }
        return str;
    }
}
