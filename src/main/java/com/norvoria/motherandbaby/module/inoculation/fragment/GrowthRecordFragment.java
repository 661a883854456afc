/*
 * Draws one growth chart for a baby, with three reference curves (low, median, high) for the
 * measure in GROWTH_RECORD_TYPE and the baby's sex, plus the baby's own records and a vertical
 * marker at the last record. Two asynchronous sources feed it: initViews starts
 * GrowthRecordLoadTask for the reference tables, and lazyLoad asks the presenter for the baby's
 * records, which come back through showGrowthCurve. Either may finish first, so showGrowthCurve
 * parks its list while chartData is still null, and showPendingGrowthCurve replays it once the
 * load task succeeds or fails. The chart, xAxis and chartData are shared state written by the load
 * callback and read by showGrowthCurve.
 */
package com.norvoria.motherandbaby.module.inoculation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.PrefsUtils;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.loader.BirthAxisFormatter;
import com.norvoria.motherandbaby.loader.GrowthRecordLoadTask;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;
import com.norvoria.motherandbaby.entity.inoculation.GrowthRecorEntity;
import com.norvoria.motherandbaby.module.inoculation.view.LineChartInViewPager;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;
import com.norvoria.motherandbaby.contract.GrowthCurveView;
import com.norvoria.motherandbaby.presenter.GrowthRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowthRecordFragment extends BaseFragment<GrowthRecordPresenter> implements GrowthCurveView {

    @BindView(R.id.lcv_growth_record)
    LineChartInViewPager lcv_growth_record;
    @BindView(R.id.tv_growth_record_select)
    TextView tvGrowthRecordSelect;
    @BindView(R.id.growth_record_more_detail)
    Button growthRecordMoreDetail;
    /**
     * 1 is height in cm, 2 weight in kg and 3 head circumference in cm, as the label set in
     * initViews shows; any other value leaves the label unchanged and adds no reference points.
     */
    private int recordType = 1;
    /**
     * 0 selects the boys' tables and any other value selects the girls'. initViews sets it from
     * the sex stored with BABY_CART_ID, where 0 is a girl.
     */
    private int gender = 0;

    /**
     * Reference points for the low, median and high curves, with month as x; fillEntries fills
     * them and setupChartData hands each one to its own dataset.
     */
    private final List<Entry> lowEntries = new ArrayList<>();
    private final List<Entry> medianEntries = new ArrayList<>();
    private final List<Entry> highEntries = new ArrayList<>();

    /**
     * Set in the load callback on both success and failure, so it is non-null whenever chartData
     * is, which showGrowthCurve relies on when it adds the limit line.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    /**
     * Null until the reference load finishes; showGrowthCurve takes null as the sign that the
     * chart is not ready yet.
     */
    private LineData chartData;
    /**
     * Together with pendingGrowthCurve, holds a baby-record result that arrived before chartData
     * existed; the separate flag is needed because the parked list itself may be null.
     */
    private boolean growthCurvePending;
    private List<GrowthCurveEntry> pendingGrowthCurve;

    /**
     * Replays a parked showGrowthCurve call at most once; both callers set chartData first, so the
     * replay draws instead of parking again.
     */
    private void showPendingGrowthCurve() {
        if (growthCurvePending) {
            growthCurvePending = false;
            showGrowthCurve(pendingGrowthCurve);
            pendingGrowthCurve = null;
        }
    }

    @Override
    protected void initViews() {
        // getArguments is read without a null check, so the fragment must be built through
        // newInstance or given the same key some other way.
        recordType = getArguments().getInt("GROWTH_RECORD_TYPE", 1);
        // A missing BABY_CART_SEX reads as 1, which maps to gender 0 and the boys' tables.
        gender = PrefsUtils.getInt("BABY_CART_SEX", 1) == 0 ? 1 : 0;
        if (recordType == 1) {
            tvGrowthRecordSelect.setText("身高(cm)");
        } else if (recordType == 2) {
            tvGrowthRecordSelect.setText("体重(kg)");
        } else if (recordType == 3) {
            tvGrowthRecordSelect.setText("头围(cm)");
        }
        // showContent is called only from showGrowthCurve and showMessage, so the loading view
        // stays until the presenter answers, whatever the reference load does.
        setLoadSir(ll_growth_record_data);
        showLoading();
        // 1. 初始化图表
        initChartStyle();
        // 加载数据
        loadGrowthData();
    }

    @BindView(R.id.ll_growth_record_data)
    LinearLayout ll_growth_record_data;

    @OnClick({R.id.growth_record_more_detail})
    public void onClick(View view) {
        // Repeated taps on the same view id inside the throttle window are dropped, so only one
        // web page opens.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("INP_TITLE", "生长曲线");
        bundle.putString("WEBTYPE", "time_cart");
        openActivity(CommonWebTvActivity.class, bundle);
    }

    @Override
    public void showMessage(String message, String showType) {
        // A presenter message ends the loading state and is shown as a toast; the chart is left as
        // it is.
        showContent();
        showToast(message);
    }

    @Override
    public void showErrorView(String error_code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_growth_record;
    }

    /**
     * Stores the measure under GROWTH_RECORD_TYPE, the key initViews reads back with 1 as its
     * default.
     */
    public static GrowthRecordFragment newInstance(int recordType) {
        Bundle args = new Bundle();
        args.putInt("GROWTH_RECORD_TYPE", recordType);
        GrowthRecordFragment fragment = new GrowthRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        requestGrowthData();
    }

    private void requestGrowthData() {
        Map<String, Object> params = new HashMap<>();
        // baby_id is sent as the AES-encrypted decimal string of the stored BABY_CART_ID; type
        // repeats recordType so the records match the reference curves shown.
        params.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(
                PrefsUtils.getLong("BABY_CART_ID"))));
        params.put("type", recordType);
        presenter.loadGrowthCurve(params);
    }

    @Override
    public GrowthRecordPresenter createPresenter() {
        return new GrowthRecordPresenter(this);
    }

    private void initChartStyle() {
        // Only horizontal dragging is on, because scaling and vertical drag are turned off, so the
        // user pans across months at a fixed zoom.
        lcv_growth_record.setTouchEnabled(true);

        lcv_growth_record.setDragDecelerationFrictionCoef(0.9f);
        lcv_growth_record.setScaleEnabled(false);
        lcv_growth_record.setDragEnabled(true);//可拖动
        lcv_growth_record.setDrawBorders(false);
        lcv_growth_record.setDragXEnabled(true);
        lcv_growth_record.setDragYEnabled(false);
        lcv_growth_record.setClipValuesToContent(true);
        // Re-fits the y range to the points in view as the user pans.
        lcv_growth_record.setAutoScaleMinMaxEnabled(true);
        // 滚动条
        lcv_growth_record.setHorizontalScrollBarEnabled(true);
        lcv_growth_record.setVerticalScrollBarEnabled(true);

        // 取消描述
        lcv_growth_record.getDescription().setEnabled(false);
        // 图例
        lcv_growth_record.getLegend().setEnabled(false);
    }

    private void loadGrowthData() {
        // Axes and datasets are built only in this callback. The datasets need the entry lists,
        // which are filled just before.
        new GrowthRecordLoadTask(activity, new GrowthRecordLoadTask.GrowthRecordLoadCallback() {
            @Override
            public void onLoaded(GrowthRecorEntity entity) {
                // The view may be gone by the time the task returns; then nothing is touched, and
                // any parked baby records stay parked.
                if (GrowthRecordFragment.this.getView() != null) {
                    // 填充数据
                    fillEntries(entity);
                    // 2. 设置 X 轴和 Y 轴
                    initAxes();
                    // 3. 构建数据集
                    setupChartData();
                    // chartData was just set by setupChartData, so a parked result is drawn now
                    // rather than parked again.
                    showPendingGrowthCurve();
                }
            }

            @Override
            public void onFailed() {
                // On failure initAxes and setupChartData never run, so no reference curves are
                // drawn and the baby's records are shown alone.
                showToast("数据初始化失败");
                // The axes keep the library defaults here; xAxis is fetched so showGrowthCurve has
                // an axis for its marker, and the empty LineData marks the chart as ready.
                if (GrowthRecordFragment.this.getView() != null) {
                    xAxis = lcv_growth_record.getXAxis();
                    chartData = new LineData(new ArrayList<>());
                    showPendingGrowthCurve();
                }
            }
        }).execute();
    }

    /**
     * The x value is the row's monthold, the same month scale as the baby's points in
     * showGrowthCurve. The lists are only appended to here and never cleared.
     */
    private void fillEntries(GrowthRecorEntity growthRecorEntity) {

        // gender picks the boys_ or girl_ tables and recordType the measure. Each row gives the
        // same x to all three lists: a row with monthold 6 adds (6, low), (6, median) and (6,
        // high). With any other recordType no rows are added and all three curves stay empty.
        if (gender == 0) {
            if (recordType == 1) {
                for (int i = 0; i < growthRecorEntity.getBoys_height().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getBoys_height().get(i).getMonthold(), growthRecorEntity.getBoys_height().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getBoys_height().get(i).getMonthold(), growthRecorEntity.getBoys_height().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getBoys_height().get(i).getMonthold(), growthRecorEntity.getBoys_height().get(i).getHighnumber()));
                }
            } else if (recordType == 2) {
                for (int i = 0; i < growthRecorEntity.getBoys_weight().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getBoys_weight().get(i).getMonthold(), growthRecorEntity.getBoys_weight().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getBoys_weight().get(i).getMonthold(), growthRecorEntity.getBoys_weight().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getBoys_weight().get(i).getMonthold(), growthRecorEntity.getBoys_weight().get(i).getHighnumber()));
                }
            } else if (recordType == 3) {
                for (int i = 0; i < growthRecorEntity.getBoys_head_circumference().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getBoys_head_circumference().get(i).getMonthold(), growthRecorEntity.getBoys_head_circumference().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getBoys_head_circumference().get(i).getMonthold(), growthRecorEntity.getBoys_head_circumference().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getBoys_head_circumference().get(i).getMonthold(), growthRecorEntity.getBoys_head_circumference().get(i).getHighnumber()));
                }
            }

        } else {
            if (recordType == 1) {
                for (int i = 0; i < growthRecorEntity.getGirl_height().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getGirl_height().get(i).getMonthold(), growthRecorEntity.getGirl_height().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getGirl_height().get(i).getMonthold(), growthRecorEntity.getGirl_height().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getGirl_height().get(i).getMonthold(), growthRecorEntity.getGirl_height().get(i).getHighnumber()));
                }
            } else if (recordType == 2) {
                for (int i = 0; i < growthRecorEntity.getGirl_weight().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getGirl_weight().get(i).getMonthold(), growthRecorEntity.getGirl_weight().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getGirl_weight().get(i).getMonthold(), growthRecorEntity.getGirl_weight().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getGirl_weight().get(i).getMonthold(), growthRecorEntity.getGirl_weight().get(i).getHighnumber()));
                }
            } else if (recordType == 3) {
                for (int i = 0; i < growthRecorEntity.getGirl_head_circumference().size(); i++) {
                    lowEntries.add(new Entry(growthRecorEntity.getGirl_head_circumference().get(i).getMonthold(), growthRecorEntity.getGirl_head_circumference().get(i).getLowdigit()));
                    medianEntries.add(new Entry(growthRecorEntity.getGirl_head_circumference().get(i).getMonthold(), growthRecorEntity.getGirl_head_circumference().get(i).getMedian()));
                    highEntries.add(new Entry(growthRecorEntity.getGirl_head_circumference().get(i).getMonthold(), growthRecorEntity.getGirl_head_circumference().get(i).getHighnumber()));
                }

            }
        }

    }

    private void initAxes() {
        // ===================== 【X 轴配置】=====================
        xAxis = lcv_growth_record.getXAxis();
        // resetAxisMinimum lets the chart take the minimum from the data rather than from a fixed
        // value; both y axes do the same below.
        xAxis.resetAxisMinimum();
        // 设置月份标签
        xAxis.setValueFormatter(new BirthAxisFormatter());
        // 底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(AppColors.AXIS_COLOR);
        xAxis.setAxisLineWidth(1f);
        //设置文字颜色
        xAxis.setTextColor(AppColors.AXIS_COLOR);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(AppColors.GRID_COLOR);
        //设置X轴可绘制标签数量
        xAxis.setLabelCount(6, false);
        xAxis.setEnabled(true);
        // ===================== 【Y 轴配置】=====================
        rightAxis = lcv_growth_record.getAxisRight();
        rightAxis.resetAxisMinimum();
        rightAxis.setAxisLineColor(AppColors.AXIS_COLOR);
        rightAxis.setAxisLineWidth(1f);
        // The right axis is disabled and every dataset is bound to the left axis, so one scale
        // serves all curves.
        rightAxis.setEnabled(false);
        leftAxis = lcv_growth_record.getAxisLeft();
        leftAxis.resetAxisMinimum();
        leftAxis.setAxisLineColor(AppColors.AXIS_COLOR);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextColor(AppColors.AXIS_COLOR);      // 设置文字颜色
        leftAxis.setTextSize(10f);       // 字体大小
        leftAxis.setDrawGridLines(true);
        //设置Y轴可绘制标签数量
        leftAxis.setLabelCount(6, false);

        leftAxis.setEnabled(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(AppColors.GRID_COLOR);
        // This applies only to limit lines on the left axis; the current-record marker lives on
        // the x axis and gets the same setting in showGrowthCurve.
        leftAxis.setDrawLimitLinesBehindData(true);

    }

    /**
     * Builds the three reference datasets in one colour. Only the high curve is filled, so the
     * shaded area runs from the high curve down to zero, and the low and median lines are drawn
     * across it.
     */
    private void setupChartData() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        // ===============================================================
        // 低位数
        LineDataSet setLow = new LineDataSet(lowEntries, "低位数");
        setLow.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setLow.setDrawCircles(false);
        setLow.setColor(AppColors.CURVE_COLOR);
        setLow.setDrawHorizontalHighlightIndicator(false);
        setLow.setLineWidth(1f);
        setLow.setDrawFilled(false);
        setLow.setDrawHighlightIndicators(true);
        setLow.setHighLightColor(ColorTemplate.getHoloBlue());
        setLow.setAxisDependency(YAxis.AxisDependency.LEFT);
        setLow.setDrawVerticalHighlightIndicator(false);
        dataSets.add(setLow);

        // ===============================================================
        // 中位数
        LineDataSet setMedian = new LineDataSet(medianEntries, "中位数");
        setMedian.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setMedian.setColor(AppColors.CURVE_COLOR);
        setMedian.setDrawHorizontalHighlightIndicator(false);
        setMedian.setDrawCircles(false);
        setMedian.setDrawCircleHole(false);
        setMedian.setLineWidth(1f);
        setMedian.setDrawFilled(false);
        setMedian.setAxisDependency(YAxis.AxisDependency.LEFT);
        setMedian.setDrawVerticalHighlightIndicator(false);
        dataSets.add(setMedian);

        // ===============================================================
        // 高位数
        LineDataSet setHigh = new LineDataSet(highEntries, "高位数");
        setHigh.setMode(LineDataSet.Mode.CUBIC_BEZIER);  // 高位线：平滑
        setHigh.setColor(AppColors.CURVE_COLOR);
        setHigh.setDrawHorizontalHighlightIndicator(false);
        setHigh.setDrawCircles(false);
        setHigh.setLineWidth(1f);
        setHigh.setDrawVerticalHighlightIndicator(false);
        setHigh.setDrawFilled(true);
        // 26 out of 255 is about 10% opacity, which keeps the shaded area faint behind the lines.
        setHigh.setFillAlpha(26);
        setHigh.setFillColor(AppColors.CURVE_COLOR);
        // 填充线位置固定为 0
        setHigh.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet entry, LineDataProvider viewPortHandler) {
                return 0f;
            }
        });
        dataSets.add(setHigh);

        // 统一设置数据
        chartData = new LineData(dataSets);
        chartData.setValueTextSize(8f);
        chartData.setValueTextColor(-12303292); // 文字深灰

        // 设置图表边距
        lcv_growth_record.setExtraOffsets(6f, 1f, 0f, 0f);
    }

    @Override
    public void showGrowthCurve(List<GrowthCurveEntry> growthCurveList) {
        showContent();
        if (chartData == null) {
            pendingGrowthCurve = growthCurveList;
            growthCurvePending = true;
            return;
        }
        // With null or empty records, the reference curves are shown alone and no marker is added.
        if (growthCurveList == null || growthCurveList.isEmpty()) {
            // 没有当前宝宝的数据
        } else {
            List<Entry> entries = new ArrayList<>();
            // Each record becomes an entry at (month, value) whatever the sign of its value,
            // because all three branches add the same entry.
            for (int i = 0; i < growthCurveList.size(); i++) {
                if (growthCurveList.get(i).getValue() > 0) {
                    entries.add(new Entry(growthCurveList.get(i).getMonth(), growthCurveList.get(i).getValue()));
                } else if (growthCurveList.get(i).getValue() == 0) {
                    entries.add(new Entry(growthCurveList.get(i).getMonth(), growthCurveList.get(i).getValue()));
                } else {
                    entries.add(new Entry(growthCurveList.get(i).getMonth(), growthCurveList.get(i).getValue()));
                }
            }

            // Straight segments with dots, unlike the smoothed reference curves, so each recorded
            // measurement stands out.
            LineDataSet set = new LineDataSet(entries, "当前宝宝");
            set.setMode(LineDataSet.Mode.LINEAR); // 直线
            set.setDrawCircles(true);
            set.setCircleRadius(3f);
            set.setDrawCircleHole(false);
            set.setCircleColors(new int[]{AppColors.BABY_CURVE_COLOR});
            set.setColor(AppColors.BABY_CURVE_COLOR);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setLineWidth(1f);
            set.setDrawFilled(false);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setDrawVerticalHighlightIndicator(false);

            // Added to the shared chartData; each call adds one more dataset here and one more
            // limit line below, since neither is cleared in this method.
            chartData.addDataSet(set);

            // 创建限制线：标签在右下
            LimitLine limitLine = new LimitLine(entries.get(entries.size() - 1).getX(), "当前");
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            limitLine.setEnabled(true);
            limitLine.setTextSize(10f);
            limitLine.setTextColor(AppColors.CURVE_COLOR);
            // 线宽适度即可
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(AppColors.CURVE_COLOR);
            // 在 X 轴添加这条限制线
            xAxis.setDrawLimitLinesBehindData(true);
            xAxis.addLimitLine(limitLine);
        }
        // 绑定数据
        lcv_growth_record.setData(chartData);
    }
}
