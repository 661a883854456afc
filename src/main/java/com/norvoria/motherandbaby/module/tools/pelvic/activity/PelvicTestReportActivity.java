/*
 * Shows one pelvic-floor test report: it loads the report through the presenter, then fills in the
 * member header, score, BMI bar, advice list, plan button and a seven-day strip. `initViews` reads
 * the report id, sets up the views and sends the first request. The presenter calls back into
 * `showPelvicTest`, which stores the bean in `report` and calls `bindReport`. Pull-to-refresh,
 * retry and the plan-enable flow all send the same request again. `bindReport` also fills `plans`
 * and `selectedPlan`, which the enable button, the study dialog and the study screen read later,
 * so those actions rely on a report having been bound first.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.bubbleseekbar.BubbleSeekBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.pelvic.dialog.ReadyPelvicTestDialog;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicTestDialog;
import com.norvoria.motherandbaby.contract.PelvicTestView3;
import com.norvoria.motherandbaby.presenter.PelvicTestPresenter2;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.ReportsBean;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 我的盆底肌测试报告
 */

public class PelvicTestReportActivity extends BaseActivity<PelvicTestPresenter2> implements PelvicTestView3 {
    @BindView(R.id.ntb_pelvictext_report)
    NormalTitleBar ntb_pelvictext_report;
    @BindView(R.id.srf_pelvictest_report)
    SmartRefreshLayout srf_pelvictest_report;
    @BindView(R.id.ll_pelvictest_report_root)
    LinearLayout ll_pelvictest_report_root;
    @BindView(R.id.tv_pelvic_report_name)
    TextView tv_pelvic_report_name;
    @BindView(R.id.img_member_pic)
    ImageView img_member_pic;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_generate_time)
    TextView tv_generate_time;
    @BindView(R.id.tv_generate_fraction)
    TextView tv_generate_fraction;
    @BindView(R.id.bsk_pelvictext_report)
    BubbleSeekBar bsk_pelvictext_report;
    @BindView(R.id.tv_retest_test)
    TextView tv_retest_test;

    @BindView(R.id.tv_pelvic_one)
    TextView tv_pelvic_one;
    @BindView(R.id.tv_pelvic_two)
    TextView tv_pelvic_two;
    @BindView(R.id.tv_pelvic_three)
    TextView tv_pelvic_three;
    @BindView(R.id.tv_pelvic_four)
    TextView tv_pelvic_four;
    @BindView(R.id.tv_pelvic_five)
    TextView tv_pelvic_five;
    @BindView(R.id.tv_pelvic_six)
    TextView tv_pelvic_six;
    @BindView(R.id.tv_pelvic_seven)
    TextView tv_pelvic_seven;
    @BindView(R.id.tv_pelvic_date_one)
    TextView tv_pelvic_date_one;
    @BindView(R.id.tv_pelvic_date_two)
    TextView tv_pelvic_date_two;
    @BindView(R.id.tv_pelvic_date_three)
    TextView tv_pelvic_date_three;
    @BindView(R.id.tv_pelvic_date_four)
    TextView tv_pelvic_date_four;
    @BindView(R.id.tv_pelvic_date_five)
    TextView tv_pelvic_date_five;
    @BindView(R.id.tv_pelvic_date_six)
    TextView tv_pelvic_date_six;
    @BindView(R.id.tv_pelvic_date_seven)
    TextView tv_pelvic_date_seven;
    @BindView(R.id.tv_enable_scenario)
    TextView tv_enable_scenario;
    @BindView(R.id.nolv_test_interpreta)
    NoScrollListview nolv_test_interpreta;
    @BindView(R.id.tv_pelvic_report_day)
    TextView tv_pelvic_report_day;

    /**
     * Holds the report's plan after each bind, at most one entry. The enable button checks its
     * agreement flags.
     */
    private List<PelvicPlan> plans = new ArrayList<>();
    /**
     * Built in `initInterpretaList`. It must exist before `bindReport` runs, because `bindReport`
     * calls `notifyDataSetChanged` on it.
     */
    private LvCommonAdapter<ReportsBean> reportAdapter = null;
    /**
     * Backing list shared with `reportAdapter`. It is cleared and refilled in place so the adapter
     * keeps the same list instance.
     */
    private List<ReportsBean> reports = new ArrayList<>();
    /**
     * Last report bean the presenter delivered. It stays null until the first successful load, and
     * the share and retest handlers return early while it is null.
     */
    private PelvicTestBean report = null;
    /**
     * Plan that is passed to the enable request and put in the bundle for the study screen.
     */
    private PelvicPlan selectedPlan = null;
    /**
     * Id read from the launching intent. It stays 0 when no extra was given, and then the request
     * carries no report id.
     */
    private long reportId = 0;
    private ShareController shareHelper = null;
    /**
     * 86,400 seconds. Day offsets in the week strip are added to `created_datetime`, which is in
     * seconds, so the strip works in seconds.
     */
    private long secondsPerDay = 60 * 60 * 24;

    /**
     * 处理“启用该方案 / 立即锻炼”点击
     */
    private void handleEnableScenario() {
        // Any plan with `agreement_flag == 1` counts as agreed. An agreed plan opens the study
        // dialog, and an unagreed one is sent to the enable request.
        boolean agree = false;
        for (PelvicPlan bean : plans) { // 协议没签
            if (bean.getAgreement_flag() == 1) {
                agree = true;
                break;
            }
        }

        if (!agree) {
            // `selectedPlan` is null until a report has been bound, and then a tap does nothing.
            if (selectedPlan != null) {
                // 启动方案接口
                enableSolution(selectedPlan.getSolution_id());
            }
        }else {
            // 显示开始学习（填充）
            showStudyDialog();
        }
    }

    /**
     * 启用某个 solution_id
     * @param solutionId 启用的 solution id
     */
    private void enableSolution(long solutionId) {
        // The loading dialog opened here is closed in `showError` or `showMessage`.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        // The id is sent as a string encrypted by `AESConfig`, like the report id elsewhere in
        // this class.
        builder.add("solution_id", AESConfig.getAESEncrypt(String.valueOf(solutionId)));
        presenter.enablePelvicScheme(builder.build());
    }

    /** 选择某一天（idx: 0~6） */
    private void selectDay(int idx) {
        // Exactly one day label ends up selected. Each `setSelected` call clears every other day,
        // so no separate reset is needed.
        tv_pelvic_date_one.setSelected(idx == 0);
        tv_pelvic_date_two.setSelected(idx == 1);
        tv_pelvic_date_three.setSelected(idx == 2);
        tv_pelvic_date_four.setSelected(idx == 3);
        tv_pelvic_date_five.setSelected(idx == 4);
        tv_pelvic_date_six.setSelected(idx == 5);
        tv_pelvic_date_seven.setSelected(idx == 6);
        // The header is 1-based, so idx 3 shows "第4天".
        tv_pelvic_report_day.setText("第" + (idx + 1) + "天");
    }

    private void showStudyDialog() {
        // Type 1 dialog. Its listener opens the study screen with `selectedPlan`.
        new ReadyPelvicTestDialog.Builder(context)
                .setType(1)
                .setListener(this::openStudyActivity)
                .build().show();
    }

    private void requestReport() {
        // When `reportId` is 0 the map stays empty and the request goes out with no report id.
        Map<String, Object> params = new HashMap<>();
        if (reportId > 0)
            params.put("report_id", AESConfig.getAESEncrypt(String.valueOf(reportId)));
        presenter.getPelvicTestReport(params);
    }

    /**
     * 加载解读
     */
    private void initInterpretaList() {
        reportAdapter = new LvCommonAdapter<ReportsBean>(this, reports, R.layout.item_pelvic_interpreta_test) {
            @Override
            protected void convert(LvViewHolder viewHolder, ReportsBean item, int position) {
                // Each row shows only the content text of one `ReportsBean`.
                viewHolder.setText(R.id.tv_pelvic_interpreta_name, item.getContent());
            }
        };
        nolv_test_interpreta.setAdapter(reportAdapter);
    }

    /**
     * 绑定周
     *
     */
    private void bindDayView(TextView dateView, TextView dayNumView, int i, long createdSec, boolean isExpiredOrToday) {
        // Day `i` is the creation time plus `i` whole days. For example, created at second T, cell
        // 2 uses T + 172800 for both its day-of-month and its label.
        int day = AppTimeInfo.getDayOfMonth(i * secondsPerDay + createdSec);
        dateView.setText(AppTimeInfo.getDayLabel(i * secondsPerDay + createdSec));
        // Flag true: the strip shows plain day numbers, selects the first cell and resets the
        // header to day 1. Flag false: today's cell shows "今" and is selected, and the header
        // shows its 1-based index. Example: a report made two days ago gives cell 2, so the header
        // reads "第3天".
        if (isExpiredOrToday) {
            dayNumView.setText(String.valueOf(day));
            dayNumView.setSelected(i == 0);
            tv_pelvic_report_day.setText("第" + (1) + "天");
        } else {
            dayNumView.setText(isToday(i * secondsPerDay + createdSec) ? "今" : String.valueOf(day));
            dayNumView.setSelected(isToday(i * secondsPerDay + createdSec));
            if (isToday(createdSec + i * secondsPerDay)) {
                tv_pelvic_report_day.setText("第" + (i + 1) + "天");
            }
        }
    }

    private void initRefresh() {
        setRefreshLayout(srf_pelvictest_report);
        // Only pull-down refresh is enabled. Each refresh resends `requestReport`, and
        // `showPelvicTest` ends the refresh animation.
        srf_pelvictest_report.setEnableLoadMore(false);
        srf_pelvictest_report.setEnableRefresh(true);
        srf_pelvictest_report.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_pelvictest_report.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestReport();
            }
        });
    }

    private void initTitleBar() {
        ntb_pelvictext_report.setTitleText("我的测试报告");
        ntb_pelvictext_report.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Created here because the share click handler below uses it.
        shareHelper = new ShareController(this);
        ntb_pelvictext_report.setRightImagVisibility(true);
        ntb_pelvictext_report.setRightImagSrc(R.drawable.changes_share);
        ntb_pelvictext_report.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Nothing is shared before a report is loaded, since the link needs its report id.
                if (report == null) return;
                // The share link is the base URL plus `report_id=` and the AES-encrypted id of the
                // loaded report.
                shareHelper.showShareMenuForType(contentView, "", "盆底肌测试", "来自于示例应用盆底肌测试报告的分享",
                        AppConstants.PELVIC_REPORT_SHARE_URL + "report_id=" + AESConfig.getAESEncrypt(String.valueOf(report.getReport_id())), null, 0);
            }
        });
    }

    private void bindReport() {
        // Uses `report`, so callers must set it first. `showPelvicTest` only calls this with a
        // non-null bean.
        ImageLoader.loadCircleImage(img_member_pic, report.getAvatar_src());
        tv_member_name.setText(report.getNickname());
        // `created_datetime` is formatted with the same `DATE_FORMAT` that `isToday` uses.
        tv_generate_time.setText("测试时间：" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, report.getCreated_datetime()));
        tv_generate_fraction.setText(String.valueOf(report.getFraction()));
        /********************************************************************** bar */
        if (report.getBmi() <= 14.6) {//过瘦
            // The bar is clamped. BMI at or below 14.6 shows 1, and BMI at or above 36.9 shows
            // 100. The bubble text is always the raw BMI.
            bsk_pelvictext_report.setProgress(1, String.valueOf(report.getBmi()));
        } else if (report.getBmi() >= 36.9) {//肥胖
            bsk_pelvictext_report.setProgress(100, String.valueOf(report.getBmi()));
        } else {
            // Each BMI band maps linearly onto a quarter of the bar, and the result is cut to an
            // int. Example: BMI 21.2 is in the second band, giving (1 + 2.7/5.4) × 25 = 37.5,
            // shown as 37.
            double progress = 0;
            if (report.getBmi() > 14.6 && report.getBmi() <= 18.4) {
//                0度~25度
                progress = (int) (((report.getBmi() - 14.6) / (18.4 - 14.6)) * 25);
            } else if (report.getBmi() >= 18.5 && report.getBmi() <= 23.9) {
//                25度~50度
                progress = (int) ((1 + (report.getBmi() - 18.5) / (23.9 - 18.5)) * 25);
            } else if (report.getBmi() >= 24.0 && report.getBmi() <= 27.9) {
//                50度~75度
                progress = (int) ((2 + (report.getBmi() - 24.0) / (27.9 - 24.0)) * 25);

            } else if (report.getBmi() >= 28.0 && report.getBmi() < 36.9) {
//                75度~99度
                progress = (int) ((3 + (report.getBmi() - 28.0) / (36.9 - 28.0)) * 25);
            }
            bsk_pelvictext_report.setProgress((float) progress, String.valueOf(report.getBmi()));
        }
        /********************************************************************** 方案 */
        plans.clear();
        tv_pelvic_report_name.setText(report.getSolution().getSolution_name());
        /********************************************************************** 解读 */
        reports.clear();
        reports.addAll(report.getReports());
        reportAdapter.notifyDataSetChanged();
        // When retests remain, the button shows their count in brackets. The same count decides in
        // `OnClick` whether a retest is allowed.
        tv_retest_test.setText(report.getAvailability_times() > 0 ? "重新测试(" + report.getAvailability_times() + ")" : "重新测试");
        /********************************************************************** 方案 */
        plans.clear();
        plans.add(report.getSolution());

        // The plan list holds only the report's own solution. The button text follows its
        // agreement flag: "立即锻炼" when agreed, "启用该方案" otherwise.
        selectedPlan = report.getSolution();
        if (!plans.isEmpty()) {
            selectedPlan = plans.get(0);
            boolean agree = false;
            for (PelvicPlan bean : plans) { // 协议没签
                if (bean.getAgreement_flag() == 1) {
                    agree = true;
                    break;
                }
            }
            tv_enable_scenario.setText(agree ? "立即锻炼" : "启用该方案");
        } else {
            tv_enable_scenario.setText("启用该方案");
        }
        /********************************************************************** 前几天数据 */
        boolean beooned = (AppTimeInfo.getCurrentTimeMillis() / 1000) > (report.getCreated_datetime() + (secondsPerDay * 6));
        // The first view of each pair receives the day label, and the second receives the day
        // number and selection state.
        bindDayView(tv_pelvic_one, tv_pelvic_date_one, 0, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_two, tv_pelvic_date_two, 1, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_three, tv_pelvic_date_three, 2, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_four, tv_pelvic_date_four, 3, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_five, tv_pelvic_date_five, 4, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_six, tv_pelvic_date_six, 5, report.getCreated_datetime(), beooned);
        bindDayView(tv_pelvic_seven, tv_pelvic_date_seven, 6, report.getCreated_datetime(), beooned);
    }

    private boolean isToday(long dateStamp) {
        // Both times are formatted with the same pattern and compared as strings. So "today" means
        // the same formatted date as now, not within 24 hours.
        return AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, dateStamp)
                .equals(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, System.currentTimeMillis() / 1000));
    }

    private void openStudyActivity() {
        Bundle bundle = new Bundle();
        // The plan is passed as a Parcelable under `PELVIC_STUDY_BEAN`. It is whatever
        // `bindReport` last stored, or null before any bind.
        bundle.putParcelable("PELVIC_STUDY_BEAN", selectedPlan);
        openActivity(PelvicStudyActivity.class, bundle);
    }

    /**************************************************************      view部分      **************************************************************/
    @Override
    public void initViews() {
        // Must be read before `requestReport` below, which decides from it whether to send an id.
        reportId = getIntent().getLongExtra("PELVIC_REPORT_ID", 0);
        initTitleBar();
        // Builds the seek bar from its config so later `setProgress` calls draw against it.
        bsk_pelvictext_report.getConfigBuilder().build();
        // The adapter must be created here, before the first response reaches `bindReport`.
        initInterpretaList();
        initRefresh();
        // LoadSir is attached to the root before `showLoading`, so the loading, empty and error
        // states have a host.
        setLoadSir(ll_pelvictest_report_root);
        showLoading();
        requestReport();
    }

    /**
     * 页面交互
     *
     * @param v 被点击的view
     */
    @OnClick({R.id.tv_enable_scenario, R.id.tv_retest_test,
            R.id.ll_pelvic_date_one, R.id.ll_pelvic_date_two, R.id.ll_pelvic_date_three, R.id.ll_pelvic_date_four,
            R.id.ll_pelvic_date_five, R.id.ll_pelvic_date_six, R.id.ll_pelvic_date_seven})
    public void OnClick(View v) {
        // Rapid repeat taps on the same view id are dropped before any action runs.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_enable_scenario:// 启用该方案 or 立即锻炼
                handleEnableScenario();
                break;
            // A retest opens the test screen only while tries remain. Otherwise a toast shows how
            // many days to wait, using `getDays()`.
            case R.id.tv_retest_test:// 重新测试
                if (report == null) break;
                if (report != null && report.getAvailability_times() > 0)
                    openActivity(PelvicTestActivity.class);
                else
                    showToast(report.getDays() + "天后方可再次测试");
                break;
            case R.id.ll_pelvic_date_one:
                // Tapping the day that is already selected changes nothing. The same early return
                // is used for every date cell below.
                if (tv_pelvic_date_one.isSelected()) return;
                selectDay(0);
                break;
            case R.id.ll_pelvic_date_two:
                if (tv_pelvic_date_two.isSelected()) return;
                selectDay(1);
                break;
            case R.id.ll_pelvic_date_three:
                if (tv_pelvic_date_three.isSelected()) return;
                selectDay(2);
                break;
            case R.id.ll_pelvic_date_four:
                if (tv_pelvic_date_four.isSelected()) return;
                selectDay(3);
                break;
            case R.id.ll_pelvic_date_five:
                if (tv_pelvic_date_five.isSelected()) return;
                selectDay(4);
                break;
            case R.id.ll_pelvic_date_six:
                if (tv_pelvic_date_six.isSelected()) return;
                selectDay(5);
                break;
            case R.id.ll_pelvic_date_seven:
                if (tv_pelvic_date_seven.isSelected()) return;
                selectDay(6);
                break;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // The retry from the error page sends the same request as the first load.
        requestReport();
    }

    /**************************************************************      define      **************************************************************/
    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        showToast(errorMsg);
        // Sticky events let the profile and home screens pick up the change when they next
        // subscribe. The report is then requested again so the button text and plan state refresh.
        RxBus.getInstance().postSticky(new MyInfoEvent());
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
        requestReport();
        // The dialog is built from `report`'s solution name, so `report` must already be loaded.
        // Its submit button leads into the study dialog.
        PelvicTestDialog.Builder builder = new PelvicTestDialog.Builder(context).setTitle("恭喜！成功开启").
                setContent(report.getSolution().getSolution_name()).
                setSubmitText("立即锻炼").setType(2).
                setListener(new PelvicTestDialog.ClickListener() {
                    @Override
                    public void onSubmit() {
                        showStudyDialog();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        builder.build().show();
    }

    @Override
    public void showPelvicTest(PelvicTestBean test) {
        // The refresh is ended on every response, with or without data.
        srf_pelvictest_report.finishRefresh();
        if (test != null) {
            showContent();
            report = test;
            bindReport();
        } else {
            // A null bean switches to the empty page and keeps the previous `report`.
            showEmpty();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Replaces the content with the LoadSir error page. Its retry leads back to `onRetry`.
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String error, String errorMsg) {
        // Closes the loading dialog from `enableSolution` and shows only the first string.
        dismissLoadingDialog();
        showToast(error);
    }

    @Override
    public PelvicTestPresenter2 createPresenter() {
        // The presenter receives this activity as its view, so its results arrive through the
        // callbacks above.
        return new PelvicTestPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pelvictest_report;
    }

}
