/*
 * Lists articles related to postpartum recovery in a pull-to-refresh RecyclerView, loaded 10 per
 * page through PelvicRelateListPresenter. initViews sets up the refresh layout and adapter, shows
 * the loading state and requests page 1. Each result comes back in showPelvicRelates, which
 * replaces or extends the shared relateList. It then decides whether loading more is allowed and
 * whether the content or the empty view is shown. Tapping a row opens the article detail by its
 * id.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PelvicTestView;
import com.norvoria.motherandbaby.presenter.PelvicRelateListPresenter;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:盆底产后康复相关列表
 */
public class PelvicRelateListActivity extends BaseActivity<PelvicRelateListPresenter> implements PelvicTestView {
    @BindView(R.id.ntb_pelvic_relate_list)
    NormalTitleBar ntb_pelvic_relate_list;
    @BindView(R.id.srf_pelvic_relate_list)
    SmartRefreshLayout srf_pelvic_relate_list;
    @BindView(R.id.rv_pelvic_relate_list)
    RecyclerView rv_pelvic_relate_list;
    /**
     * Built in initRecyclerView over relateList. showPelvicRelates calls it, so that method relies
     * on initRecyclerView having run first.
     */
    private RvCommonAdapter<PelvicRelate> adapter = null;
    /**
     * Shared with the adapter, which reads this same list. It is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<PelvicRelate> relateList = new ArrayList<>();
    /**
     * One-based page number. Refresh resets it to 1, load-more increments it, and
     * showPelvicRelates uses it to decide between replacing and appending.
     */
    private int pageNo = 1;

    /**
     * 加载知识库数据
     */
    private void loadRelateList() {
        // Requests pageNo with 10 items per page. The 10 must match the full-page test in
        // showPelvicRelates.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("per_page", 10);
        // The result arrives later through the PelvicTestView callbacks, either showPelvicRelates
        // or showErrorView.
        presenter.loadPelvicList(map);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rv_pelvic_relate_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvCommonAdapter<PelvicRelate>(context, relateList, R.layout.item_pelvic_relate_rv) {
            @Override
            protected void convert(RvViewHolder holder, PelvicRelate relate, int position) {
                holder.setText(R.id.tv_pelvic_relate_title, relate.getTitle());
                holder.setText(R.id.tv_pelvic_relate_view, RewardPointUtils.formatIntWan(relate.getView_count()) + "人阅读过");
                ImageView imgIcon = (ImageView) holder.getView(R.id.img_pelvic_relate_rc);
                ImageLoader.loadBitmapImage(imgIcon, relate.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
                // A new listener is set on every bind, so a recycled row always opens the article
                // it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens KnowledgeDetailActivity with the article id under
                        // "INO_KNOWLEDGE_ID".
                        bundle.putLong("INO_KNOWLEDGE_ID", relate.getArticle_id());
                        openActivity(KnowledgeDetailActivity.class, bundle);
                    }
                });
            }
        };
        rv_pelvic_relate_list.setAdapter(adapter);
    }

    /**
     * 初始化刷新布局
     */
    private void initRefresh() {
        setRefreshLayout(srf_pelvic_relate_list);
        srf_pelvic_relate_list.setEnableRefresh(true);
        // Load-more starts disabled. showPelvicRelates turns it on only after a full page arrives.
        srf_pelvic_relate_list.setEnableLoadMore(false);
        srf_pelvic_relate_list.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_pelvic_relate_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page. showPelvicRelates then appends because pageNo is no
                // longer 1.
                pageNo++;
                loadRelateList();
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadRelateList();
            }
        });
    }

    @Override
    public void showPelvicRelates(List<PelvicRelate> relateList) {
        // Both refresh and load-more are ended, since either kind of request can produce this
        // callback.
        srf_pelvic_relate_list.finishRefresh();
        srf_pelvic_relate_list.finishLoadMore();
        // A first-page result replaces the list. For example, after two pages (20 items), a
        // refresh returning 10 leaves 10 items, not 30.
        if (pageNo == 1) {
            this.relateList.clear();
        }
        // A null result adds nothing. On page 1 the list stays cleared, which leads to the empty
        // view below.
        if (relateList != null) {
            this.relateList.addAll(relateList);
        }
        adapter.notifyDataSetChanged();
        // The parameter relateList shadows the field here, so this checks only the page just
        // received. A page of 10 enables load-more, while 7 items or null disables it, which marks
        // the end of the list.
        srf_pelvic_relate_list.setEnableLoadMore(relateList != null && relateList.size() >= 10);
        // The choice uses the field, so an empty later page still shows content if earlier pages
        // loaded anything.
        if (this.relateList.size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }

    @Override
    public void initViews() {
        ntb_pelvic_relate_list.setTitleText("产后康复");
        ntb_pelvic_relate_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        initRefresh();
        initRecyclerView();
        // The load-state views are attached to the refresh layout before showLoading, so the
        // loading state has a host to display in.
        setLoadSir(srf_pelvic_relate_list);
        showLoading();
        loadRelateList();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadRelateList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pelvic_relate_list;
    }

    @Override
    public PelvicRelateListPresenter createPresenter() {
        return new PelvicRelateListPresenter(this);
    }


    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String info, String code) {
    }
}
