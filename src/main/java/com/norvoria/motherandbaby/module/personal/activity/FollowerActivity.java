/*
 * Shows a paged list of followers, each row with a follow toggle, and keeps the list in step with
 * the follow actions taken on it. initViews reads the intent extras, builds an adapter over
 * followList, sets up pull-to-refresh and load-more, then asks the presenter for page 1. The page
 * counter is shared state: the refresh listeners set it before each request, and showAttentions
 * reads it to decide between replacing and appending rows. A toggle sends the opposite follow
 * state along with the row position, and the result callback flips that row locally, adjusts the
 * stored follow count and posts a sticky MyInfoEvent.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.TextAmanLabel;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.AttentionView2;
import com.norvoria.motherandbaby.presenter.FollowerPresenter;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowerActivity extends BaseActivity<FollowerPresenter>
        implements AttentionView2 {

    @BindView(R.id.ntb_follower) NormalTitleBar ntb_follower;
    @BindView(R.id.lrv_follow_list) RecyclerView lrv_follow_list;
    @BindView(R.id.brl_follow_list) SmartRefreshLayout brl_follow_list;

    private RvCommonAdapter<AttentionBean> followAdapter;
    /**
     * One-based; the value 1 tells showAttentions to replace the list rather than append to it.
     */
    private int page = 1;
    /**
     * The adapter is built over this same list instance, so it is always changed in place and
     * never reassigned.
     */
    private List<AttentionBean> followList = new ArrayList<>();
    private long memberId = 0;
    private int followerType = 0; // 0-我的，非0-其他

    @Override
    public int getLayoutId() {
        return R.layout.activity_follower;
    }

    @Override
    public FollowerPresenter createPresenter() {
        return new FollowerPresenter(this);
    }

    @Override
    public void initViews() {
        ntb_follower.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // With no extras at all both values stay 0, which selects the own-followers title.
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getExtras().getLong("FOLLOWER_MEMBER_ID", 0);
            followerType = getIntent().getIntExtra("FOLLOWER_TYPE", 0);
        }
        ntb_follower.setNtbWhiteBg(false);
        // Type 0 gives "我的粉丝" (my followers); any other value gives the plain "粉丝" (followers).
        ntb_follower.setTitleText(followerType == 0 ? "我的粉丝" : "粉丝");
        lrv_follow_list.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new RvCommonAdapter<AttentionBean>(this, followList, R.layout.item_attention_list) {
            private void onFollowClick(AttentionBean item, int position, View view) {
                // The throttle is asked with the view id, which is the same
                // R.id.tv_abolish_concern on every row.
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                toggleFollow(item.getMember_id(), position, item.getFollow_flag());
            }
            @SuppressLint("NewApi")
            @Override
            protected void convert(RvViewHolder holder, AttentionBean item, int position) {
                ImageLoader.loadCircleImageWithSize((ImageView) holder.getView(R.id.tv_user_portrait), item.getPhoto_src(), R.drawable.touxiang);
                holder.setText(R.id.tv_user_nickname, item.getNick_name());
                TextHelper.setLabel(mContext,(TextAmanLabel) holder.getView(R.id.tv_user_aman_label),
                        item.getTalent_flag(),item.getTalent_name());
                holder.setText(R.id.tv_baby_birthday, item.getMember_staus());
                TextView concernView = (TextView) holder.getView(R.id.tv_abolish_concern);
                // The toggle appears on every row but the signed-in user's own.
                // Both flags pick the label. If either flag is outside 0 and 1, the label keeps
                // whatever text the recycled view already had.
                if (Dapplication.getPersonalInfo().getMember_id() != item.getMember_id()) {
                    concernView.setVisibility(View.VISIBLE);
                    if (item.getFollowed_flag() == 1 && item.getFollow_flag() == 1) {
                        concernView.setText("互相关注");
                    } else if (item.getFollowed_flag() == 0 && item.getFollow_flag() == 0) {
                        concernView.setText("加关注");
                    } else if (item.getFollowed_flag() == 1 && item.getFollow_flag() == 0) {
                        concernView.setText("加关注");
                    }else if (item.getFollowed_flag() == 0 && item.getFollow_flag() == 1) {
                        concernView.setText("已关注");
                    }
                } else {
                    concernView.setVisibility(View.GONE);
                }
                // The position is captured when the row is bound; notifyDataSetChanged and
                // notifyItemChanged both rebind rows, so it is refreshed whenever this class
                // changes the list.
                concernView.setOnClickListener(v -> onFollowClick(item, position, v));
                // An empty listener makes the whole row clickable while doing nothing on tap.
                holder.getConvertView().setOnClickListener(v -> {});
            }
        };
        lrv_follow_list.setAdapter(followAdapter);
        // The loading state is shown before the first request, so it stays until showAttentions or
        // showErrorView answers.
        setLoadSir(brl_follow_list);
        showLoading();
        initRefreshLayout();
        loadFollowList();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadFollowList();
    }

    private void loadFollowList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Must agree with the 10 that showAttentions uses to detect the last page.
        map.put("per_page", String.valueOf(10));
        presenter.loadFollowers(map);
    }

    @Override
    public void showAttentions(List<AttentionBean> list) {
        // Page 1 means either the first load or a pull-to-refresh, so old rows are dropped and the
        // refresh header is closed; any later page closes the load-more footer instead.
        if (page == 1) {
            followList.clear();
            brl_follow_list.finishRefresh();
        } else {
            brl_follow_list.finishLoadMore();
        }
        followList.addAll(list);
        followAdapter.notifyDataSetChanged();
        // A short page ends paging: page 3 returning 4 rows disables load-more. A final page of
        // exactly 10 keeps it on, so one more request is made and returns fewer rows.
        if (list.size() < 10) {
            brl_follow_list.setEnableLoadMore(false);
        } else {
            brl_follow_list.setEnableLoadMore(true);
        }
        // The empty check covers the whole list, so a later page returning 0 rows still shows the
        // earlier content.
        if (followList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void initRefreshLayout() {
        setRefreshLayout(brl_follow_list);
        brl_follow_list.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        brl_follow_list.setOnMultiListener(new SimpleMultiListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that showAttentions sees a page above 1 and
                // appends.
                page++;
                loadFollowList();
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so that showAttentions clears the list when the answer arrives.
                page = 1;
                loadFollowList();
            }
        });
    }

    private void toggleFollow(long memberId, int position, int followFlag) {
        showLoadingDialog();
        FormBodys params = new FormBodys.Builder()
                .add("follower_id", memberId)
                .add("state", followFlag == 1 ? 0 : 1)
                .build();
        // The position travels through the presenter so the result callback knows which row to
        // update.
        presenter.followBbs(params, position);
    }

    @Override
    public void showAttentionResult(String s, int position) {
        dismissLoadingDialog();
        showToast(s);
        // The flag is flipped locally instead of reloading the page; a row at 0 becomes 1.
        followList.get(position).setFollow_flag(
                followList.get(position).getFollow_flag() == 1 ? 0 : 1);
        followAdapter.notifyItemChanged(position);
        // The count follows the new flag: becoming 1 adds one, becoming 0 subtracts one, e.g. 12
        // becomes 13 after a follow.
        Dapplication.getPersonalInfo().setFollow_count(followList.get(position).getFollow_flag() == 1 ?
                (Dapplication.getPersonalInfo().getFollow_count() + 1) : (Dapplication.getPersonalInfo().getFollow_count() - 1));
        // Posted as sticky, so a subscriber that registers later still receives the latest event.
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    @Override
    public void showMessage(String err_msg, String err_code) {
        // Closes the dialog opened by toggleFollow before showing the message.
        dismissLoadingDialog();
        showToast(err_msg);
    }

    @Override
    public void showErrorView(String msg) {
        // The error page's retry leads to onRetry, which requests the current page again.
        showErrorPage(msg);
    }
}
