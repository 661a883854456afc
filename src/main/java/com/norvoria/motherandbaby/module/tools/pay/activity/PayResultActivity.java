/*
 * Shows the result of a payment or an exchange, based only on the "PAY_TYPE" and "PAY_STATUS"
 * intent extras that initViews reads. Those two values choose the image, the message and, for
 * exchanges, the button label. The companion binding class injects the views and sends end-button
 * clicks to OnClick, and no presenter is created.
 */
package com.norvoria.motherandbaby.module.tools.pay.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.OnDoubleClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 *支付结果页
 */

public class PayResultActivity extends BaseActivity{
    @BindView(R.id.ntb_pay_result)
    NormalTitleBar ntb_pay_result;
    @BindView(R.id.img_pay_result)
    ImageView img_pay_result;
    @BindView(R.id.tv_pay_result)
    TextView tv_pay_result;
    @BindView(R.id.btn_pay_result_end)
    Button btn_pay_result_end;
    public boolean paySuccess;
    /**
     * Read once in initViews; a missing extra leaves 0, which takes the payment branch everywhere.
     */
    private int payType = 0;//1兑换,其他支付

    @Override
    public void initViews() {
        ntb_pay_result.setTitleText("支付结果");
        payType = getIntent().getIntExtra("PAY_TYPE",0);
        // A missing extra defaults to false, so failure is shown unless success is passed
        // explicitly.
        paySuccess = getIntent().getBooleanExtra("PAY_STATUS", false);
        ntb_pay_result.setOnBackListener(new OnDoubleClickListener() {
            @Override
            protected void onDoubleClick(View v) {
                finish();
            }
        });
        img_pay_result.setImageResource(paySuccess?R.drawable.club_congratulations:R.drawable.club_congratulations_fail);
        // Only an exchange relabels the button; a payment keeps the label from the layout.
        if (payType == 1) {
            tv_pay_result.setText(paySuccess?"兑换成功~":"兑换失败~");
            btn_pay_result_end.setText(paySuccess?"完成":"重新支付");
        } else {
            tv_pay_result.setText(paySuccess?"支付成功~":"支付失败~");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_pay_result_end})
    public void OnClick(View view){
        // Repeated taps on the same view id are dropped before the switch runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_pay_result_end:
                // Both pay types simply close this screen.
                if (payType == 1) {//兑换则直接销毁
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }
}
