/*
 * Shows a paged, pull-to-refresh list of the people taking part in a vote activity, as either a
 * roster or a ranking depending on an order type passed in the launching intent. initViews reads
 * the intent extras, sets up the title bar, background, refresh layout and adapter, then shows
 * loading and asks the presenter for the first page. The refresh listener resets or advances
 * pageNum before each request. showVoteParts uses that same pageNum to decide whether to replace
 * or append to the parts list the adapter renders. Load-more is turned off once a page comes back
 * with fewer than 10 rows.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.norvoria.motherandbaby.contract.VotePartView3;
import com.norvoria.motherandbaby.presenter.VotePartPresenter;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：排行和名单
 */
public class VotePartListActivity extends BaseActivity<VotePartPresenter> implements VotePartView3 {

    @BindView(R.id.ll_part_root)
    LinearLayout ll_part_root;
    @BindView(R.id.ntb_vote_part_list)
    NormalTitleBar ntb_vote_part_list;
    @BindView(R.id.srl_vote_part_list)
    SmartRefreshLayout srl_vote_part_list;
    @BindView(R.id.rv_vote_part_list)
    RecyclerView rv_vote_part_list;


    private VoteActionBean voteAction = null;
    /**
     * Page index sent to the server, starting at 1; showVoteParts reads it again to tell a first
     * page from a follow-up page.
     */
    private int pageNum = 1;
    /**
     * Sent as order_type and also picks the title: 1 gives the roster title, any other value the
     * ranking title; initViews overwrites it from the intent.
     */
    private int orderType = 1;
    private String keyword = "";//搜索关键字
    /**
     * The adapter is built on this same list object, so it is cleared and filled in place rather
     * than reassigned.
     */
    private List<VotePartBean> parts = new ArrayList<>();
    private RvCommonAdapter<VotePartBean> adapter = null;

    //加载参与活动的人。
    private void loadParts() {
        // voteAction must be non-null here. The keyword is sent only when non-empty. per_page is
        // fixed at 10, which must match the threshold showVoteParts uses to stop load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", voteAction.getActivity_id());
        if (!TextUtils.isEmpty(keyword)) map.put("keyword", keyword);
        map.put("order_type", orderType);
        map.put("page", pageNum);
        map.put("per_page", 10);
        presenter.loadVotePartList(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_vote_part_list;
    }

    private void initRecycler() {
        rv_vote_part_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<VotePartBean>(this,
                parts, R.layout.item_vote_part_list) {
            @Override
            protected void convert(RvViewHolder holder, VotePartBean votePartBean, int position) {
                // Rank is the 1-based position across all loaded pages, in server order; for
                // example, the 11th row (position 10) shows "11".
                String rank = String.valueOf(position + 1);
                holder.setText(R.id.tv_vote_part_rank, rank);
                // The first three rows each get their own color; position 3 onward falls through
                // to the last branch.
                if (position == 0)
                    holder.setTextColorRes(R.id.tv_vote_part_rank, R.color.main_color);
                else if (position == 1)
                    holder.setTextColorRes(R.id.tv_vote_part_rank, R.color.color_fd7150);
                else if (position == 2)
                    holder.setTextColorRes(R.id.tv_vote_part_rank, R.color.color_fbbc52);
                else
                    holder.setTextColorRes(R.id.tv_vote_part_rank, R.color.color_666666);

                ImageView iv_part_icon = holder.getView(R.id.img_vote_part_pic);
                ImageLoader.loadCircleImage(iv_part_icon, votePartBean.getImages_src());

                holder.setText(R.id.tv_vote_part_num, "编号:" + votePartBean.getSn());
                holder.setText(R.id.tv_vote_part_name, votePartBean.getNickname());
                holder.setSelected(R.id.tv_vote_part_name, true);
                holder.setText(R.id.tv_vote_part_count,
                        String.valueOf(votePartBean.getVote_count()) + "票");
            }
        };
        rv_vote_part_list.setAdapter(adapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_vote_part_list);
        srl_vote_part_list.setRefreshHeader(new RefreshHeaderView(this)
                .getHeaderStyleUserTransparent());
        srl_vote_part_list.setOnMultiListener(new SimpleMultiListener() {
            //刷新，从第一页开始
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showVoteParts clear the old rows before adding the
                // new ones.
                pageNum = 1;
                loadParts();
            }

            //加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the response is treated as a follow-up page
                // and appended.
                pageNum++;
                loadParts();
            }
        });
    }

    private void initTitleBar() {
        ntb_vote_part_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_vote_part_list.setTitleText(orderType == 1 ? "名单" : "排行榜");
    }

    @Override
    public void initViews() {
        // orderType defaults to 1 when the extra is absent; voteAction stays null if the extra is
        // missing.
        voteAction = getIntent().getParcelableExtra("VOTE_ACTION_BEAN");
        orderType = getIntent().getIntExtra("PART_ORDER_TYPE", 1);
        initTitleBar();
        // The background is applied only when the action exists and carries a non-empty color
        // string in a form Color.parseColor accepts, such as "#RRGGBB".
        if (voteAction != null && !TextUtils.isEmpty(voteAction.getHome_page_color()))
            ll_part_root.setBackgroundColor(Color.parseColor(voteAction.getHome_page_color()));

        initTitleBar();
        initRefresh();
        initRecycler();

        // The first request is sent only after the adapter and refresh listener exist, since
        // showVoteParts calls adapter.notifyDataSetChanged.
        setLoadSir(srl_vote_part_list);
        showLoading();
        loadParts();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reloads whatever page pageNum currently points at.
        showLoading();
        loadParts();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public VotePartPresenter createPresenter() {
        return new VotePartPresenter(this);
    }

    @Override
    public void showVoteParts(List<VotePartBean> list) {
        // On page 1 the list is cleared and the refresh animation ends; on any later page only the
        // load-more animation ends.
        if (pageNum == 1) {
            parts.clear();
            srl_vote_part_list.finishRefresh();
        } else srl_vote_part_list.finishLoadMore();
        parts.addAll(list);
        adapter.notifyDataSetChanged();
        //不足一页（10条）时传入false
        srl_vote_part_list.setEnableLoadMore(list.size() >= 10);

        // The empty state depends on the whole list, not this page. For example, if page 3 returns
        // 0 rows after 20 loaded, those 20 stay visible, and load-more is switched off.
        if (parts.size() == 0)
            showEmpty();
        else showContent();
    }

    @Override
    public void showMessage(String title, String msg) {

    }
}
