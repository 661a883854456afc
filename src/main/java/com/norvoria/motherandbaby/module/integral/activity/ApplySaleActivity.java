/*
 * Shows an after-sale screen whose work depends on the AFTER_SALE_TYPE extra. Type 1 with a trade
 * number asks the presenter for the service hotline; any other type submits an after-sale request
 * by record id. The hotline arrives through showSaleTel or showSaleTelMessage and is shown in the
 * label. Tapping call asks for the phone permission and, once it is granted, opens the dialer with
 * that number.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.SaleTelView;
import com.norvoria.motherandbaby.presenter.ApplySalePresenter;
import com.norvoria.motherandbaby.entity.integral.SaleTel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplySaleActivity extends BaseActivity<ApplySalePresenter> implements SaleTelView {
    @BindView(R.id.ntb_apply_sale)
    NormalTitleBar ntb_apply_sale;
    @BindView(R.id.tv_after_sale_hotline)
    TextView tv_after_sale_hotline;
    @BindView(R.id.tv_call_hotline)
    TextView tv_call_hotline;

    /**
     * 1 means look up the hotline by trade number; any other value submits a request by record id.
     */
    private int saleType = 1;
    //售后订单交易号
    private String tradeNo;
    //售后记录id
    private long recordId;
    //热线
    private String hotline;
    @Override
    public ApplySalePresenter createPresenter() {
        return new ApplySalePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_sale;
    }

    @Override
    public void initViews() {
        // getExtras must be non-null, so the launching intent has to carry at least one extra.
        Bundle bundle = getIntent().getExtras();
        saleType = bundle.getInt("AFTER_SALE_TYPE", 1);
        tradeNo = bundle.getString("AFTER_SALE_TRADE_NO", "");
        recordId = bundle.getLong("AFTER_SALE_RECORD_ID", 0);
        ntb_apply_sale.setNtbWhiteBg(true);
        ntb_apply_sale.setTitleText("申请售后");
        ntb_apply_sale.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        Map<String, Object> params = new HashMap<>();
        // Type 1 with an empty trade number sends nothing, so hotline stays null and the call
        // button only shows the "cannot call" toast.
        if (saleType == 1) {
            if (!TextUtils.isEmpty(tradeNo)) {
                params.put("trade_no", tradeNo);
                presenter.loadSaleTel(params);
            }
        } else {
            // A missing record id is sent as 0.
            params.put("record_id", recordId);
            presenter.applySale(params);
        }
    }

    @OnClick({R.id.tv_call_hotline})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_call_hotline) {
            // An empty or null hotline shows a toast and never reaches the permission request.
            if (!TextUtils.isEmpty(hotline)) {
                XXPermissions.with(this)
                        .permission("android.permission.CALL_PHONE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // onGranted dials only when every requested permission was granted.
                                if (allGranted) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // and the user still places the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastUtils.showToast("请开启电话权限");
                            }
                        });
            } else {
                showToast("无法拨打电话");
            }
        }
    }

    @Override
    public void showSaleTel(SaleTel saleTel) {
        // The hotline is overwritten even when empty, but the label is only updated for a
        // non-empty number, so it keeps its old text.
        hotline = saleTel.getTelphone();
        if (!TextUtils.isEmpty(hotline)) {
            tv_after_sale_hotline.setText("服务热线：" + hotline);
        }
    }

    @Override
    public void showMessage(String msg, String errorCode) {
        // Errors are only toasted; the label and hotline stay as they were.
        showToast(msg);
    }

    @Override
    public void showSaleTelMessage(String message) {
        // Treats the message text itself as the hotline, with the same display rule as
        // showSaleTel.
        hotline = message;
        if (!TextUtils.isEmpty(hotline)) {
            tv_after_sale_hotline.setText("服务热线：" + hotline);
        }
    }

    @Override
    public void showErrorView(String info) {

    }
}
