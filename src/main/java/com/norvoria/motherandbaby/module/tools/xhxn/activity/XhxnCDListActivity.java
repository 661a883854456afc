/*
 * Shows a paged, pull-to-refresh list of CD entries. initViews wires the title bar, refresh layout
 * and adapter, then asks the presenter for page 1, and the presenter answers through
 * showXhxnCdList. The pageNum field is the state shared by the refresh listeners, loadData and
 * showXhxnCdList: a refresh resets it to 1 so the result replaces the list, while load-more
 * increments it so the result is appended. Load-more stays enabled only while the last page came
 * back full at ten items. Tapping an unlocked entry opens its audio list, and a locked one only
 * shows a toast.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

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
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnCdView2;
import com.norvoria.motherandbaby.presenter.XhxnCdListPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhxnCDListActivity extends BaseActivity<XhxnCdListPresenter> implements XhxnCdView2 {

    @BindView(R.id.ntb_xhxn_cd_list)
    NormalTitleBar ntb_xhxn_cd_list;
    @BindView(R.id.srl_xhxn_cd_list)
    SmartRefreshLayout srl_xhxn_cd_list;
    @BindView(R.id.rv_xhxn_cd_list)
    RecyclerView rv_xhxn_cd_list;

    /**
     * The adapter gets this list by reference in initRecyclerView, so it is changed in place and
     * never reassigned. A new list would no longer be the one the adapter draws.
     */
    private List<XhxnCDBean> dataList = new ArrayList<>();
    private RvCommonAdapter<XhxnCDBean> adapter = null;
    /**
     * The 1-based page that loadData requests. It also tells showXhxnCdList whether a response is
     * a fresh first page (1) or a page to append.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_cd_list;
    }

    @Override
    public XhxnCdListPresenter createPresenter() {
        return new XhxnCdListPresenter(this);
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefreshLayout();
        initRecyclerView();
        // The refresh layout is registered with the page-state helpers before the first
        // showLoading call below.
        setLoadSir(srl_xhxn_cd_list);
        showLoading();//加载数据
        loadData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadData();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * 在此写用户错误逻辑提示框
     */
    @Override
    public void showMessage(String title, String msgContent) {

    }

    @Override
    public void showXhxnCdList(List<XhxnCDBean> cDBeans) {
        // Page 1 means the response answers initViews, onRetry or a pull-down refresh, so the old
        // items are dropped. Any other page is appended. The matching finish call ends the header
        // or footer animation.
        if (pageNum == 1) {//下拉刷新返回集合
            dataList.clear();
            srl_xhxn_cd_list.finishRefresh();
        } else {
            srl_xhxn_cd_list.finishLoadMore();
        }
        // A null result counts as an empty page. Nothing is added, and on page 1 the empty view
        // follows.
        if (cDBeans != null) {
            dataList.addAll(cDBeans);
        }
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // Ten matches per_page in loadData, so a full page suggests more data. For example, a
        // third page of 4 items turns load-more off, and a null result also turns it off.
        srl_xhxn_cd_list.setEnableLoadMore(cDBeans != null && cDBeans.size() >= 10);
    }

    private void initTitleBar() {
        ntb_xhxn_cd_list.setNtbWhiteBg(true);
        ntb_xhxn_cd_list.setTitleText("馨虎CD");
        ntb_xhxn_cd_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rv_xhxn_cd_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads dataList directly, so showXhxnCdList only has to change the list and
        // notify.
        adapter = new RvCommonAdapter<XhxnCDBean>(this, dataList, R.layout.item_xhxn_cd_list) {
            @Override
            protected void convert(RvViewHolder holder, final XhxnCDBean bean, int i) {
                ImageLoader.loadRoundedImage20((ImageView) holder.getView(R.id.img_xhxn_audio_pic), bean.getImage_src(),R.drawable.defalt_info);
                holder.setText(R.id.tv_xhxn_audio_title, bean.getTitle());
                holder.setText(R.id.tv_xhxn_audio_name, bean.getName());
                // The state icon is selected for a locked entry, which is any unlock_flag other
                // than 1.
                holder.setSelected(R.id.img_xhxn_audio_state,bean.getUnlock_flag() != 1);//1 已解锁
                // The listener is set again on every bind, so a recycled row always acts on the
                // bean it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (bean.getUnlock_flag() == 1){
                            Bundle bundle = new Bundle();
                            // The whole bean is passed as a Parcelable under the key XHXNCD_BEAN.
                            bundle.putParcelable("XHXNCD_BEAN", bean);
                            openActivity(XhxnAudioListActivity.class,bundle);
                        }else {
                            showToast("您购买的产品发货后，才可解锁哦");
                        }
                    }
                });
            }
        };
        rv_xhxn_cd_list.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        setRefreshLayout(srl_xhxn_cd_list);//设置刷新
        RefreshHeaderView headerView = new RefreshHeaderView(this);
        srl_xhxn_cd_list.setRefreshHeader(headerView.getHeaderStyleUserWhite());
        srl_xhxn_cd_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from page 1, so the response replaces the list.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so showXhxnCdList appends because
                // pageNum is no longer 1.
                pageNum++;
                loadData();
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Every request uses filter all and the current page. The per_page value of 10 has to stay
        // in step with the size check in showXhxnCdList.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("filter", "all");
        dataMap.put("page", pageNum);
        dataMap.put("per_page", 10);
        presenter.loadXhxnCdList(dataMap);
    }
}
