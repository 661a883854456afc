/*
 * Lists comments for a store, a service or a search item, filtered by three tabs (all, with
 * photos, low score) and paged ten at a time. initViews reads the source ids from the intent, sets
 * up the title, tabs, refresh layout and list, then requests the tab counts and the first page.
 * Refresh, load-more, tab switch and retry each set page or searchType and then call
 * loadCommentList. showServiceComments merges the reply into the shared comments list and uses
 * page to decide whether to replace or append. Load-more is enabled only after a full page
 * arrives.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.entity.TabEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EvaluationView;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.presenter.ClubCommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//评论列表
public class ClubCommentListActivity extends BaseActivity<ClubCommentPresenter> implements EvaluationView {

    @BindView(R.id.ntb_service_comment_list)
    NormalTitleBar ntb_service_comment_list;
    @BindView(R.id.ctl_service_comment)
    CommonTabLayout ctl_service_comment;
    @BindView(R.id.srl_service_comment_list)
    SmartRefreshLayout srl_service_comment_list;
    @BindView(R.id.rv_service_comment_list)
    RecyclerView rv_service_comment_list;

    /**
     * Tab titles in tab order; positions 0, 1 and 2 map to searchType 1, 2 and 3.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<ServiceComment> comments = new ArrayList<>();
    private RvCommonAdapter<ServiceComment> adapter = null;
    /**
     * 1-based page of the latest request; showServiceComments reads it to choose between clearing
     * and appending.
     */
    private int page = 1;
    private int tabPosition = 0;
    /**
     * Sent as search_type: 1 for all, 2 for photos, 3 for low score, set by the tab listener.
     */
    private int searchType = 1;
    /**
     * Chooses which id is sent: 1 sends store_id, 2 sends service_id, 3 sends info_id, and any
     * other value sends no id.
     */
    private int filterType = 1;
    private long storeId = 0;
    private long serviceId = 0;
    private long searchInfoId = 0;

    @Override
    public ClubCommentPresenter createPresenter() {
        return new ClubCommentPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String msg, String type) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_comment_list;
    }

    @Override
    public void initViews() {
        // Each extra falls back to 1 or 0 when absent.
        filterType = getIntent().getIntExtra("INP_CLUB_SERVICE_TYPE", 1);
        storeId = getIntent().getLongExtra("INP_STORE_ID", 0);
        serviceId = getIntent().getLongExtra("INP_CLUB_SERVICE_ID", 0);
        searchInfoId = getIntent().getLongExtra("INP_SEARCH_INFO_ID", 0);

        initTitleBar();
        initTabs();
        initRefresh();
        initRecyclerView();

        setLoadSir(srl_service_comment_list);
        showLoading();
        // The counts and the first page are requested together; the counts only relabel the tabs.
        loadCommentStats();
        loadCommentList();
    }

    private void initRecyclerView() {
        rv_service_comment_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentListAdapter(this, context, comments, R.layout.item_service_comment_lv);
        rv_service_comment_list.setAdapter(adapter);
    }

    private void initRefresh() {
        // Load-more starts disabled; showServiceComments enables it when a full page comes back.
        srl_service_comment_list.setEnableLoadMore(false);
        setRefreshLayout(srl_service_comment_list);
        srl_service_comment_list.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserF7());
        srl_service_comment_list.setOnMultiListener(new SimpleMultiListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once page 1 has returned 10 items, this sends page=2, and the reply is appended
                // to the list.
                page++;
                loadCommentList();
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 makes the reply replace the list instead of adding to it.
                page = 1;
                loadCommentList();
            }
        });
    }

    private void initTabs() {
        tabEntities.add(new TabEntity("全部"));
        tabEntities.add(new TabEntity("晒图"));
        tabEntities.add(new TabEntity("低分"));
        ctl_service_comment.setTabData(tabEntities);
        ctl_service_comment.setIndicatorGravity(Gravity.BOTTOM);
        ctl_service_comment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The new filter starts again from page 1, so the reply replaces the previous
                // tab's comments.
                tabPosition = position;
                if (tabPosition == 0) {
                    searchType = 1;
                } else if (tabPosition == 1) {
                    searchType = 2;
                } else if (tabPosition == 2) {
                    searchType = 3;
                }
                page = 1;
                showLoading();
                loadCommentList();
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTitleBar() {
        ntb_service_comment_list.setTitleText("评论");
        ntb_service_comment_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRetry() {
        // A retry reloads only the list, with the current page and searchType; the tab counts are
        // not requested again.
        super.onRetry();
        showLoading();
        loadCommentList();
    }

    private void loadCommentStats() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("filter_type", filterType);
        // Sends the same id choice as loadCommentList, so the counts and the list describe the
        // same source.
        if (filterType == 1) {
            dataMap.put("store_id", storeId);
        } else if (filterType == 2) {
            dataMap.put("service_id", serviceId);
        } else if (filterType == 3) {
            dataMap.put("info_id", searchInfoId);
        }
        presenter.loadEvaluationStatistics(dataMap);
    }

    private void loadCommentList() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("filter_type", filterType);
        if (filterType == 1) {
            dataMap.put("store_id", storeId);
        } else if (filterType == 2) {
            dataMap.put("service_id", serviceId);
        } else if (filterType == 3) {
            dataMap.put("info_id", searchInfoId);
        }
        // For example, filterType 2 with serviceId 7, on the photo tab and second page, sends
        // {filter_type=2, service_id=7, search_type=2, page=2, per_page=10}.
        dataMap.put("search_type", searchType);
        dataMap.put("page", page);
        dataMap.put("per_page", 10);
        presenter.loadAllComments(dataMap);
    }

    @Override
    public void showServiceComments(List<ServiceComment> list) {
        // Page 1 clears the old items and closes the refresh header; later pages append and close
        // the load-more footer.
        if (page == 1) {
            comments.clear();
            srl_service_comment_list.finishRefresh();
        } else {
            srl_service_comment_list.finishLoadMore();
        }
        comments.addAll(list);
        adapter.notifyDataSetChanged();
        // A full page suggests more may follow: 10 items enable load-more and 4 disable it. The
        // threshold matches per_page in loadCommentList.
        srl_service_comment_list.setEnableLoadMore(list.size() >= 10);
        // The empty state depends on the merged list, so an empty later page keeps the items
        // already shown.
        if (comments.size() <= 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showEvaluationStatistics(EvaluationSta evaluationSta) {
        // Null statistics leave the tab titles unchanged.
        if (evaluationSta != null) {
            ctl_service_comment.getTitleView(0).setText("全部（" + evaluationSta.getWhole_total() + ")");
            ctl_service_comment.getTitleView(1).setText("晒图（" + evaluationSta.getImages_total() + ")");
            ctl_service_comment.getTitleView(2).setText("低分（" + evaluationSta.getLow_score_total() + ")");
        }
    }
}
