/*
 * Shows a paged list of information items. initViews sets up the title bar, the pull-to-refresh
 * layout and the RecyclerView adapter, then shows a loading state and asks the presenter for page
 * 1. Pull-down resets page to 1 and pull-up increments it, and both send the same request. The
 * presenter answers through showXhxnInfos, which replaces or extends the shared infoList behind
 * the adapter. Tapping a row opens the details screen with that item's id, and a retry after an
 * error asks again for the current page.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnInfoView;
import com.norvoria.motherandbaby.presenter.XhXnInfoListPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:资讯列表
 */

public class XhXnInfoListActivity extends BaseActivity<XhXnInfoListPresenter> implements XhxnInfoView {
    @BindView(R.id.ntb_xhxn_info_list)
    NormalTitleBar ntb_xhxn_info_list;
    @BindView(R.id.srl_xhxn_info_list)
    SmartRefreshLayout srl_xhxn_info_list;
    @BindView(R.id.rv_xhxn_info_list)
    RecyclerView rv_xhxn_info_list;
    /**
     * The adapter is built over this same list object, and showXhxnInfos only clears and appends
     * to it, so its contents are what the RecyclerView shows.
     */
    private List<XhxnInfoBean> infoList = new ArrayList<>();
    private RvCommonAdapter<XhxnInfoBean> adapter = null;
    /**
     * Page number sent with each request, starting at 1. It also tells showXhxnInfos whether a
     * response replaces the list (page 1) or is appended to it.
     */
    private int page = 1;

    @Override
    protected void onRetry() {
        // The request reuses the current page value, so a retry after a failed load-more asks for
        // that same page again.
        super.onRetry();
        showLoading();
        loadInfoList();
    }

    @Override
    public void showErrorView(String info) {
        showErrorPage(info);
    }

    private void loadInfoList() {
        // Every request asks for filter "all", 10 items per page and the current page. The 10 here
        // matches the full-page size checked at the end of showXhxnInfos.
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "all");
        map.put("page", page);
        map.put("per_page", 10);
        presenter.loadXhXnInfoList(map);
    }

    private void initAdapter() {
        rv_xhxn_info_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<XhxnInfoBean>(this, infoList, R.layout.item_xhxn_info_layout) {
            @Override
            protected void convert(RvViewHolder holder, XhxnInfoBean item, int position) {
                holder.setText(R.id.tv_xhxn_info_title, item.getTitle());
                holder.setText(R.id.tv_xhxn_info_time, AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, item.getCreated_datetime()));
                holder.setText(R.id.tv_xhxn_info_browse, String.valueOf(item.getView_count()));
                ImageLoader.loadImageSized(((ImageView) holder.getView(R.id.img_xhxn_info_pic)), item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
                // The listener is set again on every bind, so a recycled row always opens the item
                // it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("XHXN_INFO_ID", item.getInformation_id());
                        openActivity(XhXnInfoDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_xhxn_info_list.setAdapter(adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        setRefreshLayout(srl_xhxn_info_list);
        //刷新头设置
        srl_xhxn_info_list.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // Both gestures call loadInfoList and differ only in the page value, which is what
        // showXhxnInfos uses to tell a refresh from a load-more.
        srl_xhxn_info_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadInfoList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadInfoList();
            }
        });
    }

    /**
     * 标题
     */
    private void initTitleBar() {
        ntb_xhxn_info_list.setNtbWhiteBg(false);
        ntb_xhxn_info_list.setTitleText("\u99a8\u864e\u8d44\u8baf");
        ntb_xhxn_info_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // The refresh layout and adapter are set up before the first request, because
        // showXhxnInfos calls finishRefresh and notifyDataSetChanged on them.
        initTitleBar();
        initRefresh();
        initAdapter();
        setLoadSir(srl_xhxn_info_list);
        showLoading();
        loadInfoList();
    }

    @Override
    public void showMessage(String tip, String info) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_info_list;
    }

    @Override
    public XhXnInfoListPresenter createPresenter() {
        return new XhXnInfoListPresenter(this);
    }

    @Override
    public void showXhxnInfos(List<XhxnInfoBean> data) {
        // Page 1 covers both the first load and pull-to-refresh, so the old items are dropped and
        // the refresh animation ends. Any other page ends the load-more animation and appends.
        if (page == 1) {
            infoList.clear();
            srl_xhxn_info_list.finishRefresh();
        } else {
            srl_xhxn_info_list.finishLoadMore();
        }
        infoList.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty state depends on the whole list, so a later page that returns nothing keeps
        // the earlier items visible.
        if (infoList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // Load-more stays on only after a full page. For example, 10 returned items keep it on,
        // while 7 or none turn it off because that was the last page.
        srl_xhxn_info_list.setEnableLoadMore(data == null || data.size() < 10 ? false : true);
    }
}
