/*
 * Manages the user's receiving addresses. initViews reads the currently selected address ID, wires
 * the title bar, list and pull-to-refresh, and loads the list through AddressManagerPresenter,
 * which answers in showAddresses. A sticky AppendAddress event reloads the list. Deletion runs
 * long press, then confirmation dialog, then deleteAddress, then presenter, then
 * showAddressResult, which removes the row by position. If the removed address was the selected
 * one, it posts a sticky AddressEvent. The add button opens AppendAddressActivity in add mode.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ReceivingAddressView2;
import com.norvoria.motherandbaby.presenter.AddressManagerPresenter;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.integral.AppendAddress;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManagerActivity extends BaseActivity<AddressManagerPresenter> implements ReceivingAddressView2 {

    @BindView(R.id.ntb_address_manager)
    NormalTitleBar ntb_address_manager;
    @BindView(R.id.bty_address_refresh)
    SmartRefreshLayout bty_address_refresh;
    @BindView(R.id.rv_address_list)
    RecyclerView rv_address_list;
    @BindView(R.id.tv_add_receiving_addess)
    TextView tv_add_receiving_addess;

    /**
     * Shared with the adapter by reference and only modified in place.
     */
    private ArrayList<ReceivingAddress> addressList = new ArrayList<>();
    private RvCommonAdapter<ReceivingAddress> adapter;
    /**
     * ID of the address the caller has selected, 0 when the intent carries none; showAddressResult
     * compares against it.
     */
    private long addressId = 0;
    /**
     * Set by DeleteLongClickListener each time a delete is offered.
     */
    NormalDialog deleteDialog;

    private void initRefresh() {
        // Pull-to-refresh only; the whole list arrives in a single response.
        bty_address_refresh.setEnableLoadMore(false);
        bty_address_refresh.setEnableRefresh(true);
        //设置刷新头
        RefreshHeaderView headerView = new RefreshHeaderView(context);
        bty_address_refresh.setRefreshHeader(headerView.getHeaderStyleUserF7());
        bty_address_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshAddressList();
            }
        });

    }

    /**
     * 删除收货地址
     */
    final void deleteAddress(long addressId, int position) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // The ID is sent as a string.
        params.put("address_id", String.valueOf(addressId));
        // position travels through the presenter so showAddressResult can remove the matching row.
        presenter.deleteAddress(params, position);
    }

    /**
     * 收到新增地址事件后刷新列表
     *
     * @param append
     * @throws Exception
     */
    private void onAppendAddressEvent(AppendAddress append) throws Exception {
        refreshAddressList();
    }

    /**
     * 刷新列表
     */
    private void refreshAddressList() {
         presenter.loadAddressList();
    }

    @Override
    public void initViews() {
        addressId = getIntent().getLongExtra("ADDRESS_ID", 0);
        ntb_address_manager.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        setLoadSir(bty_address_refresh);
        ntb_address_manager.setNtbWhiteBg(true);
        ntb_address_manager.setTitleText("收货地址");
        rv_address_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this, AddressManagerActivity.this, addressList, R.layout.item_address_manager);
        rv_address_list.setAdapter(adapter);
        initRefresh();
        showLoading();
        refreshAddressList();
        // New-address events reload the list; the second lambda receives stream errors and does
        // nothing with them.
        addDisposable(RxBus.getInstance().toStickyObservable(AppendAddress.class).subscribe(append -> onAppendAddressEvent(append), throwable -> {
        }));
    }

    @Override
    protected void onRetry() {
        // Reloads before the base retry handling runs.
        refreshAddressList();
        super.onRetry();
    }

    @OnClick({R.id.tv_add_receiving_addess})
    public void onClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_add_receiving_addess: {
                Bundle bundle = new Bundle();
                bundle.putInt("APPEND_ADDRESS_TYPE", 1);
                // When the list is empty, the flag is 1, so the first address added is marked
                // default; otherwise the flag is 0.
                bundle.putInt("INP_ADDRESS_DEFAULT", addressList.size() > 0 ? 0 : 1);
                openActivity(AppendAddressActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String message, String disMessage) {
        showContent();
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    /**
     * 收货地址列表
     *
     * @param addressList
     */
    @Override
    public void showAddresses(List<ReceivingAddress> addressList) {
        bty_address_refresh.finishRefresh();
        // The add button is made visible whenever a list response arrives.
        tv_add_receiving_addess.setVisibility(View.VISIBLE);
        // Replaced in place so the adapter keeps seeing the same list.
        this.addressList.clear();
        this.addressList.addAll(addressList);
        adapter.notifyDataSetChanged();
        if (this.addressList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * 删除收货地址
     *
     * @param res
     * @param position
     */
    @Override
    public void showAddressResult(String res, int position) {
        dismissLoadingDialog();
        showToast(res);
        //删除的是当前选中的地址时通知刷新
        if (this.addressId == this.addressList.get(position).getAddress_id()) {
            // The sticky post lets other screens react even if they subscribe later.
            RxBus.getInstance().postSticky(new AddressEvent(1, null));
        }
        addressList.remove(position);
        adapter.notifyDataSetChanged();
        if (addressList.size() == 0) {
            showContent();
        }

    }


}
