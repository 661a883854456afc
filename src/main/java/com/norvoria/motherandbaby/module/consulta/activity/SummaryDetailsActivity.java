/*
 * Shows a consultation summary passed in the INP_SUMMARY_BEAN extra: the illness, opinion and
 * details text, plus a follow-up date when one is set. There is no presenter; initViews reads the
 * extra, sets up the title bar and the load-state wrapper, then showSummary fills the views or
 * switches to the empty state.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.SummaryBean;

/**
 * @describe 咨询总结详情
 */
public class SummaryDetailsActivity extends BaseActivity {
    @BindView(R.id.ntb_summary_details)
    NormalTitleBar ntb_summary_details;
    @BindView(R.id.sv_summary_details)
    ScrollView sv_summary_details;

    @BindView(R.id.tv_possible_disease)
    TextView tv_possible_disease;
    @BindView(R.id.ll_consult_time_title)
    LinearLayout ll_consult_time_title;
    @BindView(R.id.tv_consult_time)
    TextView tv_consult_time;
    @BindView(R.id.tv_handl_opinions)
    TextView tv_handl_opinions;
    @BindView(R.id.tv_handl_details)
    TextView tv_handl_details;

    /**
     * Stays null when the extra is missing, which leads to the empty state.
     */
    private SummaryBean summary = null;

    private void showSummary() {
        if (summary != null) {
            showContent();
            tv_possible_disease.setText(summary.getIllness());
            // A follow-up time above zero shows the title and a message built with DATE_FORMAT;
            // zero or less hides both views.
            if (summary.getFurther_datetime() > 0) {
                ll_consult_time_title.setVisibility(View.VISIBLE);
                tv_consult_time.setVisibility(View.VISIBLE);
                tv_consult_time.setText("请在" + AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, summary.getFurther_datetime()) + "前来再次咨询");
            } else {
                ll_consult_time_title.setVisibility(View.GONE);
                tv_consult_time.setVisibility(View.GONE);
            }
            tv_handl_opinions.setText(summary.getOpinion());
            tv_handl_details.setText(summary.getContent());
        } else {
            showEmpty();
        }
    }

    private void initTitleBar() {
        ntb_summary_details.setNtbWhiteBg(true);
        ntb_summary_details.setTitleText("咨询总结详情");
        ntb_summary_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_details;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed because everything shown comes from the intent.
        return null;
    }

    @Override
    public void initViews() {
        summary = this.getIntent().getParcelableExtra("INP_SUMMARY_BEAN");
        initTitleBar();
        // Called before showSummary, whose showContent and showEmpty calls switch the states
        // registered here.
        setLoadSir(sv_summary_details);
        showSummary();
    }
}
