/*
 * Shared base for the keyword search result lists. It holds a pull-to-refresh layout around a
 * vertical RecyclerView, the list of rows, the current keyword and a 1-based page index.
 * Subclasses supply requestData, which sends the keyword and page to the presenter, and bindItem,
 * which fills one row. Results come back through the ContentView show* callbacks. Each callback
 * runs finishLoading, then the matching append hook, then updateEmptyState, so page 1 replaces the
 * rows and later pages extend them. The append hooks do nothing here, so a subclass must override
 * the one for its own result type.
 */
package com.norvoria.motherandbaby.module.tools.search.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ContentView;
import com.norvoria.motherandbaby.presenter.SearchResultPresenter2;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchResultFragment<T> extends BaseFragment<SearchResultPresenter2> implements ContentView {

    @BindView(R.id.srl_search_result)
    SmartRefreshLayout srl_search_result;
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;

    /**
     * Rows shown by the adapter. They are cleared when a page-1 response arrives and extended by
     * the append hooks.
     */
    protected ArrayList<T> items = new ArrayList<>();
    /**
     * Stays null until setupList runs from initViews.
     */
    protected RvCommonAdapter<T> adapter = null;
    /**
     * Search term sent by requestData. Subclasses overwrite it from their arguments, so it can
     * become null; requestData treats null like empty.
     */
    protected String keyword = "";
    /**
     * Page to request, starting at 1. For example, the first load asks for page 1, two pull-ups
     * ask for 2 and then 3, and a pull-down resets to 1.
     */
    protected int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public SearchResultPresenter2 createPresenter() {
        return new SearchResultPresenter2(this);
    }

    @Override
    protected void initViews() {
        setLoadSir(srl_search_result);
        // The adapter must exist before the first request, because the response's append hook
        // notifies it.
        setupList();
        showLoading();
        // The loading view stays up until a show* or error callback replaces it.
        requestData();
    }

    public void setKeyword(String keyword) {
        // Starts a new search. Resetting to page 1 makes the response clear the old rows instead
        // of appending to them.
        this.keyword = keyword;
        pageIndex = 1;
        showLoading();
        requestData();
    }

    private void setupList() {
        setRefreshLayout(srl_search_result);
        RefreshHeaderView headerView = new RefreshHeaderView(activity);
        srl_search_result.setRefreshHeader(headerView.getHeaderStyleUserF7());
        // onRefresh: pull to refresh from the first page, onLoadMore: load the next page
        srl_search_result.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes finishLoading clear the old rows once the response arrives, not
                // before.
                pageIndex = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. When the response arrives,
                // finishLoading reads it and chooses finishLoadMore.
                pageIndex++;
                requestData();
            }
        });

        rv_search_result.setLayoutManager(new LinearLayoutManager(activity));
        // Every row uses the same item layout and is filled by bindItem, so subclasses only set
        // view contents.
        adapter = new RvCommonAdapter<T>(activity, items, R.layout.item_search_result_layout) {
            @Override
            protected void convert(RvViewHolder holder, T item, int position) {
                bindItem(holder, item, position);
            }
        };
        rv_search_result.setAdapter(adapter);
    }

    /**
     * Fills one row's views from item; keyword is available for highlighting.
     */
    protected abstract void bindItem(RvViewHolder holder, T item, int position);

    /**
     * Must send the current keyword and pageIndex to the presenter.
     */
    protected abstract void requestData();

    /**
     * 是否为空页
     */
    private void updateEmptyState() {
        // Runs after the append hook, so an empty first page shows the empty view. An empty later
        // page keeps the content because earlier rows remain.
        if (items.size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * 加载更多与刷新需求
     */
    private void finishLoading() {
        // This must run before the append hook. On page 1 it clears the old rows first, so the new
        // page replaces them. On later pages it keeps them and only stops the load-more indicator.
        if (pageIndex == 1) {
            srl_search_result.finishRefresh();
            items.clear();
        } else {
            srl_search_result.finishLoadMore();
        }
    }


    @Override
    protected void onRetry() {
        // Retries the current pageIndex, not page 1.
        super.onRetry();
        showLoading();
        requestData();
    }

    /**
     * The default hooks ignore their data. Each subclass overrides only the hook for its own type,
     * so other result types add nothing.
     */
    protected void appendLectures(List<LectureBean> data) {

    }

    protected void appendLectureTeachers(List<LetureTeacher> data) {

    }

    protected void appendKnowledge(List<KnowledgeBean> data) {

    }

    protected void appendEats(List<EatBean> data) {

    }

    protected void appendDoBehaviors(List<DoBehaviors> data){

    }


    @Override
    public void showErrorView(String msg) {
        // Errors only switch to the error page. pageIndex and items are left as they were, so
        // onRetry asks for the same page again.
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String s, String apiCode) {

    }

    @Override
    public void showLectures(List<LectureBean> data) {
        // Every show* callback follows the same three steps in this order: stop the indicator
        // (clearing on page 1), append, then choose the content or empty view.
        finishLoading();
        appendLectures(data);
        updateEmptyState();
    }

    @Override
    public void showTeachers(List<LetureTeacher> data) {
        finishLoading();
        appendLectureTeachers(data);
        updateEmptyState();
    }

    @Override
    public void showKnowledgeList(List<KnowledgeBean> data) {
        finishLoading();
        appendKnowledge(data);
        updateEmptyState();
    }

    @Override
    public void showEatList(List<EatBean> data) {
        finishLoading();
        appendEats(data);
        updateEmptyState();
    }

    @Override
    public void showBehaviors(List<DoBehaviors> data) {
        finishLoading();
        appendDoBehaviors(data);
        updateEmptyState();
    }
}
