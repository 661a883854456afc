/*
 * Lets the user apply for a trial of the activity given by the ACTIVITY_ID intent extra, using a
 * chosen delivery address and a confirm dialog. On start it shows the empty-address prompt and
 * asks the presenter for the address list; showAddressList then selects the first entry flagged as
 * default. The user can instead add an address or pick one in the address manager, whose choice
 * comes back through onActivityResult, and AddressEvent bus posts trigger reloads of the list.
 * Submitting sends the activity id and the selected address id; when the presenter calls
 * showAddressMessage, a sticky ProActionBus event is posted and the screen closes.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ReceivingAddressView;
import com.norvoria.motherandbaby.presenter.ApplyProTrialPresenter;
import com.norvoria.motherandbaby.entity.club.ProActionBus;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请试用
 */
public class ApplyProTrialActivity extends BaseActivity<ApplyProTrialPresenter> implements ReceivingAddressView {
    @BindView(R.id.ntb_apply_pro_trial)
    NormalTitleBar ntb_apply_pro_trial;
    @BindView(R.id.rl_appoint_address_data)
    RelativeLayout rl_appoint_address_data;
    @BindView(R.id.tv_address_user_name)
    TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)
    TextView tv_address_user_phone;
    @BindView(R.id.tv_address_receiving_detail)
    TextView tv_address_receiving_detail;
    @BindView(R.id.ll_appoint_address_empty)
    LinearLayout ll_appoint_address_empty;

    /**
     * Refilled in full on each showAddressList call.
     */
    private List<ReceivingAddress> addressList = new ArrayList<>();
    /**
     * Address that will be submitted. It is null until a default address arrives or the user picks
     * one, and OnClick blocks submission while it is null.
     */
    private ReceivingAddress selectedAddress;
    /**
     * Read from the ACTIVITY_ID extra in initViews; it is 0 when the extra is missing.
     */
    private long activityId = 0;

    /**
     * 提交申请
     */
    private void submitApply() {
        // Only reached from the confirm dialog, after OnClick has checked that selectedAddress is
        // not null. The loading dialog shown here is dismissed by showAddressMessage or
        // showMessage.
        showLoadingDialog();
        FormBodys.Builder bodys = new FormBodys.Builder();
        bodys.add("activity_id", activityId);
        bodys.add("address_id", selectedAddress.getAddress_id());
        presenter.applyProTrial(bodys.build());
    }

    /**
     * 加载收货地址
     */
    private void loadAddressList() {
        presenter.loadAddressList();
    }

    /**
     * 设置收货人地址
     */
    private void showAddress(ReceivingAddress address) {
        // Switches between the filled address card and the empty prompt. Both layouts are tap
        // targets in OnClick, so this visibility decides whether a tap opens the address manager
        // or the add-address screen.
        if (address != null) {
            rl_appoint_address_data.setVisibility(View.VISIBLE);
            ll_appoint_address_empty.setVisibility(View.GONE);
            tv_address_user_name.setText(address.getName());
            tv_address_user_phone.setText(address.getMobile());
            // Region and street address are joined with no separator.
            tv_address_receiving_detail.setText(address.getRegion() + address.getAddress());
        }else {
            rl_appoint_address_data.setVisibility(View.GONE);
            ll_appoint_address_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        ntb_apply_pro_trial.setTitleText("我要申请");
        ntb_apply_pro_trial.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * 地址事件
     */
    private void onAddressEvent(AddressEvent event) throws Exception {
        // For type 1, a reload happens only when the event carries no address, and it runs without
        // the loading dialog. Type 0 reloads behind the loading dialog. Any other type does
        // nothing.
        if (event.type == 1) {
            if (event.mReceivingAddress == null) {
                loadAddressList();
            }
        } else if (event.type == 0) {
            showLoadingDialog();
            loadAddressList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_pro_trial;
    }

    @Override
    public void initViews() {
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        initTitleBar();
        // selectedAddress is still null at this point, so this shows the empty prompt until
        // showAddressList runs.
        showAddress(selectedAddress);
        dismissLoadingDialog();
        // loadAddressList does not show the loading dialog itself, so the first load runs without
        // one.
        loadAddressList();

        // Subscribes to sticky AddressEvent posts and hands the Disposable to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(AddressEvent.class)
                .subscribe(evnet -> onAddressEvent(evnet)));
    }

    @OnClick({R.id.ll_appoint_address_empty, R.id.rl_appoint_address_data, R.id.tv_apply_pro_trial})
    public void OnClick(View view){
        // Taps repeated too quickly on the same view id are dropped before any action runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_appoint_address_empty:
                Bundle bundleAdd = new Bundle();
                bundleAdd.putInt("APPEND_ADDRESS_TYPE", 3);
                bundleAdd.putInt("INP_ADDRESS_DEFAULT", 1);
                openActivity(AppendAddressActivity.class, bundleAdd);
                break;
            case R.id.rl_appoint_address_data:
                // Request code 291 must match the check in onActivityResult, or the picked address
                // is ignored.
                openActivityForResult(AddressManagerActivity.class, 291);
                break;
            case R.id.tv_apply_pro_trial:
                // Stops here before the dialog, so submitApply never runs with a null address.
                if (selectedAddress == null) {
                    showToast("请先设置您的地址");
                    return;
                }
                new NormalDialog.NormalDialogBuilder(context).setButtonTextSize(14)
                        .setShowTitle(false)
                        .setTitleSize(16)
                        .setContent("确定提交申请？")
                        .setContentSize(14)
                        .setContentColor(R.color.color_222222)
                        .setListener(new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View view) {
                                submitApply();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).build().show();
                break;
        }
    }

    /**
     * 申请回调
     */
    @Override
    public void showAddressMessage(String mess) {
        dismissLoadingDialog();
        showToast(mess);
        // Posted before finish(), so the sticky event is already on the bus when this screen
        // closes.
        RxBus.getInstance().postSticky(new ProActionBus());
        finish();
    }

    @Override
    public void showAddressList(List<ReceivingAddress> receivingAddresses) {
        // This also dismisses the dialog shown by a type 0 AddressEvent.
        dismissLoadingDialog();
        addressList.clear();
        addressList.addAll(receivingAddresses);
        // Picks the first address with default_flag 1; for flags [0, 1, 1] the second entry is
        // chosen. If no entry is flagged, or the list is empty, selectedAddress keeps its earlier
        // value, which may be null.
        if (receivingAddresses != null && receivingAddresses.size() > 0) {
            for(int i=0; i<receivingAddresses.size(); i++){
                if(receivingAddresses.get(i).default_flag== 1){
                    selectedAddress = receivingAddresses.get(i);
                    break;
                }
            }
        }
        showAddress(selectedAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 291){
            // Takes the INP_RECEIVING_ADDRESS parcelable from the result. A later showAddressList
            // call replaces it only when that list has a default entry.
            selectedAddress = data.getExtras().getParcelable("INP_RECEIVING_ADDRESS");
            showAddress(selectedAddress);
        }
    }

    @Override
    public void showErrorView(String throwable) {

    }

    @Override
    public ApplyProTrialPresenter createPresenter() {
        return new ApplyProTrialPresenter(this);
    }

    @Override
    public void showMessage(String msg, String code) {
        // Only dismisses the dialog and toasts, so the screen stays open and the user can submit
        // again.
        dismissLoadingDialog();
        showToast(msg);
    }
}
