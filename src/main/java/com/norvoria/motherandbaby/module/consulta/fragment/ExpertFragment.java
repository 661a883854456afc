/*
 * Shows a horizontal strip of departments above a pull-to-refresh, paged list of experts for the
 * selected department. Startup loads the departments first; showDepartments then selects the first
 * one and requests its experts, and showExperts replaces or extends the list depending on pageNo.
 * Tab taps, pull-down, load-more, retry and a bus event all lead to loadDepartments or
 * loadExperts. Each path sets the shared fields pageNo, departmentId and selectedTabIndex before
 * it requests, because the requests and callbacks read them.
 */
package com.norvoria.motherandbaby.module.consulta.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.contract.ConsultaView;
import com.norvoria.motherandbaby.presenter.ExpertPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * use : 这里可以显示专家列表，并需要获取科室列表请求，进行科室分类显示
 */
public class ExpertFragment extends BaseFragment<ExpertPresenter> implements ConsultaView {
    @BindView(R.id.rv_consulta_tab)
    RecyclerView rv_consulta_tab;
    @BindView(R.id.srl_consulta_list)
    SmartRefreshLayout srl_consulta_list;
    @BindView(R.id.rv_consulta_list)
    RecyclerView rv_consulta_list;
    /**
     * Backing list for the tab adapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference.
     */
    private List<DepartmentBean> departments = new ArrayList<>();

    private RvCommonAdapter<DepartmentBean> departmentAdapter;
    private RvCommonAdapter<ExpertBean> expertAdapter;

    /**
     * One-based page index sent as "page"; a value of 1 means the next result replaces the list
     * instead of being appended.
     */
    private int pageNo = 1;
    /**
     * Zero until departments arrive; after that, the id of the department whose experts are shown.
     */
    private long departmentId = 0;
    /**
     * Index of the highlighted tab, compared with each row's position in convert.
     */
    private int selectedTabIndex = 0;

    public static ExpertFragment newInstance() {
        // Each call replaces the static reference, and onDestroy clears it.
        instance = new ExpertFragment();
        return instance;
    }

    private static ExpertFragment instance;

    // 初始化科室列表
    protected void initDepartmentTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_consulta_tab.setLayoutManager(layoutManager);
        departmentAdapter = new RvCommonAdapter<DepartmentBean>(activity, departments, R.layout.item_consultation_tab) {
            private void onTabClick(DepartmentBean bean, int position, View view) {
                // Tapping the department that is already selected does nothing, so no duplicate
                // request is sent.
                if (departmentId != bean.getDepartment_id()) {// 判断相同科室不请求数据
                    departmentId = bean.getDepartment_id();
                    selectedTabIndex = position;
                    departmentAdapter.notifyDataSetChanged();
                    // Reset before the request so that showExperts replaces the old department's
                    // experts rather than appending to them.
                    pageNo = 1;
                    showLoading();
                    loadExperts();
                }
            }

            @Override
            protected void convert(RvViewHolder holder, DepartmentBean bean, int position) {
                holder.setText(R.id.tv_consulta_tabname, bean.getDepartment_name());
                holder.setSelected(R.id.tv_consulta_tabname, selectedTabIndex == position);
                holder.setOnClickListener(R.id.tv_consulta_tabname, v -> onTabClick(bean, position, v));
            }
        };
        rv_consulta_tab.setAdapter(departmentAdapter);
    }

    // 初始化专家信息支持下拉上拉加载
    private void initRefresh() {
        setRefreshLayout(srl_consulta_list);
        srl_consulta_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_consulta_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {// 下拉刷新
                // pageNo must be set before loadExperts because the request reads it, and
                // showExperts reads it later to choose between finishRefresh and finishLoadMore.
                pageNo = 1;
                loadExperts();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {// 滑到底部加载更多
                // Example: after pages 1 and 2 have loaded, this requests page 3, and its results
                // are appended.
                pageNo++;
                loadExperts();
            }
        });
    }

    // 初始化专家信息
    private void initExpertList() {
        rv_consulta_list.setLayoutManager(new LinearLayoutManager(activity));
        expertAdapter = new RvCommonAdapter<ExpertBean>(activity, experts, R.layout.item_consulta_expert_list) {
            @Override
            protected void convert(RvViewHolder holder, ExpertBean bean, int itemPosition) {
                ConsultViewHelper.bindExpertRvItem(activity, holder, bean, itemPosition, "expert");
                // The click handler is attached on each bind, so it always opens the expert of the
                // row currently shown.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("EXPERT_ID", bean.getExpert_id());
                        openActivity(ExpertDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_consulta_list.setAdapter(expertAdapter);
    }

    @Override
    public void initViews() {
        // The adapters must exist before loadDepartments, since its results call
        // notifyDataSetChanged on them.
        initDepartmentTabs();
        initRefresh();
        initExpertList();

        setLoadSir(srl_consulta_list);
        showLoading();
        loadDepartments();
        // The subscription is registered through addDisposable; each ConsultListBus event reloads
        // the departments from page 1.
        addDisposable(RxBus.getInstance().toObservable(ConsultListBus.class).subscribe(bus -> onConsultListBus(bus)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_or_expert;
    }

    @Override
    public void showDepartments(List<DepartmentBean> departments) {
        // Copies into the existing list rather than reassigning it, so departmentAdapter keeps
        // seeing the same data.
        this.departments.clear();
        this.departments.addAll(departments);
        // The selection returns to the first tab whenever departments reload, even if another tab
        // was picked before.
        selectedTabIndex = 0;
        departmentAdapter.notifyDataSetChanged();

        // With no departments there is nothing to fetch, so the empty page is shown directly.
        if (this.departments.size() > 0) {
            departmentId = this.departments.get(0).getDepartment_id();
            pageNo = 1;
            loadExperts();
        } else {
            showEmpty();
        }
    }

    private List<ExpertBean> experts = new ArrayList<>();

    @Override
    public void showExperts(List<ExpertBean> experts) {
        // Page 1 replaces the list and ends a pull-down; any later page appends and ends a
        // load-more.
        if (pageNo == 1) {
            this.experts.clear();
            srl_consulta_list.finishRefresh();
        } else {
            srl_consulta_list.finishLoadMore();
        }
        this.experts.addAll(experts);
        expertAdapter.notifyDataSetChanged();
        // Uses the size of this page, not the total. A page shorter than the 10 requested means
        // there are no more pages, so load-more is switched off.
        srl_consulta_list.setEnableLoadMore(experts.size() >= 10);
        // Empty only when page 1 returned nothing; an empty later page leaves the earlier results
        // visible.
        if (this.experts.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String title) {
        showErrorPage(title);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reloads the departments when none are shown, otherwise the current department at
        // the current pageNo.
        if (departments.isEmpty()) {
            loadDepartments();
        } else {
            loadExperts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public ExpertPresenter createPresenter() {
        return new ExpertPresenter(this);
    }

    public void loadDepartments() {
        Map<String, Object> query = new HashMap<>();
        presenter.getDepartmentList(query);
    }

    public void loadExperts() {
        Map<String, Object> query = new HashMap<>();
        query.put("department_id", departmentId);
        query.put("page", pageNo);
        // The page size of 10 matches the threshold in showExperts that decides whether more pages
        // exist.
        query.put("per_page", 10);
        presenter.getExpertList(query);
    }

    private void onConsultListBus(ConsultListBus bus) throws Exception {
        // Reset so the first page for the reloaded departments replaces the old experts.
        pageNo = 1;
        loadDepartments();
    }
}
