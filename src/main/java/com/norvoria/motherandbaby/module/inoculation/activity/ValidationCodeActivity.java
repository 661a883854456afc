/*
 * Takes an invitation code from the user and sends it through the presenter's relationship
 * request. Clicks on the submit view are throttled, and an empty input is rejected with a toast.
 * Otherwise the code is sent as a single form field named code. A JSON reply posts a sticky
 * baby-list event on the bus and closes the screen, while a message reply hides the loading dialog
 * and shows the text.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.JsonObjectView;
import com.norvoria.motherandbaby.presenter.ValidationCodePresenter;
import com.norvoria.motherandbaby.entity.event.BabyListBus;

public class ValidationCodeActivity extends BaseActivity<ValidationCodePresenter> implements JsonObjectView {
    @BindView(R.id.ntb_input_code)
    NormalTitleBar ntbInputCode;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_validation)
    TextView tvValidation;
    
    /**
     * Filled in initViews from the application-wide baby id and turned into text with
     * String.valueOf.
     */
    private String babyId = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_validation_code;
    }

    @Override
    public void initViews() {
        babyId = String.valueOf(Dapplication.getBabyId());
        ntbInputCode.setTitleText("输入邀请码");
        ntbInputCode.setOnBackListener(this::onBackClick);
        etInputCode.setTextColor(getResources().getColor(R.color.color_032c24));
    }

    @Override
    public ValidationCodePresenter createPresenter() {
        return new ValidationCodePresenter(this);
    }

    @Override
    public void showMessage(String message, String requestCode) {
        // Every message from the presenter ends the loading state before the toast, whatever its
        // content.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showJson(JsonObject data) {
        showToast("绑定成功");
        // Posted as sticky, so a subscriber that registers after this screen closes still receives
        // the baby-list event.
        RxBus.getInstance().postSticky(new BabyListBus());
        finish();
    }

    @Override
    public void showErrorView(String message) {

    }

    @OnClick({R.id.tv_validation})
    public void OnClick(View view) {
        // A rapid repeat on the same view id returns early, so one tap burst submits the code at
        // most once.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_validation) {
            // Only an empty field is rejected here; a code made only of spaces passes through
            // unchanged.
            if (TextUtils.isEmpty(etInputCode.getText().toString())) {
                showToast("验证码不能为空");
                return;
            }
            // 提交验证码
            submitValidationCode();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void submitValidationCode() {
        // 提交验证码
        FormBodys formBody = new FormBodys.Builder()
                .add("code", etInputCode.getText().toString())
                .build();
        // The reply arrives later through showJson on success or through showMessage.
        presenter.submitBabyRelationship(formBody);
    }

}
