/*
 * Confirmation page shown after a trial report is submitted. It has no presenter. Both the title
 * bar's back action and the back text view close it.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 * 试用报告提交成功
 */
public class ProCommentSuccessActivity extends BaseActivity {
    /**
     * Filled by ButterKnife view binding, which must happen before initViews uses the field.
     */
    @BindView(R.id.ntb_pro_comment_success)
    NormalTitleBar ntb_pro_comment_success;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_comment_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_pro_comment_success.setTitleText("提交成功");
        ntb_pro_comment_success.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * Repeated taps on the same view id that ClickThrottle judges rapid are ignored. Only the back
     * text view is acted on, and it finishes the page.
     */
    public void onClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_pro_comment_back) {
            finish();
        }
    }
}
