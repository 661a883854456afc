/*
 * Lists the doctors linked to the user, ten per page, with pull-to-refresh and load-more.
 * initViews wires the title bar, the refresh layout and the RecyclerView, registers the refresh
 * layout as the area for loading, empty and error states, then requests the first page. pageIndex
 * is the shared state: the refresh callbacks set or advance it before calling loadExperts, and
 * showExperts reads it to decide whether a response replaces the list or is appended to it.
 * Tapping a row opens ExpertDetailsActivity with that doctor's id.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.norvoria.motherandbaby.contract.ExpertView2;
import com.norvoria.motherandbaby.presenter.MyExpertListPresenter;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的医生Activity（包含我的医生list）
 */
public class MyExpertListActivity extends BaseActivity<MyExpertListPresenter> implements ExpertView2 {

    @BindView(R.id.ntb_my_expert)
    NormalTitleBar ntb_my_expert;
    @BindView(R.id.srl_my_expert)
    SmartRefreshLayout srl_my_expert;
    @BindView(R.id.rv_my_expert)
    RecyclerView rv_my_expert;

    /**
     * Created in initRecycler, which initViews runs before the first request, so showExperts can
     * notify it when a response arrives.
     */
    private RvCommonAdapter<ExpertBean> adapter = null;
    /**
     * The adapter and showExperts share this instance: showExperts changes it in place and then
     * notifies the adapter, so it is not replaced.
     */
    private List<ExpertBean> expertList = new ArrayList<>();
    /**
     * The page number is one-based and sent as "page"; a value of 1 means the response replaces
     * the list.
     */
    private int pageIndex = 1;

    /**
     * 请求我的医生列表接口
     */
    private void loadExperts() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // The page size of 10 matches the threshold in showExperts that decides whether another
        // page may exist.
        params.put("per_page", 10);
        presenter.loadMyExperts(params);
    }

    /**
     * 初始化医生列表
     */
    private void initRecycler() {
        rv_my_expert.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<ExpertBean>(this, expertList,
                R.layout.item_consulta_expert_list) {
            @Override
            protected void convert(RvViewHolder holder, ExpertBean b, int i) {
                // The shared row binder receives the "my_expert" tag together with the item and
                // its position.
                ConsultViewHelper.bindExpertRvItem(MyExpertListActivity.this.context, holder, b, i, "my_expert");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The doctor's id reaches the details screen under the key "EXPERT_ID" as
                        // a long.
                        bundle.putLong("EXPERT_ID", b.getExpert_id());
                        MyExpertListActivity.this.openActivity(ExpertDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_my_expert.setAdapter(adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        setRefreshLayout(srl_my_expert);
        srl_my_expert.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_my_expert.setOnMultiListener(new SimpleMultiListener() {
            // 加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that showExperts sees a value above 1
                // and appends the results.
                pageIndex++;
                loadExperts();
            }

            // 从第一页重新加载
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadExperts();
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ntb_my_expert.setNtbWhiteBg(true);
        ntb_my_expert.setTitleText("我的医生");
        ntb_my_expert.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecycler();
        //页面的缺省页
        setLoadSir(srl_my_expert);
        showLoading();
        loadExperts();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Requests again whatever page pageIndex currently names.
        loadExperts();
    }

    @Override
    public void showExperts(List<ExpertBean> expertBeans) {
        // A page-1 response comes from the first load or a pull-to-refresh, so old rows are
        // dropped and the refresh animation is stopped; later pages only stop the load-more
        // animation.
        if (pageIndex == 1) {
            expertList.clear();
            srl_my_expert.finishRefresh();
        } else {
            srl_my_expert.finishLoadMore();
        }
        expertList.addAll(expertBeans);
        adapter.notifyDataSetChanged();
        // A full page suggests more may follow. For example, 7 results on page 3 turn load-more
        // off, while exactly 10 keep it on and the next request may return 0.
        srl_my_expert.setEnableLoadMore(expertBeans.size() >= 10);
        // Emptiness is judged on the accumulated list, so an empty later page still shows the
        // earlier rows.
        if (expertList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public MyExpertListPresenter createPresenter() {
        return new MyExpertListPresenter(this);
    }

    @Override
    public void showMessage(String message, String code) {

    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_expert;
    }

}
