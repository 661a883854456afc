/*
 * Shows a paged, pull-to-refresh list of entries, each with a name, title, time and signed amount.
 * initViews sets up the title bar, refresh listener and adapter, then shows the loading state and
 * requests page 1. The presenter answers through showExpenses, or through showErrorView and
 * showMessage on failure. The page field is shared by the refresh listener, loadExpenses and
 * showExpenses, which replaces the list on page 1 and appends otherwise.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ExpensesView;
import com.norvoria.motherandbaby.presenter.ExpensesDuringPresenter;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpensesDuringActivity extends BaseActivity<ExpensesDuringPresenter> implements ExpensesView {
    @BindView(R.id.ntb_expenses_during)
    NormalTitleBar ntb_expenses_during;
    @BindView(R.id.srl_expenses_during)
    SmartRefreshLayout srl_expenses_during;
    @BindView(R.id.rv_expenses_during)
    RecyclerView rv_expenses_during;
    private RvCommonAdapter<ExpensesBean> adapter = null;
    private List<ExpensesBean> beans = new ArrayList<ExpensesBean>();
    /**
     * 1-based page last requested; the refresh listener sets it before each loadExpenses call.
     */
    private int page = 1;

    /**
     * Sends the current page with a page size of 20; showExpenses relies on that size to decide
     * when load-more ends.
     */
    private void loadExpenses() {
        Map<String, Object> params = new HashMap<>();
        params.put("per_page", 20);
        params.put("page", page);
        presenter.loadExpenses(params);
    }

    private void initRefresh() {
        setRefreshLayout(srl_expenses_during);
        srl_expenses_during.setRefreshHeader(new RefreshHeaderView(ExpensesDuringActivity.this).getHeaderStyleUserWhite());
        // Load-more advances page first, and refresh resets it to 1 so that the next showExpenses
        // replaces the list.
        srl_expenses_during.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadExpenses();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadExpenses();
            }
        });
    }

    @Override
    public void initViews() {
        ntb_expenses_during.setNtbWhiteBg(false);
        ntb_expenses_during.setTitleText("明细");
        ntb_expenses_during.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        initRefresh();
        rv_expenses_during.setLayoutManager(new LinearLayoutManager(ExpensesDuringActivity.this));
        adapter = new RvCommonAdapter<ExpensesBean>(ExpensesDuringActivity.this, beans, R.layout.item_expenses_during) {
            @Override
            protected void convert(RvViewHolder holder, ExpensesBean item, int position) {
                holder.setText(R.id.tv_expenses_title, item.getTrade_name());
                holder.setText(R.id.tv_message_title, item.getTitle());
                holder.setText(R.id.tv_expenses_during_time, AppTimeInfo.format(AppTimeInfo.DEFAULT_FORMAT, item.getCreated_time()));
                // A tran_flag of 1 shows the sum as it is, and any other flag adds a minus sign,
                // so a sum of 30 reads -30.
                if (item.getTran_flag() == 1) holder.setText(R.id.tv_currency_count, String.valueOf(item.getCurrency_sum()));
                else holder.setText(R.id.tv_currency_count, "-" + String.valueOf(item.getCurrency_sum()));
                // Both branches set a colour, so a recycled row never keeps the previous row's
                // colour.
                if (item.getCourse_id() == 0) holder.setTextColorRes(R.id.tv_currency_count, R.color.color_222222);
                else holder.setTextColorRes(R.id.tv_currency_count, R.color.color_e7ca8c);
            }
        };
        rv_expenses_during.setAdapter(adapter);
        //设置界面状态通知控制器
        setLoadSir(srl_expenses_during);
        // The full-screen loading state is used only for this first request; later pages end
        // through finishRefresh or finishLoadMore.
        showLoading();
        loadExpenses();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expenses_during;
    }

    @Override
    protected void onRetry() {
        // Retries with the current page rather than resetting it.
        super.onRetry();
        loadExpenses();
    }

    @Override
    public void showExpenses(List<ExpensesBean> expensesBeans) {
        if (page == 1) {
            beans.clear();
            srl_expenses_during.finishRefresh();
        } else
            srl_expenses_during.finishLoadMore();
        beans.addAll(expensesBeans);
        adapter.notifyDataSetChanged();
        // A page shorter than the 20 requested is treated as the last one: 20 returned keeps
        // load-more on, and 13 turns it off.
        if (expensesBeans.size() < 20) srl_expenses_during.setEnableLoadMore(false);
        else srl_expenses_during.setEnableLoadMore(true);
        // The empty view appears only when the accumulated list is empty, not when only the latest
        // page is.
        if (beans.size() == 0) showEmpty();
        else showContent();
    }

    @Override
    public ExpensesDuringPresenter createPresenter() {
        return new ExpensesDuringPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String msg, String errorCode) {
        dismissLoadingDialog();
        showToast(msg);
    }
}
