/*
 * Shows the user's consultation list as a paged, pull-to-refresh list, and lets the user open a
 * conversation or delete every entry. initViews sets up the title bar, refresh layout, adapter and
 * options popup, then requests page 1. The presenter answers through showProblems,
 * showOperationResult, showMessage or showErrorView. The fields pageIndex and problemList are
 * shared state: every request reads pageIndex, and showProblems uses it to decide whether to
 * replace the list or append to it. A bus subscription can also force a reload from page 1.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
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
import com.norvoria.motherandbaby.popup2.MessageOptionsPopup;
import com.norvoria.motherandbaby.contract.ProblemView;
import com.norvoria.motherandbaby.presenter.ConsultServicePresenter;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.messages.ProblemViewBinder;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 咨询服务列表
 */
public class ConsultServiceActivity extends BaseActivity<ConsultServicePresenter> implements ProblemView, MessageOptionsPopup.OptionListener {
    @BindView(R.id.ntb_messages)
    NormalTitleBar ntb_messages;
    @BindView(R.id.srl_messages)
    SmartRefreshLayout srl_messages;
    @BindView(R.id.rv_messages)
    RecyclerView rv_messages;
    //更多操作弹窗
    private MessageOptionsPopup morePopup;
    //数据列表
    private List<ProblemBean> problemList = new ArrayList<>();

    //列表控制器
    private RvCommonAdapter<ProblemBean> problemAdapter = null;
    /**
     * 1-based number of the last requested page. onRefresh and push events reset it to 1, and
     * onLoadMore increments it before requesting.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_messages;
    }

    @Override
    public ConsultServicePresenter createPresenter() {
        return new ConsultServicePresenter(this);
    }

    /**
     * Sends a delete request with filter "all" through deleteConsult, behind a loading dialog that
     * showOperationResult or showMessage dismisses. The index -1 matches the negative branch in
     * showOperationResult, which clears the whole list rather than removing one row.
     */
    private void requestAllProblems() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "all");
        presenter.deleteConsult(map, -1);
    }

    /**
     * Requests the page held in pageIndex with 10 items per page. That 10 must stay in step with
     * the beans.size() >= 10 check in showProblems, which decides whether more pages may exist.
     */
    private void requestProblemPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("per_page", 10);
        presenter.loadConsults(map);
    }

    private void initRecyclerView() {
        rv_messages.setLayoutManager(new LinearLayoutManager(this));
        problemAdapter = new RvCommonAdapter<ProblemBean>(this, problemList, R.layout.item_consulta_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, final ProblemBean problem, final int position) {
                ProblemViewBinder.bindProblem(holder, problem, position);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //进入咨询聊天
                        Bundle bundle = new Bundle();
                        // The chat screen receives the whole bean under the key PROBLEM_BEAN.
                        bundle.putParcelable("PROBLEM_BEAN", problem);
                        openActivity(ConsultChatActivity.class, bundle);
                        // Marks an unread entry as read locally and redraws only that row, so it
                        // shows as read without reloading the list. Entries already read are left
                        // alone.
                        if (problem.getRead_flag() == 0) {
                            problem.setRead_flag(1);
                            problemAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        rv_messages.setAdapter(problemAdapter);
    }

    private void initPopupMenu() {
        if (morePopup == null) {
            // The offset passed is the x130 dimension plus the status bar height. The null check
            // keeps repeated calls from building a second popup.
            morePopup = new MessageOptionsPopup(context, (int) context.getResources().getDimension(R.dimen.x130) + getStatusBarHeight(), this, 2);
        }
    }

    private void initRefreshLayout() {
        setRefreshLayout(srl_messages);
        //下拉刷新
        srl_messages.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_messages.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting, so showProblems sees a value above 1 and appends
                // instead of replacing.
                pageIndex++;
                requestProblemPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showProblems clear the list and call finishRefresh.
                pageIndex = 1;
                requestProblemPage();
            }
        });
    }

    private void initTitleBar() {
        ntb_messages.setTitleText("咨询服务");
        ntb_messages.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_messages.setRightImagSrc(R.drawable.fit_state_more);
        ntb_messages.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The popup is built after the title bar in initViews, so this guard covers a
                // click that arrives before initPopupMenu has run.
                if (morePopup != null) {
                    morePopup.showBelow(ntb_messages);
                }
            }
        });
    }

    private void handlePushBus(MsgPushBus pushBus) throws Exception {
        // Only type 3 is acted on: it reloads from page 1 just as a pull-to-refresh would. Every
        // other type is ignored.
        switch (pushBus.getType()) {
            case 3:
                pageIndex = 1;
                requestProblemPage();
                break;
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefreshLayout();
        initRecyclerView();
        initPopupMenu();
        setLoadSir(srl_messages);
        showLoading();
        requestProblemPage();
        //通过RxBus接收推送信息
        addDisposable(RxBus.getInstance().toStickyObservable(MsgPushBus.class).subscribe(bus -> handlePushBus(bus)));
    }

    @Override
    protected void onRetry() {
        // Retries whatever page pageIndex currently holds, which is not necessarily page 1.
        super.onRetry();
        //重试请求数据
        requestProblemPage();
    }

    @Override
    public void onMarkReadClicked() {
    }

    @Override
    public void onDeleteAllClicked() {
        requestAllProblems();
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String message, String info) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showProblems(List<ProblemBean> beans) {
        // Page 1 replaces the list and ends the pull-to-refresh; any later page appends and ends
        // the load-more spinner. Example: page 1 returns 10 rows, so load-more stays enabled; page
        // 2 returns 4, giving 14 rows and disabling further loads.
        if (pageIndex == 1) {
            problemList.clear();
            srl_messages.finishRefresh();
        } else {
            srl_messages.finishLoadMore();
        }
        problemList.addAll(beans);
        problemAdapter.notifyDataSetChanged();
        //设置是否含有更多数据
        srl_messages.setEnableLoadMore(beans.size() >= 10);
        // The options menu is hidden while the list is empty, so delete-all is not offered when
        // there is nothing to delete.
        if (problemList.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            ntb_messages.setRightImagVisibility(true);
            showContent();
        }
    }

    @Override
    public void showOperationResult(String message, int index) {
        dismissLoadingDialog();
        showToast(message);
        // A non-negative index removes that single row; a negative one, as sent by
        // requestAllProblems, clears everything. Content is not re-shown here; only the empty
        // state is shown, once the list runs out.
        if (index >= 0) {
            problemList.remove(index);
        } else {
            problemList.clear();
        }
        if (problemList.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        }
        problemAdapter.notifyDataSetChanged();
    }
}
