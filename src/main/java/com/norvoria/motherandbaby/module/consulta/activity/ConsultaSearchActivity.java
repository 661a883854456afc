/*
 * Search screen for consultation services. The user types a keyword and taps search, and the
 * presenter's searchConsulta request comes back through showConsultaResult. That method fills two
 * lists, experts and problems, and shows or hides each one with its title. The last submitted
 * keyword is kept in a field, so pull-to-refresh, retry and each ConsultListBus event repeat that
 * same search rather than reading the text box again. Nothing is requested when the screen opens:
 * initViews only shows the loading state, and the first request comes from one of those triggers.
 * Tapping a row opens either the expert's details or the chat for that problem.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.contract.ConsultaSearchView;
import com.norvoria.motherandbaby.presenter.ConsultaSearchPresenter;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 问诊服务搜索界面
 */
public class ConsultaSearchActivity extends BaseActivity<ConsultaSearchPresenter> implements ConsultaSearchView {
    @BindView(R.id.cet_search_content)
    ClearableEditText cet_search_content;
    @BindView(R.id.srl_consulta_search)
    SmartRefreshLayout srl_consulta_search;
    @BindView(R.id.tv_search_total)
    TextView tv_search_total;
    @BindView(R.id.nolv_search_expert_list)
    NoScrollListview nolv_search_expert_list;
    @BindView(R.id.rl_search_expert_title)
    RelativeLayout rl_search_expert_title;
    @BindView(R.id.nolv_search_problem_list)
    NoScrollListview nolv_search_problem_list;
    @BindView(R.id.rl_search_problem_title)
    RelativeLayout rl_search_problem_title;

    /**
     * 名医配置列表数据源
     */
    private List<ExpertBean> expertList = new ArrayList<>();
    /**
     * 问题配置列表数据源
     */
    private List<ProblemBean> problemList = new ArrayList<>();
    /**
     * 名医配置列表Adapter
     */
    private LvCommonAdapter<ExpertBean> expertAdapter = null;
    /**
     * 问题配置列表Adapter
     */
    private LvCommonAdapter<ProblemBean> problemAdapter = null;
    /**
     * 搜索关键字
     */
    private String keyword = "";

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        // The refresh layout is registered before showLoading, which is the first state change
        // made on it.
        setLoadSir(srl_consulta_search);
        showLoading();
        initRefresh();
        initAdapters();

        // Each ConsultListBus event reruns the search, including the one EvaluateExpertActivity
        // posts after an evaluation is sent. The subscription goes through addDisposable so the
        // activity keeps hold of it.
        addDisposable(RxBus.getInstance().toStickyObservable(ConsultListBus.class).subscribe(bus -> onConsultListBus(bus)));
    }

    /**
     * @description 不同类型的问诊列表
     */
    private void initAdapters() {
        // Row clicks are set again on every convert call because rows are reused. Each new
        // listener captures the expert at the current position, so a reused row never opens an
        // earlier item.
        expertAdapter = new LvCommonAdapter<ExpertBean>(this, expertList, R.layout.item_consulta_expert_list) {
            @Override
            protected void convert(LvViewHolder holder, ExpertBean expert, int position) {
                ConsultViewHelper.bindExpertItem(holder, expert, position, "search_expert");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The details screen is given only the expert id, as a long under
                        // "EXPERT_ID".
                        bundle.putLong("EXPERT_ID", expert.getExpert_id());
                        openActivity(ExpertDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nolv_search_expert_list.setAdapter(expertAdapter);
        problemAdapter = new LvCommonAdapter<ProblemBean>(this, problemList, R.layout.item_consulta_problem_list) {
            @Override
            protected void convert(LvViewHolder holder, ProblemBean problem, int position) {
                ConsultViewHelper.bindProblemExpertItem(ConsultaSearchActivity.this.context, holder, problem, position);

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The chat screen gets the whole ProblemBean as a Parcelable, not just an
                        // id.
                        bundle.putParcelable("PROBLEM_BEAN", problem);
                        openActivity(ConsultChatActivity.class, bundle);
                    }
                });
            }
        };

        nolv_search_problem_list.setAdapter(problemAdapter);
    }

    /**
     * @description 初始化刷新控件
     */
    private void initRefresh() {
        setRefreshLayout(srl_consulta_search);
        // Load-more is off because requests carry no page parameter, so only pull-down refresh is
        // active.
        srl_consulta_search.setEnableLoadMore(false);
        srl_consulta_search.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_consulta_search.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses the stored keyword, so text typed but not yet submitted is
                // ignored. Before the first submitted search, the keyword still holds its initial
                // value.
                requestSearch();
            }
        });
    }

    /**
     * @description 问诊列表更新后重新搜索
     */
    private void onConsultListBus(ConsultListBus consultListBus) throws Exception {
        requestSearch();
    }

    /**
     * @description 请求服务器数据
     */
    private void requestSearch() {
        Map<String, Object> map = new HashMap<>();
        // The keyword is the only request parameter.
        map.put("keyword", keyword);
        presenter.searchConsulta(map);
    }

    @OnClick({R.id.img_consulta_back, R.id.tv_consulta_search})
    public void OnClick(View view) {
        // Repeated taps on the same view id are dropped here, on top of the debouncing done by the
        // binding class.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_consulta_back:
                finish();
                break;
            case R.id.tv_consulta_search:
                // Only a zero-length box is rejected, so text made of spaces is sent as it is. The
                // keyword changes only on a non-empty submit, so a later refresh still uses the
                // previous search.
                if (TextUtils.isEmpty(cet_search_content.getText().toString())) {
                    showToast("请收入搜索内容");
                } else {
                    keyword = cet_search_content.getText().toString();
                    // showLoading covers the old results until showConsultaResult calls
                    // showContent or the error page is shown.
                    showLoading();
                    requestSearch();
                }
                break;
        }

    }

    @Override
    protected void onRetry() {
        // Base retry handling runs first, then the same stored keyword is searched again.
        super.onRetry();
        requestSearch();
    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes the loading dialog and shows the message as a toast, leaving the page state as it
        // was.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String code) {
        showErrorPage(code);
    }

    @Override
    public void showConsultaResult(ConsultaSearchBean consultaSearch) {
        // A null result shows the empty page. A non-null one always shows content and the total,
        // even when both lists turn out empty and are hidden.
        if (consultaSearch != null) {
            srl_consulta_search.finishRefresh();
            showContent();
            // For example, a total of 12 reads 为您找到相关结果约12个.
            tv_search_total.setText("为您找到相关结果约" + consultaSearch.getTotal() + "个");
            tv_search_total.setVisibility(View.VISIBLE);
            if (consultaSearch.getExpert() != null && consultaSearch.getExpert().size() > 0) {

                rl_search_expert_title.setVisibility(View.VISIBLE);
                nolv_search_expert_list.setVisibility(View.VISIBLE);
                // The lists are refilled in place rather than reassigned, which keeps the same
                // list objects that were handed to the adapters in initAdapters.
                expertList.clear();
                expertList.addAll(consultaSearch.getExpert());
            } else {
                rl_search_expert_title.setVisibility(View.GONE);
                nolv_search_expert_list.setVisibility(View.GONE);
            }
            if (consultaSearch.getQuestion() != null && consultaSearch.getQuestion().size() > 0) {
                rl_search_problem_title.setVisibility(View.VISIBLE);
                nolv_search_problem_list.setVisibility(View.VISIBLE);
                problemList.clear();
                problemList.addAll(consultaSearch.getQuestion());
            } else {
                rl_search_problem_title.setVisibility(View.GONE);
                nolv_search_problem_list.setVisibility(View.GONE);
            }
            // Both adapters are notified in every non-null case, whichever list changed.
            expertAdapter.notifyDataSetChanged();
            problemAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consulta_search;
    }

    @Override
    public ConsultaSearchPresenter createPresenter() {
        return new ConsultaSearchPresenter(this);
    }
}
