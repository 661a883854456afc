/*
 * Lists consultations page by page, ten per request; a row tap opens the chat, and a tap on the
 * state label may open the evaluation screen. page is shared state: refresh and bus events reset
 * it to 1, load-more increments it, and showProblems reads it to decide between replacing and
 * appending. Results return through the ProblemView2 callbacks, which also update the total-count
 * header and switch between the content and empty views.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.contract.ProblemView2;
import com.norvoria.motherandbaby.presenter.MyConsultaPresenter;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 我的咨询
 */

public class MyConsultaListActivity extends BaseActivity<MyConsultaPresenter> implements ProblemView2 {

    @BindView(R.id.ntb_my_consulta)
    NormalTitleBar ntb_my_consulta;             //标题栏
    @BindView(R.id.tv_my_consulta_count)
    TextView tv_my_consulta_count;              //统计
    @BindView(R.id.srl_my_consulta)
    SmartRefreshLayout srl_my_consulta;
    @BindView(R.id.rv_my_consulta)
    RecyclerView rv_my_consulta;


    private RvCommonAdapter<ProblemBean> problemAdapter = null;
    private List<ProblemBean> problems = new ArrayList<>();
    /**
     * Page number starting at 1; it must be set before requestConsultList, which reads it.
     */
    private int page = 1;

    /**
     * The fixed size of 10 here matches the 10 that showProblems uses to decide whether more pages
     * exist.
     */
    private void requestConsultList(){
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", 10);
        presenter.loadMyConsultas(params);
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_my_consulta.setLayoutManager(layoutManager);
        problemAdapter = new RvCommonAdapter<ProblemBean>(this,problems, R.layout.item_my_consulta_list) {
            @Override
            protected void convert(RvViewHolder t, ProblemBean b, int position) {
                ConsultViewHelper.bindConsultItem(t, b, position);
                t.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PROBLEM_BEAN", b);
                        openActivity(ConsultChatActivity.class, bundle);
                    }
                });
                // The state label acts only when the row can be reviewed; otherwise the tap does
                // nothing. Times are compared in seconds. For example, state 1 with reply_flag 1,
                // review_flag 0 and a reply_end_datetime one second in the past qualifies.
                t.setOnClickListener(R.id.tv_consulta_state, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // only consultations that are finished or past their reply/end time and not yet reviewed can be evaluated
                        if ((b.getState() == 3 && b.getReview_flag() == 0)
                                || (b.getState() == 1 && b.getReply_end_datetime() < System.currentTimeMillis() / 1000
                                    && b.getReview_flag() == 0 && b.getReply_flag() == 1)
                                || (b.getState() == 1 && b.getEnd_datetime() < System.currentTimeMillis() / 1000
                                    && b.getReview_flag() == 0)){
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("INP_PROBLEM_BEAN", b);
                            openActivity(EvaluateExpertActivity.class, bundle);
                        }
                    }
                });
            }
        };
        rv_my_consulta.setAdapter(problemAdapter);
    }
    /**
     * Refresh restarts at page 1, while load-more advances page before sending the request.
     */
    private void initRefresh(){
        setRefreshLayout(srl_my_consulta);
        srl_my_consulta.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_my_consulta.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshKernel) {
                page++;
                requestConsultList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshKernel) {
                page = 1;
                requestConsultList();
            }
        });
    }
    private void initTitleBar(){
        ntb_my_consulta.setNtbWhiteBg(true);
        ntb_my_consulta.setTitleText("我的咨询");
        ntb_my_consulta.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * Any ConsultListBus event reloads from page 1, and that result replaces the whole list.
     */
    private void onConsultListBus(ConsultListBus bus) throws Exception {
        page = 1;
        requestConsultList();
    }

    /**
     * Page 1 replaces the list and ends the refresh; later pages append and end load-more.
     * Load-more stays on only after a full page: 10 items enable it, 7 disable it. The total is
     * read from the first item's consulation_total, so it is set only when the list is non-empty.
     */
    @Override
    public void showProblems(List<ProblemBean> eas) {
        if (page == 1){
            problems.clear();
            srl_my_consulta.finishRefresh();
        } else {
            srl_my_consulta.finishLoadMore();
        }
        problems.addAll(eas);
        problemAdapter.notifyDataSetChanged();
        srl_my_consulta.setEnableLoadMore(eas.size() < 10 ? false : true);
        if (problems.size() > 0){
            showContent();
            tv_my_consulta_count.setText("共" + problems.get(0).getConsulation_total() + "条咨询");
        } else {
            showEmpty();
        }
    }

    /**
     * The adapter and refresh layout are built before the first request, because showProblems uses
     * both.
     */
    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecyclerView();
        setLoadSir(srl_my_consulta);
        showLoading();
        requestConsultList();
        addDisposable(RxBus.getInstance().toStickyObservable(ConsultListBus.class)
                .subscribe(bus -> onConsultListBus(bus)));
    }

    /**
     * Retries with the current page rather than resetting it to 1.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        requestConsultList();
    }

    @Override
    public MyConsultaPresenter createPresenter() {
        return new MyConsultaPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    /**
     * Closes the loading dialog and shows a toast; the flag is not read, and neither spinner is
     * finished here.
     */
    @Override
    public void showMessage(String text, String flag) {
        dismissLoadingDialog();
        showToast(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consulta_list;
    }
}
