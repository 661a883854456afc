/*
 * Shows consultation questions grouped by department, with a horizontal tab strip of departments
 * above a refreshable, paged list of questions. Loading starts with the departments. When the
 * presenter delivers them through showDepartments, the first tab is chosen and page 1 of its
 * questions is requested. showProblems then either replaces the list (page 1) or appends to it.
 * Tab clicks, pull-to-refresh, load-more and retry all read or reset the shared fields
 * departmentId, page and tabPosition before calling loadProblems, and a ConsultListBus event
 * restarts the whole chain from the departments.
 */
package com.norvoria.motherandbaby.module.consulta.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.contract.ProblemDepartmentView;
import com.norvoria.motherandbaby.presenter.ProblemPresenter;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：问题
 */
public class ProblemFragment extends BaseFragment<ProblemPresenter> implements ProblemDepartmentView {
    /**
     * Set by newInstance and cleared in onDestroy; holds the most recently created fragment.
     */
    private static ProblemFragment instance;
    @BindView(R.id.rv_consulta_tab)
    RecyclerView rv_consulta_tab;
    /**
     * Reads the departments list object directly, so showDepartments changes that list in place
     * rather than assigning a new one.
     */
    private RvCommonAdapter<DepartmentBean> departmentTabAdapter;
    private ArrayList<DepartmentBean> departments = new ArrayList<>();
    @BindView(R.id.srl_consulta_list)
    SmartRefreshLayout srl_consulta_list;
    @BindView(R.id.rv_consulta_list)
    RecyclerView rv_consulta_list;
    private RvCommonAdapter<ProblemBean> problemAdapter;
    private List<ProblemBean> problems = new ArrayList<>();

    /**
     * Department whose questions are requested; 0 until departments arrive, and compared in
     * onTabSelected so a click on the tab already shown does nothing.
     */
    private long departmentId = 0;
    /**
     * 1-based page sent with each question request; page 1 means the result replaces the list, and
     * any higher page means it is appended.
     */
    private int page = 1;
    /**
     * Index of the highlighted tab, read by the tab adapter each time an item is bound.
     */
    private int tabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_or_expert;
    }

    @Override
    public void initViews() {
        initDepartmentTab();
        initRefresh();
        initProblemList();
        // The status pages are tied to the refresh layout that holds the question list, and the
        // loading state is shown before the first department request goes out.
        setLoadSir(srl_consulta_list);
        showLoading();
        loadDepartments();
        // Each ConsultListBus event resets paging and reloads departments, which in turn reselects
        // the first tab; the subscription is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(ConsultListBus.class).subscribe(consultListBus -> onConsultListChanged(consultListBus)));
    }

    private void onConsultListChanged(ConsultListBus consultListBus) throws Exception {
        page = 1;
        loadDepartments();
    }

    public static ProblemFragment newInstance() {
        instance = new ProblemFragment();
        return instance;
    }

    /**
     * Copies the received departments into the tab list and moves back to the first tab. With at
     * least one department, its id drives a page-1 question load; otherwise the empty page is
     * shown and no question request is made. Example: [A(id 5), B(id 9)] gives departmentId 5,
     * tabPosition 0 and page 1.
     */
    @Override
    public void showDepartments(List<DepartmentBean> departments) {
        this.departments.clear();
        this.departments.addAll(departments);
        tabPosition = 0;
        departmentTabAdapter.notifyDataSetChanged();
        if (this.departments.size() > 0) {
            departmentId = this.departments.get(0).getDepartment_id();
            page = 1;
            loadProblems();
        } else {
            showEmpty();
        }
    }

    /**
     * Reloads departments when none are shown, otherwise retries the problem request with the
     * current department and page.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        if (departments.isEmpty()) {
            loadDepartments();
        } else {
            loadProblems();
        }
    }

    /**
     * Which refresh gesture to finish is judged by page: page 1 ends a pull-to-refresh and clears
     * the old rows, and a later page ends a load-more and keeps them.
     */
    @Override
    public void showProblems(List<ProblemBean> problems) {
        if (page == 1) {
            this.problems.clear();
            srl_consulta_list.finishRefresh();
        } else {
            srl_consulta_list.finishLoadMore();
        }
        this.problems.addAll(problems);
        problemAdapter.notifyDataSetChanged();
        // Load-more stays on only when the received batch holds a full page of 10, which matches
        // per_page in loadProblems; e.g. 10 results keep it on and 7 turn it off.
        srl_consulta_list.setEnableLoadMore(problems.size() >= 10);
        // Empty is judged on the accumulated list, so an empty later page still leaves the content
        // shown.
        if (this.problems.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it no longer points at this destroyed fragment.
        instance = null;
    }

    @Override
    public ProblemPresenter createPresenter() {
        return new ProblemPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String type) {
        // Closes any loading dialog before the toast; the type argument is not used.
        dismissLoadingDialog();
        showToast(msg);
    }

    protected void initDepartmentTab() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_consulta_tab.setLayoutManager(layoutManager);
        departmentTabAdapter = new RvCommonAdapter<DepartmentBean>(activity, departments, R.layout.item_consultation_tab) {
            @Override
            protected void convert(RvViewHolder holder, final DepartmentBean department, final int position) {
                holder.setText(R.id.tv_consulta_tabname, department.getDepartment_name());
                // Only the item at tabPosition is drawn selected, so a change of tabPosition needs
                // notifyDataSetChanged to redraw every tab.
                holder.setSelected(R.id.tv_consulta_tabname, tabPosition == position);
                holder.setOnClickListener(R.id.tv_consulta_tabname, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabSelected(department, position, v);
                    }
                });
            }

            // Switches only when the id differs from the current one. It then resets to page 1,
            // redraws the tabs to move the highlight, and shows loading before requesting
            // questions.
            private void onTabSelected(DepartmentBean department, int position, View v) {
                if (departmentId != department.getDepartment_id()) {
                    departmentId = department.getDepartment_id();
                    tabPosition = position;
                    departmentTabAdapter.notifyDataSetChanged();
                    page = 1;
                    showLoading();
                    loadProblems();
                }
            }
        };
        rv_consulta_tab.setAdapter(departmentTabAdapter);
    }

    /**
     * Builds the question query from the shared fields; the page size of 10 must stay in step with
     * the threshold in showProblems.
     */
    private void loadProblems() {
        Map<String, Object> params = new HashMap<>();
        params.put("department_id", departmentId);
        params.put("per_page", 10);
        params.put("page", page);
        presenter.loadProblems(params);
    }


    /**
     * Each row is bound by ConsultViewHelper; a tap opens the chat screen with that row's
     * ProblemBean passed as a parcelable under PROBLEM_BEAN.
     */
    private void initProblemList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_consulta_list.setLayoutManager(layoutManager);
        problemAdapter = new RvCommonAdapter<ProblemBean>(activity, problems, R.layout.item_consulta_problem_list) {
            @Override
            protected void convert(RvViewHolder holder, final ProblemBean problem, int position) {
                ConsultViewHelper.bindProblemRvItem(activity, holder, problem, position);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PROBLEM_BEAN", problem);
                        openActivity(ConsultChatActivity.class, bundle);
                    }
                });
            }
        };
        rv_consulta_list.setAdapter(problemAdapter);
    }

    /**
     * Pull-to-refresh resets page to 1, and load-more increments it before requesting, so page
     * names the page last requested when showProblems runs.
     */
    private void initRefresh() {
        setRefreshLayout(srl_consulta_list);
        RefreshHeaderView header = new RefreshHeaderView(activity);
        srl_consulta_list.setRefreshHeader(header.getHeaderStyleUserF7());
        srl_consulta_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadProblems();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadProblems();
            }
        });
    }

    /**
     * Departments are requested with an empty parameter map.
     */
    private void loadDepartments() {
        Map<String, Object> params = new HashMap<>();
        presenter.loadDepartments(params);
    }

}
