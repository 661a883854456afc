/*
 * Searches the participants of one vote activity by name or number and lets the user vote for them
 * from a two-column grid. initViews takes the activity bean and an optional keyword from the
 * intent, tints the background, sets up the refresh layout and the grid, and starts a page-1
 * search at once when a keyword was passed. Searches and votes go to the presenter, which answers
 * through showVoteParts, showVoteAction, showMessage or showErrorView. These callbacks and the
 * adapter share page, keyword, parts and voteAction. A successful vote updates the counts locally
 * and posts a sticky bus event instead of reloading the list.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.ScrollToTopHelper;
import com.norvoria.motherandbaby.contract.VoteView3;
import com.norvoria.motherandbaby.presenter.SearchVotePartPresenter;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 投票搜索选手
 */

public class SearchVotePartActivity extends BaseActivity<SearchVotePartPresenter> implements VoteView3
{
    @BindView(R.id.ed_vote_part_content)
    ClearableEditText ed_vote_part_content;                 // 搜索内容
    @BindView(R.id.srl_vote_action_part)
    SmartRefreshLayout srl_vote_action_part;
    @BindView(R.id.rl_vote_action_part)
    RelativeLayout rl_vote_action_part;                     // 背景布局
    @BindView(R.id.rv_vote_action_part)
    RecyclerView rv_vote_action_part;                       // 搜索列表
    @BindView(R.id.img_list_top)
    ImageView img_list_top;                                 // 列表置顶按钮

    /**
     * One-based page sent with each search. Every new search or refresh resets it to 1 and each
     * load more adds one, so showVoteParts can tell a fresh result (page 1, replace) from one to
     * append.
     */
    private int page = 1;                                   // 页码
    /**
     * Last searched text. While it is empty, pull-to-refresh only closes its header and does not
     * search.
     */
    private String keyword="";                              // 关键词
    /**
     * Activity bean from the intent. Its id scopes every search, its colours style the vote
     * buttons and its remaining vote count gates each vote.
     */
    private VoteActionBean voteAction=null;                 // 投票活动
    /**
     * Backing list of the adapter. It is cleared and filled in place and the adapter notified,
     * because the adapter was built on this same list.
     */
    private List<VotePartBean> parts = new ArrayList<>();   // 选手列表
    private RvCommonAdapter<VotePartBean> partAdapter = null;

    @Override
    public void initViews() {
        voteAction=getIntent().getParcelableExtra("VOTE_ACTION_BEAN");
        keyword = getIntent().getStringExtra("VOTE_ACTION_KEYWORD");
        // Tinting is skipped when the bean is missing or has no colour.
        if (voteAction!=null&&!TextUtils.isEmpty(voteAction.getHome_page_color()))
        {
            rl_vote_action_part.setBackgroundColor(Color.parseColor(voteAction.getHome_page_color()));
        }
        initRefresh();
        initPartList();
        // Makes img_list_top act as a jump-to-top control for the grid.
        new ScrollToTopHelper(context, rv_vote_action_part, img_list_top, 1, 2);
        setLoadSir(srl_vote_action_part);
        // A keyword from the caller runs the search straight away behind the loading page. Without
        // one, the empty search form is shown as content.
        if (!TextUtils.isEmpty(keyword)) {
            ed_vote_part_content.setText(keyword);
            // Puts the cursor after the prefilled keyword.
            ed_vote_part_content.setSelection(ed_vote_part_content.getText().toString().length());
            showLoading();
            page = 1;
            loadParts();
        }else{
            showContent();
        }
    }

    // 初始化刷新
    private void initRefresh()
    {
        // 设置刷新样式
        setRefreshLayout(srl_vote_action_part);
        // Both gestures start off. showVoteParts turns refresh on after the first result, and load
        // more only when a full page arrived.
        srl_vote_action_part.setEnableLoadMore(false);
        srl_vote_action_part.setEnableRefresh(false);
        // 设置刷新头部
        srl_vote_action_part.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_vote_action_part.setOnMultiListener(new SimpleMultiListener()
        {
            // 刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // 加载数据
                if (!TextUtils.isEmpty(keyword)){
                    page = 1;
                    loadParts();
                }else {
                    // With no keyword there is nothing to reload, so the header is just closed
                    // after 2000 ms.
                    srl_vote_action_part.finishRefresh(2000);
                }
            }

            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Asks for the next page; showVoteParts appends it because page is no longer 1.
                page++;
                loadParts();
            }
        });
    }

    // 初始化选手列表
    private void initPartList()
    {
        rv_vote_action_part.setLayoutManager(new GridLayoutManager(context,2));
        partAdapter = new RvCommonAdapter<VotePartBean>(this, parts, R.layout.item_vote_action_part){

            @Override
            protected void convert(RvViewHolder holder, VotePartBean votePart, final int position)
            {
                ImageLoader.loadImageSimple((ImageView) holder.getView(R.id.img_vote_part_ablum),votePart.getImages_src());
                holder.setText(R.id.tv_vote_part_num, votePart.getSn());
                holder.setText(R.id.tv_vote_part_name, votePart.getNickname());
                holder.setText(R.id.tv_vote_part_count, String.valueOf(votePart.getVote_count()));
                WithStyleTextView view = (WithStyleTextView) holder.getView(R.id.wstv_vote_part);
                // The vote button shows only when a bean exists and its activity_state is not 3.
                // Its fill, outline and text colours come from the bean's home button and outline
                // colours.
                if (voteAction!=null&&voteAction.getActivity_state()!=3)
                {
                    view.setVisibility(View.VISIBLE);
                    view.setWithBackgroundColor(Color.parseColor(voteAction.getHome_button_color()));
                    view.setWithRadius(30);
                    view.setWithStrokeWidth(2);
                    view.setWithStrokeColor(Color.parseColor(voteAction.getHome_outline_color()));
                    view.setTextColor(Color.parseColor(voteAction.getHome_outline_color()));
                }else{
                    view.setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.wstv_vote_part, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // A vote is sent only while remaining votes are above zero. The row
                        // position goes along so showVoteAction can update this row's count.
                        if (voteAction.getSurplus_vote_count()>0){
                            submitVote(votePart.getParticipation_id(),position);
                        }else {
                            showToast("今天次数已用完，明天再投吧");
                        }
                    }
                });
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The details screen gets the same activity bean and this participant's
                        // id.
                        Bundle bundleS = new Bundle();
                        bundleS.putParcelable("VOTE_ACTION_BEAN",voteAction);
                        bundleS.putLong("PARTICIPATION_ID",votePart.getParticipation_id());
                        openActivity(VotePartDetailsActivity.class,bundleS);
                    }
                });
            }
        };
        rv_vote_action_part.setAdapter(partAdapter);
    }
    @Override
    public void showVoteAction(String message, int position, VoteActionBean voteAction) {
        dismissLoadingDialog();
        showToast(message);
        // 更新剩余票数及当前选手票数
        this.voteAction.setSurplus_vote_count(voteAction.getSurplus_vote_count());
        // Adds one to the voted row locally instead of reloading; for example, 41 becomes 42.
        parts.get(position).setVote_count(parts.get(position).getVote_count()+1);
        partAdapter.notifyDataSetChanged();
        // 通知更新活动数据
        RxBus.getInstance().postSticky(new VoteActionBus());
    }
    // 加载选手
    private void loadParts()
    {
        // Builds the query for one page. per_page 10 matches the full-page check in showVoteParts.
        Map<String, Object> querys = new HashMap<>();
        querys.put("activity_id", voteAction.getActivity_id());                // 活动ID
        // The keyword is left out of the query when it is empty.
        if (!TextUtils.isEmpty(keyword)) querys.put("keyword", keyword);       // 选手名称/编号
        querys.put("order_type", 1);                                           // 选手排序
        querys.put("page", page);                                              // 页码
        querys.put("per_page", 10);                                            // 每页数量
        presenter.searchVoteParts(querys);
    }
    @OnClick({R.id.img_vote_part_back, R.id.tv_vote_part_search})
    public void OnClick(View view)
    {
        // Ignores a repeat tap on the same view id that comes too soon after the last one.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId())
        {
            case R.id.img_vote_part_back:            // 返回
                finish();
                break;
            case R.id.tv_vote_part_search:           // 搜索
                // The field text becomes the keyword even when empty, so later refreshes also stop
                // searching.
                keyword = ed_vote_part_content.getText().toString();
                if (TextUtils.isEmpty(keyword)){
                    showToast("请输入选手名称、编号进行搜索");
                }else {
                    showLoading();
                    // A new search always restarts at page 1 so the old results are replaced.
                    page = 1;
                    loadParts();
                }
                break;
        }
    }

    @Override
    public SearchVotePartPresenter createPresenter() {
        return new SearchVotePartPresenter(this);
    }

    @Override
    public void showMessage(String msg, String requestApi) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showVoteParts(List<VotePartBean> parts) {
        // Page 1 replaces the list and ends a refresh. Later pages append and end load more.
        if (page == 1) {
            this.parts.clear();
            srl_vote_action_part.finishRefresh();
        } else {
            srl_vote_action_part.finishLoadMore();
        }
        this.parts.addAll(parts);
        partAdapter.notifyDataSetChanged();
        srl_vote_action_part.setEnableRefresh(true);
        // Load more stays on only after a full page: 10 rows enable it, while 7 rows mean the end
        // was reached and disable it.
        srl_vote_action_part.setEnableLoadMore(parts==null||parts.size()<10 ? false : true);
        // The empty state is judged on the whole list, so an empty later page after earlier
        // results still shows content.
        if (this.parts.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Refresh is off while the error page shows; the next successful search turns it back on.
        srl_vote_action_part.setEnableRefresh(false);
        showErrorPage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_vote_part;
    }
    // 搜索选手投票
    private void submitVote(long participationId, int position)
    {
        // The blocking dialog is dismissed again in showVoteAction or showMessage.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("participation_id", participationId);                // 选手ID
        presenter.submitPartVote(builder.build(), position);
    }
}
