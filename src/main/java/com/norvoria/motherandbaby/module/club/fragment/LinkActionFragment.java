/*
 * Lists linked activities of one search type as a paged list, with pull-to-refresh, load-more and
 * a shortcut to the user's own vote activities. The type comes from the LINK_ACTION_TYPE argument
 * set in newInstance. initViews reads it into searchType, which is sent with every request.
 * requestActionList sends searchType, pageIndex and a page size of 10 to the presenter. Replies
 * come back in showVoteActions, which replaces the list on page 1 and appends otherwise. Each
 * row's status text is worked out at bind time by comparing the activity's start and end seconds
 * with the current clock.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.ClubVoteView;
import com.norvoria.motherandbaby.presenter.LinkActionPresenter;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.module.club.activity.ActionProDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.CommonFragActivity;
import com.norvoria.motherandbaby.module.club.activity.VoteActionDetailsActivity;
import com.norvoria.motherandbaby.club.util.BackToTopController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联动活动列表
 */
public class LinkActionFragment extends BaseFragment<LinkActionPresenter> implements ClubVoteView {
    @BindView(R.id.tv_my_vote_action)
    TextView tv_my_vote_action;
    @BindView(R.id.srl_link_action)
    SmartRefreshLayout srl_link_action;
    @BindView(R.id.rv_link_action)
    RecyclerView rv_link_action;
    @BindView(R.id.img_list_top)
    ImageView img_list_top;

    /**
     * Holds the most recently created instance; reset to null in onDestroy.
     */
    private static LinkActionFragment sInstance = null;
    private RvCommonAdapter<VoteActionBean> adapter;
    private List<VoteActionBean> dataList = new ArrayList<>();
    /**
     * Stays 1 until initViews reads the LINK_ACTION_TYPE argument; type 1 also shows the
     * my-vote-activities button.
     */
    private int searchType = 1;
    /**
     * 1-based page number. Refresh resets it to 1, and load-more increments it before requesting.
     */
    private int pageIndex = 1;

    /**
     * Each call builds a fresh fragment that carries type in its arguments, and stores it in
     * sInstance.
     */
    public static LinkActionFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        //类型
        bundle.putInt("LINK_ACTION_TYPE", type);
        sInstance = new LinkActionFragment();
        sInstance.setArguments(bundle);
        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showLoading();
        requestActionList();
    }

    @Override
    public LinkActionPresenter createPresenter() {
        return new LinkActionPresenter(this);
    }

    @OnClick({R.id.tv_my_vote_action})
    public void OnClick(View v) {
        // Repeated taps on the same view id are dropped when ClickThrottle reports a rapid call.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        if (v.getId() == R.id.tv_my_vote_action) {
            Bundle bundle = new Bundle();
            // CommonFragActivity is opened with INP_COMMON_FRAG set to 1.
            bundle.putInt("INP_COMMON_FRAG", 1);
            openActivity(CommonFragActivity.class, bundle);
        }
    }

    /**
     * 查询联动活动列表
     */
    private void requestActionList() {
        Map<String, Object> map = new HashMap<>();
        // search_type carries this fragment's type, so each instance pages through its own list;
        // per_page 10 matches the full-page test in showVoteActions.
        map.put("search_type", searchType);
        map.put("page", pageIndex);
        map.put("per_page", 10);
        presenter.loadLinkActions(map);
    }

    /**
     * 活动列表
     *
     * @param actionBeans
     */
    @Override
    public void showVoteActions(List<VoteActionBean> actionBeans) {
        // Page 1 ends a refresh and clears old rows; other pages end a load-more and keep them.
        // Example: 10 activities on page 1, then 6 on page 2, gives 16 rows and disables
        // load-more.
        if (pageIndex == 1) {
            dataList.clear();
            srl_link_action.finishRefresh();
        } else srl_link_action.finishLoadMore();
        // Precondition: actionBeans is non-null. An empty list on page 1 leads to the empty state.
        dataList.addAll(actionBeans);
        adapter.notifyDataSetChanged();
        // Load-more stays on only after a full page of 10; a shorter page is taken as the last
        // one.
        srl_link_action.setEnableLoadMore(!(actionBeans.size() < 10));
        // Empty versus content is judged on all loaded rows.
        if (dataList.size() == 0) showEmpty();
        else showContent();
    }

    @Override
    public void showErrorView(String errorMessage) {
        showErrorPage(errorMessage);
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
    }

    @Override
    protected void initViews() {
        // Reads the type stored by newInstance; a missing key falls back to type 1.
        searchType = getArguments().getInt("LINK_ACTION_TYPE", 1);
        // The my-vote-activities button shows only for type 1 and is set to GONE for other types.
        tv_my_vote_action.setVisibility(searchType == 1 ? View.VISIBLE : View.GONE);
        setupRefresh();
        setupRecyclerView();
        // The BackToTopController instance is not kept in a field; it is given the activity, the
        // list and img_list_top.
        new BackToTopController(activity, rv_link_action, img_list_top, 0);
        setLoadSir(srl_link_action);
        // The first page request is sent here as soon as the views are ready.
        showLoading();
        requestActionList();
    }

    /**
     * 活动列表
     */
    private void setupRecyclerView() {
        rv_link_action.setLayoutManager(new LinearLayoutManager(activity));
        // Rows bind the picture, participant count, title and a status text computed from the
        // current time.
        adapter = new RvCommonAdapter<VoteActionBean>(activity, dataList, R.layout.item_link_action_list) {
            @Override
            protected void convert(RvViewHolder holder, final VoteActionBean voteActionBean, int position) {
                ImageLoader.loadBitmapImage((RoundedConnerImageView) holder.getView(R.id.img_link_action_pic)
                        , voteActionBean.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
                //参与人数
                holder.setText(R.id.tv_link_action_amount, voteActionBean.getParticipation_count() + "人参与");
                holder.setText(R.id.tv_link_action_title, voteActionBean.getActivity_name());
                holder.setSelected(R.id.tv_link_action_title, true);
                //活动状态及剩余时间
                if (voteActionBean.getStart_datetime() >= System.currentTimeMillis() / 1000L) {
                    holder.setText(R.id.tv_action_remain_time, Html.fromHtml("<font color =#ffaaa5>未开始</font>"));
                } else if (System.currentTimeMillis() / 1000L > voteActionBean.getStart_datetime()
                        && System.currentTimeMillis() / 1000L < voteActionBean.getEnd_datetime()) {
                    // More than 86400 seconds (24*60*60) left shows the relative text from
                    // MapUtils.formatRelativeTime; anything up to one day shows a fixed "1天".
                    // Example: an end 3600 seconds away shows "1天".
                    if (voteActionBean.getEnd_datetime() - System.currentTimeMillis() / 1000L > (24 * 60 * 60)) {
                        String diffTime = MapUtils.formatRelativeTime(System.currentTimeMillis() / 1000L, voteActionBean.getEnd_datetime());
                        holder.setText(R.id.tv_action_remain_time, Html.fromHtml("<font color =#666666>还剩</font><font color =#ffaaa5>" + diffTime + "</font>"));
                    } else {
                        holder.setText(R.id.tv_action_remain_time, Html.fromHtml("<font color =#666666>还剩</font><font color =#ffaaa5>1天</font>"));
                    }
                } else {
                    // Reached when the current time is at or after the end time.
                    holder.setText(R.id.tv_action_remain_time, Html.fromHtml("<font color =#c4c4c4>已结束</font>"));
                }

                //进入活动详情
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        //活动id
                        bundle.putLong("ACTIVITY_ID", voteActionBean.getActivity_id());
                        // activity_type 1 opens VoteActionDetailsActivity; every other type opens
                        // ActionProDetailsActivity, both with the id under ACTIVITY_ID.
                        if (voteActionBean.getActivity_type() == 1) {
                            openActivity(VoteActionDetailsActivity.class, bundle);
                        } else {
                            openActivity(ActionProDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        };
        rv_link_action.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Load-more is not switched off here; showVoteActions turns it off after a short page.
        setRefreshLayout(srl_link_action);
        srl_link_action.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_link_action.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list.
                pageIndex = 1;
                requestActionList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page first, so the reply is appended.
                pageIndex++;
                requestActionList();
            }
        });
    }
}
