/*
 * Screen where the user enters a phone number to bind. Its three clicks clear the field, close the
 * page, or, for a valid number, open VerificaActivity with that number and verification type 6.
 * initViews does nothing, since the field comes from view binding and clicks come from the OnClick
 * handler.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.ValidateUtils;
import com.norvoria.motherandbaby.R;

/**
 * 绑定手机号页面
 */
public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @OnClick({R.id.img_clear_phone,R.id.img_finsh,R.id.tv_bind_mobile})
    public void OnClick(View view){
        // Repeated taps on the same view in quick succession are dropped before any action runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()){
            case R.id.img_clear_phone:
                ed_phone.setText("");
                break;
                case R.id.img_finsh:
                finish();
                break;
                case R.id.tv_bind_mobile:
                    if (TextUtils.isEmpty(ed_phone.getText().toString())){
                        showToast("请填写号码");
                        return;
                    }
                    // Empty and malformed numbers show the same prompt and stop here.
                    if (!ValidateUtils.isPhoneNumber(ed_phone.getText().toString())){
                        showToast("请填写号码");
                        return;
                    }
                    // VerificaActivity receives the number under INP_VERIFICA_CODE_MOBILE and type
                    // 6 under INP_VERIFICA_TYPE; this page stays open behind it.
                    Bundle bundle=new Bundle();
                    bundle.putString("INP_VERIFICA_CODE_MOBILE",ed_phone.getText().toString());
                    bundle.putInt("INP_VERIFICA_TYPE",6);
                    openActivity(VerificaActivity.class,bundle);
                break;
        }
    }
    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_mobile;
    }

}
