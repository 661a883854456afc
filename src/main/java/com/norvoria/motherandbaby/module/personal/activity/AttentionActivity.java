/*
 * Shows a paged list of followed members and lets the user follow or unfollow each one from its
 * row. initViews reads the intent extras, builds the adapter and refresh layout, and then calls
 * loadData. loadData asks the presenter for the current page, and the presenter answers through
 * showAttentions, showErrorView or showResult. The page field is shared by these methods: refresh
 * and retry set it back to 1, and load-more increments it. showAttentions then reads it to decide
 * whether to replace the list or append to it. Each follow change is applied to the row locally
 * and is also pushed to the cached personal info.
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
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.AttentionView;
import com.norvoria.motherandbaby.presenter.AttentionPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;
import com.norvoria.motherandbaby.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:我的关注页
 */

public class AttentionActivity extends BaseActivity<AttentionPresenter> implements AttentionView {

    @BindView(R.id.ntb_attention)
    NormalTitleBar ntb_attention;
    @BindView(R.id.lrv_attention_list)
    RecyclerView lrv_attention_list;
    @BindView(R.id.bty_attention_refresh)
    SmartRefreshLayout bty_attention_refresh;

    /**
     * Row adapter over attentionList; each row shows the avatar, nickname, label, status text and
     * a follow button.
     */
    private RvCommonAdapter<AttentionBean> adapter;

    /**
     * 1-based page number sent with each request; showAttentions checks it to decide whether to
     * clear the list or append.
     */
    private int page = 1;
    private List<AttentionBean> attentionList = new ArrayList<>();

    private long memberId = 0;
    private int type = 0;

    @Override
    public void initViews() {
        // Extras are read only when present; otherwise both values stay 0, and type 0 gives the
        // own-follows title.
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getExtras().getLong("ATTENTION_MEMBER_ID", 0);
            type = getIntent().getIntExtra("ATTENTION_TYPE", 0);
        }
        ntb_attention.setNtbWhiteBg(false);
        ntb_attention.setTitleText(type == 0 ? "我的关注" : "关注");
        ntb_attention.setOnBackListener(v -> onBackClicked(v));
        // The list starts with 20 empty beans; the first page-1 result from showAttentions clears
        // them.
        for (int i = 0; i < 20; i++) {
            attentionList.add(new AttentionBean());
        }
        lrv_attention_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<AttentionBean>(this, attentionList, R.layout.item_attention_list) {
            /**
             * 关注或取消关注
             */
            private void onConcernClick(AttentionBean bean, int position, View v) {
                // A click the throttle reports as too rapid for this view id is dropped, so no
                // duplicate follow request is sent.
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                // Passes the row's current follow_flag so toggleFollow can request the opposite
                // state.
                toggleFollow(bean.getMember_id(), position, bean.getFollow_flag());
            }

            @SuppressLint("NewApi")
            @Override
            protected void convert(RvViewHolder holder, AttentionBean bean, int position) {
                ImageLoader.loadCircleImageWithSize(((ImageView) holder.getView(R.id.tv_user_portrait)), bean.getPhoto_src(), R.drawable.touxiang);
                holder.setText(R.id.tv_user_nickname, bean.getNick_name());
                TextAmanLabel label = holder.getView(R.id.tv_user_aman_label);
                TextHelper.setLabel(mContext, label, bean.getTalent_flag(), bean.getTalent_name());
                holder.setText(R.id.tv_baby_birthday, bean.getMember_staus());
                TextView view = holder.getView(R.id.tv_abolish_concern);
                // The follow button shows on every row but the logged-in member's own.
                if (Dapplication.getPersonalInfo().getMember_id() != bean.getMember_id()) {
                    view.setVisibility(View.VISIBLE);
                    // follow_flag is whether this user follows the row, followed_flag whether the
                    // row follows back: both 1 shows the mutual label, follow only shows
                    // "followed", and any case where follow_flag is 0 offers "add follow".
                    if (bean.getFollowed_flag() == 1 && bean.getFollow_flag() == 1) {
                        view.setText("互相关注");
                    } else if (bean.getFollowed_flag() == 0 && bean.getFollow_flag() == 0) {
                        view.setText("加关注");
                    } else if (bean.getFollowed_flag() == 1 && bean.getFollow_flag() == 0) {
                        view.setText("加关注");
                    } else if (bean.getFollowed_flag() == 0 && bean.getFollow_flag() == 1) {
                        view.setText("已关注");
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
                // The position is kept so the presenter can report back which row to flip in
                // showResult.
                holder.setOnClickListener(R.id.tv_abolish_concern, view1 -> onConcernClick(bean, position, view1));
                holder.getConvertView().setOnClickListener(view1 -> {
                });
            }
        };
        lrv_attention_list.setAdapter(adapter);
        setLoadSir(bty_attention_refresh);
        // The loading state stays up until showAttentions switches to content or empty, or
        // showErrorView shows the error page.
        showLoading();
        initRefresh();
        loadData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry starts again from page 1, so showAttentions clears the list instead of
        // appending.
        page = 1;
        loadData();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow(long memberId, int position, int follow_flag) {
        // Sends the inverse of the current flag as state. For example, follow_flag 1 sends state 0
        // (unfollow), and follow_flag 0 sends state 1.
        showLoadingDialog();
        FormBodys forms = new FormBodys.Builder()
                .add("follower_id", memberId)
                .add("state", (follow_flag == 1 ? 0 : 1)).build();
        // The position goes along with the request and comes back as adapterPosition in
        // showResult.
        presenter.postFollow(forms, position);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        setRefreshLayout(bty_attention_refresh);
        bty_attention_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        bty_attention_refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before loading, so showAttentions takes the append branch.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showAttentions clear the old rows and finish the refresh
                // animation.
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size of 10 matches the size check in showAttentions that turns load-more off.
        map.put("per_page", 10);
        presenter.loadAttentions(map);
    }

    @Override
    public void showResult(String msg, int adapterPosition) {
        dismissLoadingDialog();
        showToast(msg);
        // The row's flag is flipped locally instead of reloading the list. For example, a row at
        // follow_flag 1 becomes 0 after an unfollow succeeds.
        attentionList.get(adapterPosition).setFollow_flag(attentionList.get(adapterPosition).getFollow_flag() == 1 ? 0 : 1);
        adapter.notifyItemChanged(adapterPosition);
        // The cached follow count moves with the new flag: +1 when the row is now followed, -1
        // when it was unfollowed.
        Dapplication.getPersonalInfo().setFollow_count(attentionList.get(adapterPosition).getFollow_flag() == 1 ? Dapplication.getPersonalInfo().getFollow_count() + 1 : Dapplication.getPersonalInfo().getFollow_count() - 1);
        // A sticky event lets a screen showing personal info pick up the new count even if it
        // subscribes later.
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String token) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void showAttentions(List<AttentionBean> attentionList) {
        // Page 1 means a refresh or the first load, so the list is cleared and the refresh is
        // finished; any later page ends a load-more instead.
        if (page == 1) {
            this.attentionList.clear();
            bty_attention_refresh.finishRefresh();
        } else {
            bty_attention_refresh.finishLoadMore();
        }
        this.attentionList.addAll(attentionList);
        adapter.notifyDataSetChanged();
        // A page shorter than per_page (10) is treated as the last one, so load-more is turned
        // off. For example, 7 rows disables it and 10 keeps it on.
        if (attentionList.size() < 10) {
            bty_attention_refresh.setEnableLoadMore(false);
        } else {
            bty_attention_refresh.setEnableLoadMore(true);
        }
        // Emptiness is checked on the accumulated list, so an empty later page does not hide rows
        // already shown.
        if (this.attentionList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
