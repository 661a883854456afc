/*
 * Shows a finished self-test report. initViews builds the list adapter, puts the scroll view into
 * the loading state and asks the presenter for the report. The presenter answers through
 * showPreTestReport or showErrorView, and onRetry repeats the same request. showPreTestReport
 * keeps the data in reportData, which the share button reads later. It also refills reportList,
 * the list that the adapter draws from. The back button closes the screen, and the test-again
 * button opens the test start screen and then closes this one.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.contract.PreTestReportView2;
import com.norvoria.motherandbaby.presenter.PreTestReportPresenter;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReport;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕育自测——自测报告
 */

public class PreTestReportActivity extends BaseActivity<PreTestReportPresenter> implements PreTestReportView2 {
    @BindView(R.id.sv_pre_test_report)
    ScrollView sv_pre_test_report;
    @BindView(R.id.tv_pre_test_report_data)
    TextView tv_pre_test_report_data;
    @BindView(R.id.nslv_pre_test_report)
    NoScrollListview nslv_pre_test_report;
    /**
     * Stays null until a non-null report arrives, so a share tap before loading finishes does
     * nothing.
     */
    private PreTestReportData reportData = null;
    /**
     * The adapter is built on this exact list instance, so it must be changed in place with clear
     * and addAll, never reassigned.
     */
    private List<PreTestReport> reportList = new ArrayList<>();
    private LvCommonAdapter<PreTestReport> reportAdapter = null;


    private ShareController shareDialog;


    private void loadReportData() {
        presenter.loadPreTestReport();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_test_report;
    }

    @Override
    public void initViews() {
        shareDialog = new ShareController(this);
        reportAdapter = new LvCommonAdapter<PreTestReport>(context, reportList, R.layout.item_pre_test_report_lv) {
            @Override
            protected void convert(LvViewHolder holder, PreTestReport report, int i) {
                holder.setText(R.id.tv_item_pre_test_report_title, report.getEmphasize());
                // TextUtils.isEmpty is true for both null and "", so either hides the title row.
                // The content row below follows the same rule.
                holder.setVisible(R.id.tv_item_pre_test_report_title, !TextUtils.isEmpty(report.getEmphasize()));
                holder.setText(R.id.tv_item_pre_test_report_content, report.getContent());
                holder.setVisible(R.id.tv_item_pre_test_report_content, !TextUtils.isEmpty(report.getContent()));
                // The related-article row is shown only for a positive article id; zero or
                // negative hides it. The else branch is needed so a reused row does not keep the
                // link of the row it showed before.
                if (report.getArticle_id() > 0) {
                    holder.setVisible(R.id.rl_item_pre_test_report_relate, true);
                    holder.setText(R.id.tv_item_pre_test_report_relate_title, report.getArticle_title());
                    holder.setOnClickListener(R.id.rl_item_pre_test_report_relate, new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View view) {
                            Bundle bundle = new Bundle();
                            // The detail screen receives the article id under the key
                            // INO_KNOWLEDGE_ID.
                            bundle.putLong("INO_KNOWLEDGE_ID", report.getArticle_id());
                            openActivity(KnowledgeDetailActivity.class, bundle);
                        }
                    });
                } else {
                    holder.setVisible(R.id.rl_item_pre_test_report_relate, false);
                }
            }
        };
        nslv_pre_test_report.setAdapter(reportAdapter);
        // The scroll view is registered before showLoading, so the state calls that follow have a
        // view to act on.
        setLoadSir(sv_pre_test_report);
        showLoading();
        loadReportData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry sends the same presenter request as the first load, so a late success still
        // arrives at showPreTestReport.
        loadReportData();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.applyStatusBar(this, null);
        setLightStatusBar(false);
    }

    @Override
    public void showPreTestReport(PreTestReportData data) {
        if (data == null) {
            // A null result shows the empty state and leaves any earlier reportData and list
            // untouched.
            showEmpty();
        } else {
            showContent();
            this.reportData = data;
            tv_pre_test_report_data.setText(reportData.getExecutive_summary());
            reportList.clear();
            // The list contents are replaced, not added to, so a second successful load does not
            // duplicate rows.
            reportList.addAll(reportData.getReports());
            reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public PreTestReportPresenter createPresenter() {
        return new PreTestReportPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is already in place when the base class setup
        // runs.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.img_pre_test_report_back, R.id.img_pre_test_report_share, R.id.tv_report_test_again})
    public void onClick(View v) {
        // Fast repeat taps on the same view id are dropped here, on top of the debouncing done by
        // the generated binding.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_pre_test_report_back:
                finish();
                break;
            case R.id.img_pre_test_report_share:
                //分享
                if (reportData != null) {
                    // Html.fromHtml turns the summary into plain text for the share body. The link
                    // is SHARE_URL followed by "report_id=" and the AES-encrypted report id as a
                    // string; for example, id 42 is encrypted from "42".
                    shareDialog.showShareMenuForType(contentView, "", "孕育自测报告",
                            "" + Html.fromHtml(reportData.getExecutive_summary()),
                            AppConstants.SHARE_URL + "report_id=" + AESConfig.getAESEncrypt(reportData.getReport_id() + ""),
                            null, 1);
                }
                break;
            case R.id.tv_report_test_again:
                //再次自测
                openActivity(PreTestMainActivity.class);
                finish();
                break;
        }
    }
}
