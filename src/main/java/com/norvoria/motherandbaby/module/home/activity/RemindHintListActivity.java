/*
 * Shows the care reminder list, replaces it whole on each load, and scrolls to the entry flagged
 * as today. initViews sets up the title bar, a refresh layout with load-more off and the adapter
 * over prepregnancies, then shows the loading page and requests data. The presenter answers
 * through showPrepregnancies, which refills the list, records today's index in currentPosition and
 * posts the scroll. The title bar's right icon repeats that scroll on demand, and onRetry and
 * pull-to-refresh both rerun the same request.
 */
package com.norvoria.motherandbaby.module.home.activity;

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
import com.norvoria.motherandbaby.contract.PrepregnancyView;
import com.norvoria.motherandbaby.presenter.RemindHintPresenter;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *@描述: 关爱提醒提醒列表
 */
public class RemindHintListActivity extends BaseActivity<RemindHintPresenter> implements PrepregnancyView {

    @BindView(R.id.ntb_remind_hint_list)
    NormalTitleBar ntb_remind_hint_list;
    @BindView(R.id.srl_remind_hint_list)
    SmartRefreshLayout srl_remind_hint_list;

    @BindView(R.id.rv_remind_hint_list)
    RecyclerView rv_remind_hint_list;

    // 适配器
    private RvCommonAdapter<HomePrepregnancy> adapter = null;

    // 布局管理器
    private LinearLayoutManager layoutManager = null;

    // 今天所在的列表位置
    private int currentPosition = 0;
    /**
     * Shared with the adapter; showPrepregnancies clears and refills this same list, so the
     * adapter keeps its reference.
     */
    private List<HomePrepregnancy> prepregnancies = new ArrayList<>();

    /**
     * 加载数据
     */
    private void loadData() {
        // The request carries an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        presenter.loadRemindHints(params);
    }

    /**
     * 加载适配器
     */
    private void initAdapter() {
        //初始化滑动布局器
        layoutManager = new LinearLayoutManager(this);
        rv_remind_hint_list.setLayoutManager(layoutManager);
        //创建适配器
        adapter = new RvCommonAdapter<HomePrepregnancy>(this, prepregnancies, R.layout.item_remind_hint_layout) {
            @Override
            protected void convert(RvViewHolder holder, HomePrepregnancy prepregnancy, int position) {
                //今日标识;1=今天
                holder.setSelected(R.id.tv_user_gestat_week, prepregnancy.getToday_flag() == 1);
                holder.setSelected(R.id.tv_user_current_time, prepregnancy.getToday_flag() == 1);
                holder.setVisible(R.id.tv_user_today, prepregnancy.getToday_flag() == 1);
                //用户身份描述
                holder.setText(R.id.tv_user_gestat_week, prepregnancy.getMember_status());
                //提醒时间
                String strTime = AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, prepregnancy.getReminder_date());
                holder.setText(R.id.tv_user_current_time, strTime);
                // 提醒内容
                holder.setText(R.id.tv_gestat_week_content,  prepregnancy.getContent());
            }
        };
        rv_remind_hint_list.setAdapter(adapter);
    }

    /**
     * 布局刷新
     */
    private void initRefresh() {
        setRefreshLayout(srl_remind_hint_list);
        // Only pull-to-refresh is offered, since each load replaces the whole list.
        srl_remind_hint_list.setEnableLoadMore(false);
        srl_remind_hint_list.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_remind_hint_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_remind_hint_list.setTitleText("关爱提醒");
        ntb_remind_hint_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        ntb_remind_hint_list.setRightImagSrc(R.drawable.ic_ramind_today);
        ntb_remind_hint_list.setRightImagVisibility(true);
        ntb_remind_hint_list.setOnRightImagListener(new SafeClickListener() {
            /**
             * 跳转至当前日期位置
             */
            private void scrollToTodayPosition() {
                // Same steps as scrollToToday, repeated inside the listener.
                layoutManager.scrollToPositionWithOffset(currentPosition, 0);
                layoutManager.setStackFromEnd(true);
            }

            @Override
            protected void onSafeClick(View view) {
                // Posted so the scroll runs on the list's message queue instead of directly inside
                // the click.
                rv_remind_hint_list.post(() -> {
                    scrollToTodayPosition();

                });

            }
        });
    }

    /**
     * 实现跳转至当前日期的功能
     */
    private void scrollToToday() {
        // Moves the row at currentPosition to the top with no offset, then sets stacking from the
        // end on the layout manager.
        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
        layoutManager.setStackFromEnd(true);
    }












    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_hint_list;
    }

    @Override
    public void initViews() {
        // toolbar
        initTitleBar();
        initRefresh();
        initAdapter();
        //设置通用页面加载配置
        setLoadSir(srl_remind_hint_list);
        //显示加载中
        showLoading();
        // 加载数据
        loadData();
    }

    /**
     * 错误重试
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * 显示关爱提醒列表
     */
    @Override
    public void showPrepregnancies(List<HomePrepregnancy> reminders) {
        // The refresh spinner is stopped before branching, so it stops on both the empty and the
        // filled path.
        srl_remind_hint_list.finishRefresh();
        prepregnancies.clear();
        prepregnancies.addAll(reminders);
        // An empty reply shows the empty page and returns before the today search and the scroll.
        if (!prepregnancies.isEmpty()) {
            showContent();
        } else {
            showEmpty();
            return;
        }
        //确定当前日期所在位置
        for (int i = 0; i < prepregnancies.size(); i++) {
            if (prepregnancies.get(i).getToday_flag() == 1) {//今天
                currentPosition = i;
                break;
            }
        }
        // 刷新适配器
        adapter.notifyDataSetChanged();
        // Posted after notifyDataSetChanged so the scroll runs after the list update has been
        // queued.
        rv_remind_hint_list.post(
                () -> {
                    scrollToToday();
                });
    }

    @Override
    public RemindHintPresenter createPresenter() {
        return new RemindHintPresenter(this);
    }

    @Override
    public void showMessage(String title, String msgContent) {

    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

}
