/*
 * Shows the invite code passed in the intent under a title bar and offers two share rows, both
 * throttled by view id. The message row opens an SMS composer with a prefilled text that ends with
 * the code; the other row only shows a toast.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 * 宝宝代码
 */
public class BabyCodeActivity extends BaseActivity {

    @BindView(R.id.ntb_baby_code)
    NormalTitleBar ntb_baby_code;
    @BindView(R.id.ll_babycode_wechat)
    LinearLayout ll_babycode_wechat;
    @BindView(R.id.ll_babycode_message)
    LinearLayout ll_babycode_message;
    @BindView(R.id.tv_baby_code)
    TextView tv_baby_code;

    /**
     * 宝宝代码
     */
    private String inviteCode = "";

    @OnClick({R.id.ll_babycode_wechat, R.id.ll_babycode_message})
    public void OnClick(View view) {
        //重复点击
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // The two ids here match the two ids registered in @OnClick.
        switch (view.getId()) {
            case R.id.ll_babycode_wechat:
                showToast("敬请期待");
                break;
            case R.id.ll_babycode_message:
                // ACTION_VIEW with the SMS type and an sms_body extra asks the messaging app to
                // open a composer with the body already filled in.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", "我在新妈新宝记录了每天的成长，你也来关注一下吧！" + inviteCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_code;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        inviteCode = getIntent().getStringExtra("INP_BABY_CODE");
        ntb_baby_code.setTitleText("邀请亲友");
        ntb_baby_code.setOnBackListener(this::onBackClick);
        // The label is set only for a non-empty code; otherwise it keeps its layout text.
        if (!TextUtils.isEmpty(inviteCode)) {
            tv_baby_code.setText("邀请码：" + inviteCode);
        }
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View view) {
        finish();
    }
}
