/*
 * Shows one online vote activity: the id from the launching intent drives a detail request, and
 * each non-null detail result repaints the header, resets to page 1 and requests the first page of
 * contestants for a two-column grid. The presenter-facing view methods (showVoteAction,
 * showVoteParts, showVoteResult, showMessage, showErrorView) share activityBean, partList and
 * pageIndex with the click handlers and the grid cells. Pull-to-refresh, retry and a VoteActionBus
 * event all restart from the detail request, while load-more fetches only the next contestant
 * page. The sign-up, ranking, rules, search and contestant-detail screens each receive the current
 * activity bean.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.club.util.ScrollToTopHelper;
import com.norvoria.motherandbaby.contract.VoteView;
import com.norvoria.motherandbaby.presenter.VoteActionPresenter;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述:线上投票活动详情页
 */

public class VoteActionDetailsActivity extends BaseActivity<VoteActionPresenter> implements VoteView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.ll_vote_action_details)
    LinearLayout ll_vote_action_details;
    @BindView(R.id.srl_vote_action_details)
    SmartRefreshLayout srl_vote_action_details;
    @BindView(R.id.cl_vote_action_details)
    CoordinatorLayout cl_vote_action_details;
    @BindView(R.id.layout_toolbar_normal)
    RelativeLayout layoutToolbarNormal;
    @BindView(R.id.layout_toolbar_collapse)
    RelativeLayout layoutToolbarCollapse;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_vote_action_cover)
    LinearLayout ll_vote_action_cover;
    @BindView(R.id.tv_vote_action_title)
    TextView tv_vote_action_title;
    @BindView(R.id.img_vote_action_pic)
    ImageView img_vote_action_pic;
    @BindView(R.id.tv_vote_action_time)
    TextView tv_vote_action_time;
    @BindView(R.id.tv_vote_action_state)
    TextView tv_vote_action_state;
    @BindView(R.id.tv_action_view_count)
    TextView tv_action_view_count;
    @BindView(R.id.tv_action_visitor_count)
    TextView tv_action_visitor_count;
    @BindView(R.id.tv_action_vote_count)
    TextView tv_action_vote_count;
    @BindView(R.id.ll_search_vote_part)
    LinearLayout ll_search_vote_part;
    @BindView(R.id.rv_vote_action_part)
    RecyclerView rv_vote_action_part;
    @BindView(R.id.ll_details_empty_content)
    LinearLayout ll_details_empty_content;
    @BindView(R.id.img_list_top)
    ImageView img_list_top;
    @BindView(R.id.ed_vote_part_content)
    ClearableEditText ed_vote_part_content;

    /**
     * Read from the ACTIVITY_ID intent extra and kept at 0 when that extra is absent; it is sent
     * as activity_id in both the detail and the contestant requests.
     */
    private long activityId = 0;        //活动Id
    /**
     * Contestant page number. showVoteParts reads it to choose between replacing the list (page 1)
     * and appending to it, so every path that reloads details resets it to 1 first.
     */
    private int pageIndex = 1;          //页码
    /**
     * Null until the first non-null detail result arrives. The grid's vote buttons and the toolbar
     * switching in onOffsetChanged treat null as "nothing loaded yet".
     */
    private VoteActionBean activityBean = null;   //活动信息
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<VotePartBean> partList = new ArrayList<>();
    private RvCommonAdapter<VotePartBean> partAdapter = null; //选手列表适配器
    private ShareController shareUtil = null;                 //分享工具类

    @Override
    public VoteActionPresenter createPresenter() {
        return new VoteActionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_vote_action_details;
    }

    @Override
    public void initViews() {
        activityId = getIntent().getLongExtra("ACTIVITY_ID", activityId);
        appBar.addOnOffsetChangedListener(this);
        shareUtil = new ShareController(this);
        initInjector();
        initRefresh();
        setupPartList();
        new ScrollToTopHelper(context, rv_vote_action_part, img_list_top, 1, 2);
        setLoadSir(ll_vote_action_details);
        // The loading state stays up until the detail result arrives; showVoteAction then switches
        // to either the content or the empty state.
        showLoading();
        loadActivityDetail();
        // Any VoteActionBus event resets paging and reloads the details. The subscription is
        // passed to addDisposable instead of being kept in a field here.
        addDisposable(RxBus.getInstance().toStickyObservable(VoteActionBus.class).subscribe(new Consumer<VoteActionBus>() {
            @Override
            public void accept(VoteActionBus voteActionBus) throws Exception {
                pageIndex = 1;
                loadActivityDetail();
            }
        }));
    }

    private void initInjector() {
    }

    /**
     * 活动详情加载
     */
    private void loadActivityDetail() {
        // Only the activity id is sent. The chain continues in showVoteAction, which receives the
        // VoteActionBean and then asks for the contestants.
        Map<String, Object> homePageMap = new HashMap<>();
        homePageMap.put("activity_id", activityId);
        presenter.loadVoteActionDetails(homePageMap);
    }

    private void setupPartList() {
        // Two columns, with one contestant per cell.
        rv_vote_action_part.setLayoutManager(new GridLayoutManager(context, 2));
        partAdapter = new RvCommonAdapter<VotePartBean>(this, partList, R.layout.item_vote_action_part) {
            @Override
            protected void convert(RvViewHolder holder, VotePartBean partBean, int position) {
                ImageLoader.loadImageSimple((ImageView) holder.getView(R.id.img_vote_part_ablum), partBean.getImages_src());
                holder.setText(R.id.tv_vote_part_num, partBean.getSn());
                holder.setText(R.id.tv_vote_part_name, partBean.getNickname());
                holder.setText(R.id.tv_vote_part_count, String.valueOf(partBean.getVote_count()));
                WithStyleTextView voteButton = holder.getView(R.id.wstv_vote_part);
                // The vote button shows only after details have loaded and while the state is not
                // 3 (ended, per the state switch in showActivityInfo). Its colours come from the
                // activity's colour strings, and Color.parseColor throws on a string it cannot
                // parse.
                if (activityBean != null && activityBean.getActivity_state()!=3) {
                    voteButton.setVisibility(View.VISIBLE);
                    voteButton.setWithBackgroundColor(Color.parseColor(activityBean.getHome_button_color()));
                    voteButton.setWithRadius(30);
                    voteButton.setWithStrokeWidth(2);
                    voteButton.setWithStrokeColor(Color.parseColor(activityBean.getHome_outline_color()));
                    voteButton.setTextColor(Color.parseColor(activityBean.getHome_outline_color()));
                } else {
                    voteButton.setVisibility(View.GONE);
                }
                // Voting checks the remaining count held in activityBean: with 2 left the vote is
                // submitted, with 0 a toast is shown instead. The adapter position is passed along
                // so showVoteResult can update that same row.
                holder.setOnClickListener(R.id.wstv_vote_part, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (activityBean.getSurplus_vote_count() > 0) {
                            votePart(partBean.getParticipation_id(), position);
                        } else {
                            showToast("今天次数已用完，明天再投吧");
                        }
                    }
                });
                // A tap anywhere else in the cell opens the contestant detail screen with the
                // activity bean and this participation id.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                        bundle.putLong("PARTICIPATION_ID", partBean.getParticipation_id());
                        openActivity(VotePartDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_vote_action_part.setAdapter(partAdapter);
    }

    /**
     * 刷新控件设置
     */
    private void initRefresh() {
        // Load-more starts disabled and is turned on only when showVoteParts receives a full page
        // of 10.
        setRefreshLayout(srl_vote_action_details);
        //上拉加载
        srl_vote_action_details.setEnableLoadMore(false);
        //下拉刷新
        srl_vote_action_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        // Refresh reloads the details, which in turn reload contestant page 1. Load-more advances
        // the page and fetches contestants only.
        srl_vote_action_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadActivityDetail();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadVoteParts();
            }
        });
    }

    @Override
    public void showMessage(String message, String msgCode) {
        // Hides the blocking dialog that votePart opens, then shows the message text.
        dismissLoadingDialog();
        showToast(message);
    }

    @OnClick({R.id.ll_search_vote_part, R.id.img_vote_part_back1, R.id.img_vote_part_back2, R.id.img_vote_action_share,
            R.id.tv_go_sign_up, R.id.tv_go_ranking, R.id.tv_action_rules, R.id.tv_vote_part_search})
    public void OnClick(View view) {
        // Ignores the tap when ClickThrottle reports a rapid repeat for this view id. This check
        // comes on top of the debouncing in the binding listeners.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_search_vote_part: //滚动搜索栏顶部
                // Feeds the app bar's behaviour a nested pre-scroll of exactly the cover height,
                // which collapses the bar so the search row reaches the top. This distance is the
                // same threshold onOffsetChanged uses to switch toolbars.
                CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = appBarParams.getBehavior();
                if (behavior != null) {
                    behavior.onNestedPreScroll(cl_vote_action_details, appBar, contentView, 0,
                            ll_vote_action_cover.getHeight(), new int[]{0, 0}, ViewCompat.TYPE_TOUCH);
                }
                break;
            case R.id.img_vote_part_back1: //返回
            case R.id.img_vote_part_back2: //返回
                finish();
                break;

            //分享投票活动
            case R.id.img_vote_action_share:
                // Sharing waits until details have loaded. The link is VOTE_SHARE_URL followed by
                // activity_id and the activity's id.
                if (activityBean != null) {
                    shareUtil.showShareMenuForType(contentView, activityBean.getImages_src(),
                            activityBean.getActivity_name(), "童悦家线上活动投票分享",
                            AppConstants.VOTE_SHARE_URL + "activity_id=" + activityBean.getActivity_id(), null,
                            0);
                }
                break;

            //3去报名 跳转报名页面;
            case R.id.tv_go_sign_up:
                // Sign-up depends on the activity state. State 3 opens the success page only when
                // participation_id > 0 and otherwise shows a toast. State 1 shows a toast. Any
                // other state opens the sign-up form when participation_flag is 0, and the success
                // page with INP_VOTE_ACTION_TYPE 1 for any other flag.
                Bundle bundle = new Bundle();
                if (activityBean.getActivity_state() == 3) {
                    if (activityBean.getParticipation_id() > 0) {
                        bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                        bundle.putInt("INP_VOTE_ACTION_TYPE", 1);
                        openActivity(PartAttendSuccessActivity.class, bundle);
                    } else {
                        showToast("活动已结束，不可报名");
                    }
                    return;
                }
                if (activityBean.getActivity_state() == 1) {
                    showToast("活动未开始，不可报名");
                    return;
                }
                if (activityBean.getParticipation_flag() == 0) {
                    bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                    openActivity(VotePartAttendActivity.class, bundle);
                } else {
                    bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                    bundle.putInt("INP_VOTE_ACTION_TYPE", 1);
                    openActivity(PartAttendSuccessActivity.class, bundle);
                }
                break;

            //5 查看排名
            case R.id.tv_go_ranking:
                // Ranking is blocked only before the activity starts. The list screen gets
                // PART_ORDER_TYPE 2, while this page's own grid requests order_type 1.
                if (activityBean.getActivity_state() == 1) {
                    showToast("活动未开始");
                    return;
                }
                bundle = new Bundle();
                bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                bundle.putInt("PART_ORDER_TYPE", 2);
                openActivity(VotePartListActivity.class, bundle);
                break;

            //6 活动规则
            case R.id.tv_action_rules:
                bundle = new Bundle();
                bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                openActivity(VoteActionRulesActivity.class, bundle);
                break;

            //7 选手搜索
            case R.id.tv_vote_part_search:
                // Empty text is rejected with a toast. Otherwise the text goes to the search
                // screen as typed, without trimming, so spaces alone pass this check.
                String keywords = ed_vote_part_content.getText().toString();
                if (TextUtils.isEmpty(keywords)) {
                    showToast("请输入选手名称、编号进行搜索");
                    return;
                }
                bundle = new Bundle();
                bundle.putParcelable("VOTE_ACTION_BEAN", activityBean);
                bundle.putString("VOTE_ACTION_KEYWORD", keywords);
                openActivity(SearchVotePartActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRetry() {
        // Retry from the error page repeats the first load: the loading state, then the detail
        // request.
        super.onRetry();
        showLoading();
        loadActivityDetail();
    }

    @Override
    public void showVoteAction(VoteActionBean voteActionBean) {
        // Ends the refresh animation whether or not data came back. A null bean shows the empty
        // page and leaves the previous activityBean unchanged.
        srl_vote_action_details.finishRefresh();
        if (voteActionBean != null) {
            showContent();
            activityBean = voteActionBean;
            showActivityInfo();
            // Every detail result restarts the contestants from page 1, so a refresh or a bus
            // event rebuilds the whole grid.
            pageIndex = 1;
            loadVoteParts();
        } else showEmpty();
    }

    private void showActivityInfo() {
        // The background colour, poster and date range all come from the bean. Both dates use
        // AppTimeInfo.DATE_FORMAT and are joined with "~".
        cl_vote_action_details.setBackgroundColor(Color.parseColor(activityBean.getHome_page_color()));
        ImageLoader.loadImageSimple(img_vote_action_pic, activityBean.getPoster_images_src());
        tv_vote_action_time.setText("活动时间：" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, activityBean.getStart_datetime())
                + "~" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, activityBean.getEnd_datetime()));
        //1-待开始 2-进行中 3-已结束
        switch (activityBean.getActivity_state()) {
            case 1:
                tv_vote_action_state.setText("未开始");
                break;
            case 2:
                tv_vote_action_state.setText("进行中");
                break;
            case 3:
                tv_vote_action_state.setText("已结束");
                break;
        }
        tv_action_view_count.setText(String.valueOf(activityBean.getView_count()));
        tv_action_visitor_count.setText(String.valueOf(activityBean.getVisitor_count()));
        tv_action_vote_count.setText(String.valueOf(activityBean.getVote_count()));
        // With zero participants the search row is hidden, and onOffsetChanged keeps the normal
        // toolbar in that same case.
        if (activityBean.getParticipation_count() == 0) {
            ll_search_vote_part.setVisibility(View.GONE);
        } else {
            ll_search_vote_part.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选手列表信息加载
     */
    private void loadVoteParts() {
        // A page size of 10 matches the check in showVoteParts that decides whether another page
        // may exist.
        Map<String, Object> homePageMap = new HashMap<>();
        homePageMap.put("activity_id", activityId);
        homePageMap.put("order_type", 1);
        homePageMap.put("page", pageIndex);
        homePageMap.put("per_page", 10);
        presenter.loadVotePartList(homePageMap);
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showVoteParts(List<VotePartBean> votePartBeans) {
        // Page 1 replaces the list and ends the refresh; later pages append and end the load-more.
        dismissLoadingDialog();
        if (pageIndex == 1) {
            partList.clear();
            srl_vote_action_details.finishRefresh();
        } else {
            srl_vote_action_details.finishLoadMore();
        }
        partList.addAll(votePartBeans);
        partAdapter.notifyDataSetChanged();
        // A page of 10 or more enables load-more and hides the empty hint, while a shorter page
        // disables load-more and shows the hint. For example, 25 contestants arrive as pages of
        // 10, 10 and 5, and the hint appears after the third page even though the grid is not
        // empty.
        if (votePartBeans != null && votePartBeans.size() >= 10) {
            srl_vote_action_details.setEnableLoadMore(true);
            ll_details_empty_content.setVisibility(View.GONE);
        } else {
            srl_vote_action_details.setEnableLoadMore(false);
            ll_details_empty_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 投票操作
     */
    private void votePart(long participationId, int location) {
        // The blocking dialog stays up until showVoteResult or showMessage dismisses it. location
        // goes along with the request so the result can update that row.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("participation_id", participationId);
        presenter.submitPartVote(builder.build(), location);
    }

    @Override
    public void showVoteResult(String message, int location, VoteActionBean voteActionBean) {
        dismissLoadingDialog();
        showToast(message);
        // The remaining vote count comes from the returned bean. The row's count is instead raised
        // locally by one, without a reload, so location must still be a valid index into partList
        // here.
        activityBean.setSurplus_vote_count(voteActionBean.getSurplus_vote_count());
        partList.get(location).setVote_count(partList.get(location).getVote_count() + 1);
        partAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removes the listener that initViews added, before the base class teardown runs.
        appBar.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //获取整个ToolBar 移动的距离
        int offset = Math.abs(verticalOffset);
        int toolbarAnimHeight = ll_vote_action_cover.getHeight();
        //移动的距离小于封面高度时显示普通标题栏，否则显示收起后的标题栏
        if (activityBean != null && (activityBean == null || activityBean.getParticipation_count() != 0)) {
            if (offset < toolbarAnimHeight) {
                layoutToolbarNormal.setVisibility(View.VISIBLE);
                layoutToolbarCollapse.setVisibility(View.GONE);
            } else {
                layoutToolbarCollapse.setVisibility(View.VISIBLE);
                layoutToolbarNormal.setVisibility(View.GONE);
            }
        } else {
            layoutToolbarNormal.setVisibility(View.VISIBLE);
            layoutToolbarCollapse.setVisibility(View.GONE);
        }
    }

}
