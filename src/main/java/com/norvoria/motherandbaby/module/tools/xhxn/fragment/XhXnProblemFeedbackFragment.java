/*
 * Shows a paged list of the user's problem feedback entries, filtered by the PROBLEM_STATUS
 * argument, and opens a detail screen when a row is tapped. Loads start from lazyLoad, onRetry,
 * the refresh listener or any order-list bus event, and all go through loadFeedbacks to the
 * presenter, which answers in showProblemFeedbacks. pageNum and the feedbacks list are shared by
 * those paths: page 1 replaces the list and later pages append, with load-more turned off once a
 * page has fewer than 10 entries.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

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
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnProblemView;
import com.norvoria.motherandbaby.presenter.XhXnProblemFeedbackPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderListBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈 数据页面
 */

public class XhXnProblemFeedbackFragment extends BaseFragment<XhXnProblemFeedbackPresenter> implements XhXnProblemView {
    /**
     * Holds the fragment most recently made by newInstance and is cleared in onDestroy.
     */
    private static XhXnProblemFeedbackFragment instance;
    @BindView(R.id.rv_xhxn_problem_feedback)
    RecyclerView rv_xhxn_problem_feedback;
    @BindView(R.id.srl_xhxn_problem_feedback)
    SmartRefreshLayout srl_xhxn_problem_feedback;
    private RvCommonAdapter<XhXnProblemFeedbackBean> feedbackAdapter;
    /**
     * One-based page index sent as "page"; refresh and bus events set it back to 1, and load-more
     * raises it by one.
     */
    private int pageNum = 1;
    /**
     * Backing list given to feedbackAdapter, changed only in place so the adapter keeps seeing the
     * same list.
     */
    private List<XhXnProblemFeedbackBean> feedbacks = new ArrayList<>();
    private int feedbackState = 0;  //反馈状态 传入参数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xhxn_problem_feedback;
    }

    @Override
    protected void initViews() {
        // 读取反馈状态
        feedbackState = getArguments().getInt("PROBLEM_STATUS", 0);
        // 初始化刷新控件
        initRefresh();
        // 初始化适配器
        initAdapter();
        setLoadSir(srl_xhxn_problem_feedback);
        // 接收订单更新的广播
        addDisposable(RxBus.getInstance().toStickyObservable(XhXnOrderListBus.class).subscribe(this::onOrderChanged));
    }

    @Override
    public XhXnProblemFeedbackPresenter createPresenter() {
        return new XhXnProblemFeedbackPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading page, then repeats the request with the current page and state.
        showLoading();
        loadFeedbacks();
    }

    /**
     * 更新订单
     */
    private void onOrderChanged(XhXnOrderListBus busBean) throws Exception {
        // Any order change reloads the feedback list from page 1; the event payload is
        // not read.
        pageNum = 1;
        loadFeedbacks();
    }

    public static XhXnProblemFeedbackFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        // Stores the state under PROBLEM_STATUS, which initViews reads back with a default of 0.
        bundle.putInt("PROBLEM_STATUS", index);
        instance = new XhXnProblemFeedbackFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // initViews makes no request, so the first load happens here.
        showLoading();
        loadFeedbacks();
    }

    /**
     * 加载问题反馈列表
     */
    private void loadFeedbacks() {
        // Sends the index under the key "page", along with a fixed per_page of 10 that
        // showProblemFeedbacks compares against.
        Map<String, Object> map = new HashMap<>();
        map.put("state", feedbackState);
        map.put("page", pageNum);
        map.put("per_page", 10);
        presenter.loadProblemFeedbacks(map);
    }

    @Override
    public void showProblemFeedbacks(List<XhXnProblemFeedbackBean> bean) {
        // Page 1 replaces the entries and ends the pull-to-refresh; later pages are appended and
        // end the load-more animation.
        if (pageNum == 1) {
            feedbacks.clear();
            srl_xhxn_problem_feedback.finishRefresh();
        } else {
            srl_xhxn_problem_feedback.finishLoadMore();
        }
        feedbacks.addAll(bean);
        feedbackAdapter.notifyDataSetChanged();
        // A short page is taken as the last one: 3 entries turn load-more off, while 10 keep it
        // on.
        if (bean.size() < 10) {
            srl_xhxn_problem_feedback.setEnableLoadMore(false);
        } else {
            srl_xhxn_problem_feedback.setEnableLoadMore(true);
        }
        // The check covers the whole list, so an empty later page leaves the earlier rows on
        // screen.
        if (feedbacks.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
       showErrorPage(msg);
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 初始化刷新模块
     */
    private void initRefresh() {
        setRefreshLayout(srl_xhxn_problem_feedback);
        srl_xhxn_problem_feedback.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_xhxn_problem_feedback.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadFeedbacks(); //刷新
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadFeedbacks(); //加载更多
            }
        });
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // 初始化问题反馈适配器
        rv_xhxn_problem_feedback.setLayoutManager(new LinearLayoutManager(activity));
        feedbackAdapter = new RvCommonAdapter<XhXnProblemFeedbackBean>(activity, feedbacks, R.layout.item_xhxn_problem_feedback_layout) {
            @Override
            protected void convert(RvViewHolder holder, XhXnProblemFeedbackBean problemFeedbackBean, int position) {
                // Maps the type codes product, serve and app to their titles; any other type sets
                // no title here.
                if (problemFeedbackBean.getType().equals("product")) {
                    holder.setText(R.id.tv_problem_title, "商品投诉");
                } else if (problemFeedbackBean.getType().equals("serve")) {
                    holder.setText(R.id.tv_problem_title, "服务投诉");
                } else if (problemFeedbackBean.getType().equals("app")) {
                    holder.setText(R.id.tv_problem_title, "APP体验反馈");
                }
                // Status 0 hides the label, while 1 and 2 show it, each with its own colour and
                // text.
                if (problemFeedbackBean.getStatus() == 0) {  //状态 1:处理中，2:已完结
                    holder.setVisible(R.id.tv_problem_state, false);
                } else if (problemFeedbackBean.getStatus() == 1) {
                    holder.setVisible(R.id.tv_problem_state, true);
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.color_00ce6c);
                    holder.setText(R.id.tv_problem_state, "处理中");
                } else if (problemFeedbackBean.getStatus() == 2) {
                    holder.setVisible(R.id.tv_problem_state, true);
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.color_999999);
                    holder.setText(R.id.tv_problem_state, "已完结");
                }
                holder.setText(R.id.tv_problem_time, AppTimeInfo.format(AppTimeInfo.DEFAULT_PATTERN, problemFeedbackBean.getCreated_datetime()));
                holder.setText(R.id.tv_problem_content, problemFeedbackBean.getFeedback());
                holder.setText(R.id.tv_problem_desc, problemFeedbackBean.getContent());

                // Tapping a row opens the detail screen keyed by the entry's complaint id.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("PROBLEM_COMPLAINT_ID",problemFeedbackBean.getComplaint_id());
                        openActivity(XhXnProblemFeedbackDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_xhxn_problem_feedback.setAdapter(feedbackAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference set by newInstance.
        instance = null;
    }
}
