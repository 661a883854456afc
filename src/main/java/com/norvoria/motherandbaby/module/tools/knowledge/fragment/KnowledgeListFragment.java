/*
 * Shows a paged list of knowledge articles, selected by category, tag or keyword, with
 * pull-to-refresh and load-more. A factory method stores the request type and its matching filter
 * in the arguments. initViews reads them back, builds the adapter and refresh listeners, and makes
 * the first request. loadKnowledge turns the shared pageNo and the filter into a request map for
 * the presenter, which answers through showKnowledge or showErrorView. pageNo decides whether
 * results replace or extend the list, and a KnowledgeBus event of type 2 restarts from page 1.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.TextHighlighter;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.KnowledgeView2;
import com.norvoria.motherandbaby.presenter.KnowledgeListPresenter;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBus;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeUltimate;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeListFragment extends BaseFragment<KnowledgeListPresenter> implements KnowledgeView2 {
    private static KnowledgeListFragment instance;
    @BindView(R.id.srl_knowledge_list)
    SmartRefreshLayout srl_knowledge_list;
    @BindView(R.id.rv_knowledge_list)
    RecyclerView rv_knowledge_list;

    private List<KnowledgeBean> knowledgeList = new ArrayList<>();
    private RvCommonAdapter<KnowledgeBean> knowledgeAdapter;
    /**
     * This is the 1-based page of the next request. onRefresh and type-2 bus events reset it to 1
     * and onLoadMore increments it. showKnowledge treats page 1 as replace rather than append.
     */
    private int pageNo = 1;
    //1：根据分类查询；2：根据标签查询；3：根据关键字查询
    private int requestType = 1;

    /**
     * Only the filter field that matches requestType is read from the arguments and sent, so the
     * others keep these defaults.
     */
    private KnowledgeUltimate knowledgeUltimate = null;
    private long tagId = 0;
    private String tagName = "";
    private String keyword = "";

    /**
     * 显示RV
     */
    private void setupRecyclerView() {
        rv_knowledge_list.setLayoutManager(new LinearLayoutManager(activity));
        knowledgeAdapter = new RvCommonAdapter<KnowledgeBean>(activity, knowledgeList, R.layout.item_knowledge_list) {
            @Override
            protected void convert(RvViewHolder holder, KnowledgeBean bean, int position) {
                ImageLoader.loadImageWithTransformSized(activity, (ImageView) holder.getView(R.id.img_knowledge_list_pic),
                        bean.getImages_src(), 15, R.drawable.ic_image_loading);
                // Items already read (read_flag 1) get the lighter gray title.
                holder.setTextColor(R.id.tv_knowledge_list_name, bean.getRead_flag() == 1 ? AppColors.GRAY : AppColors.DARK_GRAY);
                // keyword stays empty unless type 3 set it, so category and tag lists show plain
                // titles. TextUtils.isEmpty also covers a null read from the arguments.
                if (!TextUtils.isEmpty(keyword)) {
                    holder.setText(R.id.tv_knowledge_list_name, TextHighlighter.highlight(AppColors.RED_PINK, bean.getTitle(), keyword));
                } else {
                    holder.setText(R.id.tv_knowledge_list_name, bean.getTitle());
                }
                holder.setVisible(R.id.tv_knowledge_list_study, true);
                holder.setText(R.id.tv_knowledge_list_study, bean.getView_count() + "学习");
                // The listener is reset on every bind, so a recycled row opens the article it now
                // shows and not the one it was first bound to.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INO_KNOWLEDGE_ID", bean.getKnowledge_id());
                        openActivity(KnowledgeDetailActivity.class, bundle);
                    }
                });
            }
        };
        rv_knowledge_list.setAdapter(knowledgeAdapter);
    }

    /**
     * 刷新和加载监听
     */
    private void setupRefreshLayout() {
        setRefreshLayout(srl_knowledge_list);
        srl_knowledge_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        srl_knowledge_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance before requesting, so the next page is fetched and showKnowledge appends
                // it.
                pageNo++;
                loadKnowledge();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the list.
                pageNo = 1;
                loadKnowledge();
            }
        });
    }

    /**********************实例化**************************/
    public static KnowledgeListFragment newInstance(int pageType) {
        // initViews reads the extras by type, so pass pageType 1 through newInstanceByData, 2
        // through newInstanceByTag and 3 through newInstanceByKeyword. This variant stores the
        // type alone.
        instance = new KnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_KNOWLEDGE_TYPE", pageType);
        instance.setArguments(bundle);
        return instance;
    }

    public static KnowledgeListFragment newInstanceByTag(int pageType, long tagId, String tagName) {
        instance = new KnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_KNOWLEDGE_TYPE", pageType);
        bundle.putLong("INP_KNOWLEDGE_TAG_ID", tagId);
        bundle.putString("INP_KNOWLEDGE_TAG_NAME", tagName);
        instance.setArguments(bundle);
        return instance;
    }

    public static KnowledgeListFragment newInstanceByData(int pageType, KnowledgeUltimate knowledgeUltimate) {
        instance = new KnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_KNOWLEDGE_TYPE", pageType);
        bundle.putParcelable("INP_KNOWLEDGE_DATA", knowledgeUltimate);
        instance.setArguments(bundle);
        return instance;
    }

    public static KnowledgeListFragment newInstanceByKeyword(int pageType, String keyword) {
        instance = new KnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_KNOWLEDGE_TYPE", pageType);
        bundle.putString("INP_KNOWLEDGE_KEYWORD", keyword);
        instance.setArguments(bundle);
        return instance;
    }

    private void onKnowledgeBus(KnowledgeBus bus) throws Exception {
        // Only type 2 events act here: they reload from page 1, so the current list is replaced.
        if (bus.getType() == 2) {
            pageNo = 1;
            loadKnowledge();
        }
    }

    @Override
    protected void onRetry() {
        // Retries with the current pageNo, so a failed load-more requests the same page again.
        super.onRetry();
        showLoading();
        loadKnowledge();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_list;
    }

    @Override
    public KnowledgeListPresenter createPresenter() {
        return new KnowledgeListPresenter(this);
    }

    @Override
    public void initViews() {
        // Defaults to category listing when no type was stored.
        requestType = getArguments().getInt("INP_KNOWLEDGE_TYPE", 1);
        if (requestType == 1) {
            knowledgeUltimate = getArguments().getParcelable("INP_KNOWLEDGE_DATA");
        } else if (requestType == 2) {
            tagId = getArguments().getLong("INP_KNOWLEDGE_TAG_ID", 0);
            tagName = getArguments().getString("INP_KNOWLEDGE_TAG_NAME");
        } else if (requestType == 3) {
            keyword = getArguments().getString("INP_KNOWLEDGE_KEYWORD");
        }
        // The adapter must exist before loadKnowledge, because the reply calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        setupRefreshLayout();
        setLoadSir(srl_knowledge_list);
        showLoading();
        loadKnowledge();

        // The subscription is handed to addDisposable, and the lambda forwards each KnowledgeBus
        // event to onKnowledgeBus, which filters by type.
        addDisposable(RxBus.getInstance().toStickyObservable(KnowledgeBus.class)
                .subscribe(bus -> {
                    onKnowledgeBus(bus);
                }));
    }

    /**
     * 加载知识列表
     */
    public void loadKnowledge() {
        Map<String, Object> map = new HashMap<>();
        // type is always sent, and the filter key depends on it. For example, type 2 with tagId 7
        // on page 1 sends type=2, tag_id=7, page=1, per_page=10. Other types send no filter.
        map.put("type", requestType);
        if (requestType == 1) {
            map.put("category_id", knowledgeUltimate.getCategory_id());
        } else if (requestType == 2) {
            map.put("tag_id", tagId);
        } else if (requestType == 3) {
            map.put("keyword", keyword);
        }
        map.put("page", pageNo);
        // This page size of 10 must match the short-page check in showKnowledge.
        map.put("per_page", 10);
        presenter.loadKnowledgeList(map);
    }

    @Override
    public void showKnowledge(List<KnowledgeBean> knowledgeBeanList) {
        // Page 1 replaces the list and ends a refresh, while later pages append and end a
        // load-more.
        if (pageNo == 1) {
            if (!knowledgeList.isEmpty()) {
                knowledgeList.clear();
            }
            srl_knowledge_list.finishRefresh();
        } else {
            srl_knowledge_list.finishLoadMore();
        }
        knowledgeList.addAll(knowledgeBeanList);
        knowledgeAdapter.notifyDataSetChanged();
        // A page shorter than 10 marks the end. With 23 results the pages return 10, 10 and 3, and
        // the third disables load-more. A full page turns it back on, for example after a refresh.
        if (knowledgeBeanList.size() < 10) {
            srl_knowledge_list.setEnableLoadMore(false);
        } else {
            srl_knowledge_list.setEnableLoadMore(true);
        }
        // Checks the whole list, not the reply, so an empty later page still leaves the earlier
        // items shown.
        if (knowledgeList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Both are finished because the failed request may have been either a refresh or a
        // load-more.
        srl_knowledge_list.finishRefresh();
        srl_knowledge_list.finishLoadMore();
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String title, String msg) {

    }
}
