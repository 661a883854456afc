/*
 * Shows a paged list of people for one trial activity: either its application records or its trial
 * list, as chosen by listType from the launching intent. initViews reads the intent extras, sets
 * up the title bar, refresh layout and adapter, then sends the first request. The refresh and
 * load-more listeners change page and call requestVoteParts, whose result comes back through
 * showVoteParts. That callback reads the shared page field to decide whether to replace or append
 * to votePartList, which the adapter renders directly.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VotePartView2;
import com.norvoria.motherandbaby.presenter.ProTrialApplyPresenter;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 申请记录（1）/试用名单（2）
public class ProTrialApplyActivity extends BaseActivity<ProTrialApplyPresenter> implements VotePartView2 {
    @BindView(R.id.ntb_pro_triala_apply)
    NormalTitleBar ntb_pro_triala_apply;
    @BindView(R.id.tv_pro_triala_apply_count)
    TextView tv_pro_triala_apply_count;
    @BindView(R.id.srl_pro_triala_apply)
    SmartRefreshLayout srl_pro_triala_apply;
    @BindView(R.id.rv_pro_triala_apply)
    RecyclerView rv_pro_triala_apply;

    /**
     * Sent as activity_id; it stays 0 if the intent has no ACTIVITY_ID extra.
     */
    private long activityId = 0;
    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more increments it before
     * requesting, and showVoteParts reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int listType = 1;//1-申请记录，2-试用名单
    /**
     * Shared with the adapter by reference, so showVoteParts clears and refills it in place
     * instead of assigning a new list.
     */
    private List<VotePartBean> votePartList = new ArrayList<>();
    private RvCommonAdapter<VotePartBean> adapter = null;

    @Override
    public void showMessage(String message, String code) {

    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pro_triala_apply;
    }

    @Override
    public ProTrialApplyPresenter createPresenter() {
        return new ProTrialApplyPresenter(this);
    }

    //请求数据
    private void requestVoteParts() {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        map.put("list_type", listType);//数据类型 1申请记录2试用名单
        map.put("page",page);
        // This page size of 10 must match the threshold in showVoteParts that turns load-more off.
        map.put("per_page", 10);
        presenter.loadVoteParts(map);
    }

    //适配器
    private void initRecyclerView() {
        rv_pro_triala_apply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<VotePartBean>(this, votePartList, R.layout.item_pro_trial_apply_list) {
            @Override
            protected void convert(RvViewHolder holder, VotePartBean votePart, int position) {
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_vote_part_pic), votePart.getAvatar_src());
                // Application records (type 1) show the creation time; the trial list hides it and
                // instead shows the self marker when oneself_flag equals 1.
                if (listType == 1) {
                    holder.setVisible(R.id.tv_vote_part_time, true);
                    holder.setVisible(R.id.img_oneself_flag, false);
                    holder.setText(R.id.tv_vote_part_time, AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, votePart.getCreated_datetime()));
                } else {
                    holder.setVisible(R.id.tv_vote_part_time, false);
                    holder.setVisible(R.id.img_oneself_flag, votePart.getOneself_flag() == 1);
                }
                holder.setText(R.id.tv_vote_part_name, votePart.getNickname());
                holder.setSelected(R.id.tv_vote_part_name, true);
            }
        };
        rv_pro_triala_apply.setAdapter(adapter);
    }

    //刷新
    private void initRefresh() {
        setRefreshLayout(srl_pro_triala_apply);
        srl_pro_triala_apply.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_pro_triala_apply.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 1 to 2, so the reply
                // is appended rather than replacing the list.
                page++;
                requestVoteParts();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showVoteParts clear the old rows when the reply
                // arrives.
                page = 1;
                requestVoteParts();
            }
        });
    }

    //标题栏回退
    private void initTitleBar() {
        ntb_pro_triala_apply.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_pro_triala_apply.setTitleText(listType == 1 ? "申请记录" : "试用名单");
    }

    @Override
    public void initViews() {
        // Read before initTitleBar and initRecyclerView, because both the title text and the row
        // binding depend on it; the default of 1 means application records.
        listType = getIntent().getIntExtra("PRO_TRIAL_APPLY_TYPE", 1);
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        initTitleBar();
        initRefresh();
        initRecyclerView();
        setLoadSir(srl_pro_triala_apply);
        // The loading state is shown before the first request and is replaced in showVoteParts by
        // either the content or the empty state.
        showLoading();
        requestVoteParts();
    }

    @Override
    protected void onRetry() {
        // Sends the request again with the current page value, so after a failed load-more it asks
        // for the already incremented page.
        super.onRetry();
        showLoading();
        requestVoteParts();
    }

    @Override
    public void showVoteParts(List<VotePartBean> votePartList, int allCount) {
        // Page 1 means a first load or a pull-to-refresh, so old rows are dropped and the refresh
        // indicator ends; later pages only end the load-more indicator.
        if (page == 1) {
            this.votePartList.clear();
            srl_pro_triala_apply.finishRefresh();
        } else {
            srl_pro_triala_apply.finishLoadMore();
        }
        this.votePartList.addAll(votePartList);
        adapter.notifyDataSetChanged();
        // A reply shorter than the page size is taken as the last page. For example, 7 rows
        // disable load-more, while 10 rows keep it on. The check uses the received parameter, not
        // the accumulated list.
        srl_pro_triala_apply.setEnableLoadMore(votePartList.size() < 10 ? false : true);
        // Emptiness is judged on the accumulated list, so an empty later page still shows the
        // earlier rows as content.
        if (this.votePartList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // The label shows allCount from the callback, not the number of rows loaded so far.
        tv_pro_triala_apply_count.setText("数量：" + allCount);
    }
}
