/*
 * Shows the sign-in rules screen opened from SignActivity: initViews titles the bar and finishes
 * the activity when the bar's back button is tapped.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

public class SignRulesActivity extends BaseActivity {

    @BindView(R.id.ntb_sign_rules)
    NormalTitleBar ntb_sign_rules;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_rules;
    }

    @Override
    public void initViews() {
        ntb_sign_rules.setTitleText("签到规则");
        ntb_sign_rules.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * The screen makes no requests, so it runs without a presenter and returns null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
