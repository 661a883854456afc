/*
 * Loads and shows the current user's application information for one trial activity: receiver
 * name, phone and address. initViews reads ACTIVITY_ID, sets up the title bar and the state
 * container, shows loading and sends the request. The presenter answers through showProTrial,
 * which either fills the three text views or shows the empty state, and onRetry repeats the same
 * request.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ProTrialView;
import com.norvoria.motherandbaby.presenter.ProTrialDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;

import java.util.HashMap;
import java.util.Map;

// 申请信息
public class ProTrialDetailsActivity extends BaseActivity<ProTrialDetailsPresenter> implements ProTrialView {

    @BindView(R.id.ntb_pro_trial_details)
    NormalTitleBar ntb_pro_trial_details;
    @BindView(R.id.ll_pro_trial_details)
    LinearLayout ll_pro_trial_details;
    @BindView(R.id.tv_address_user_name)
    TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)
    TextView tv_address_user_phone;
    @BindView(R.id.tv_address_receiving_detail)
    TextView tv_address_receiving_detail;

    /**
     * Sent as activity_id; it is 0 if the intent has no ACTIVITY_ID extra.
     */
    private long activityId = 0;
    /**
     * Assigned only in showProTrial, just before showAddress, which reads it without a null check.
     */
    private ProTrialBean trial = null;

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pro_trial_details;
    }

    @Override
    public ProTrialDetailsPresenter createPresenter() {
        return new ProTrialDetailsPresenter(this);
    }

    //获得详情
    private void requestDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        presenter.getProTrialDetails(map);
    }

    //标题栏
    private void initTitleBar() {
        ntb_pro_trial_details.setTitleText("我的申请信息");
        ntb_pro_trial_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    //显示地址
    private void showAddress() {
        tv_address_user_name.setText(trial.getReal_name());
        tv_address_user_phone.setText(trial.getMobile());
        tv_address_receiving_detail.setText(trial.getAddress());
    }

    @Override
    public void initViews() {
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        initTitleBar();
        // The details layout is the area that showLoading, showContent, showEmpty and
        // showErrorPage switch between.
        setLoadSir(ll_pro_trial_details);
        showLoading();
        requestDetail();
    }

    @Override
    protected void onRetry() {
        // Retry sends the same activity_id request again and shows loading until the reply
        // arrives.
        super.onRetry();
        showLoading();
        requestDetail();
    }

    @Override
    public void showProTrial(ProTrialBean trial) {
        // A null reply shows the empty state and leaves trial unchanged, so showAddress never runs
        // with a null bean.
        if (trial != null) {
            showContent();
            this.trial = trial;
            showAddress();
        } else showEmpty();
    }
}
