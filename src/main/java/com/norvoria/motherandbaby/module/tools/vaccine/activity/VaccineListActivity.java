/*
 * Shows the vaccine list for one baby taken from the intent, and opens a vaccine's details or the
 * custom-vaccine screen. initViews reads the baby, sets up the title bar, refresh layout and
 * RecyclerView, then asks the presenter to load the list. The baby id is encrypted through
 * AESConfig before it is sent. The presenter answers through showVaccines or showErrorView, and
 * the same load runs again on retry and on pull-to-refresh. The vaccines list is shared with the
 * adapter, so each result is copied into it rather than replacing it.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VaccineListView;
import com.norvoria.motherandbaby.presenter.VaccineListPresenter;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疫苗列表
 */

public class VaccineListActivity extends BaseActivity<VaccineListPresenter> implements VaccineListView {

    @BindView(R.id.ntb_vaccine_list)
    NormalTitleBar ntb_vaccine_list;
    @BindView(R.id.srl_vaccine_list)
    SmartRefreshLayout srl_vaccine_list;
    @BindView(R.id.rv_vaccine_list)
    RecyclerView rv_vaccine_list;
    /**
     * Backing list handed to the adapter when it is built; showVaccines refills this same instance
     * so the adapter sees the new rows.
     */
    private List<VaccineBean> vaccines = new ArrayList<>();
    private RvCommonAdapter<VaccineBean> adapter = null;

    /**
     * The baby whose vaccines are listed; it is read once in initViews and passed on to both the
     * detail and the custom screens.
     */
    private BabyInfo babyInfo = null;

    @Override
    public void initViews() {
        // This is read first because loadVaccineList and the click handlers use it; if the extra
        // is absent this stays null and the first load fails on getBaby_id.
        babyInfo = getIntent().getParcelableExtra("VACCINELIST_BABY_INFO");
        //标题栏初始化
        initTitleBar();
        //刷新控件初始化
        initRefreshLayout();
        //RecyclerView初始化
        initRecyclerView();
        setLoadSir(srl_vaccine_list);
        showLoading();
        // The load runs only after initRecyclerView, because showVaccines dereferences adapter.
        loadVaccineList();
    }

    /**
     * load加载
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadVaccineList();
    }

    /**
     * 加载疫苗列表
     */
    private void loadVaccineList() {
        Map<String, Object> map = new HashMap<>();
        // The id is turned into a string and encrypted before sending; for example, id 42 is sent
        // as the encrypted form of "42".
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
        presenter.loadVaccineList(map);
    }

    /**
     * RecyclerView初始化
     */
    private void initRecyclerView() {
        rv_vaccine_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<VaccineBean>(this, vaccines, R.layout.item_vaccine_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, VaccineBean vaccine, int position) {
                holder.setText(R.id.tv_vaccine_list_name, vaccine.getName());
                // Each bind sets a fresh listener that captures this row's vaccine, so a recycled
                // view opens the item it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Detail screens are opened with type 1, while the title bar's custom
                        // action passes type 0 under a different key to CustomVaccineActivity.
                        bundle.putInt("VACCINE_DETAILS_TYPE", 1);
                        bundle.putParcelable("VACCINE_DETAILS_BEAN", vaccine);
                        bundle.putParcelable("VACCINE_BABYINFO", babyInfo);
                        openActivity(VaccineDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_vaccine_list.setAdapter(adapter);
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout() {
        // Load-more is off, so only onRefresh of the multi-listener below fires.
        srl_vaccine_list.setEnableLoadMore(false);
        setRefreshLayout(srl_vaccine_list);
        srl_vaccine_list.setRefreshHeader(new RefreshHeaderView(VaccineListActivity.this).getHeaderStyleUserF7());
        srl_vaccine_list.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh reloads without showLoading; showVaccines later calls
                // finishRefresh to close the header.
                loadVaccineList();
            }
        });
    }

    /**
     * 标题栏初始化
     */
    private void initTitleBar() {
        ntb_vaccine_list.setTitleText("疫苗列表");
        ntb_vaccine_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_vaccine_list.setRightTitle("自定义");
        ntb_vaccine_list.setRightTitleVisibility(true);
        ntb_vaccine_list.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("CUSTOM_VACCINE_TYPE", 0);
                bundle.putParcelable("CUSTOM_BABYINFO", babyInfo);
                openActivity(CustomVaccineActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_list;
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public VaccineListPresenter createPresenter() {
        return new VaccineListPresenter(this);
    }

    @Override
    public void showMessage(String title, String msgContent) {
    }

    @Override
    public void showVaccines(List<VaccineBean> data) {
        // Ends the pull-to-refresh started by onRefresh, if one is running.
        srl_vaccine_list.finishRefresh();
        // The list is cleared and refilled in place because the adapter holds it; an empty result,
        // such as zero vaccines, switches to the empty view.
        vaccines.clear();
        vaccines.addAll(data);
        adapter.notifyDataSetChanged();
        if (vaccines.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
