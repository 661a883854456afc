/*
 * Runs the one-hour fetal movement counting screen. It shows an idle state or a running state,
 * chosen from a start time kept in PrefsUtils, and lists the latest records under the counter.
 * Tapping the progress ring stores the start time, starts FetalMoveService and switches to the
 * running state. Taps on the baby button raise a raw click count and, at most once per five
 * minutes, a valid count; both are written to prefs so a later visit can restore them. Progress
 * arrives as FetalBus objects on RxBus, and a successful FetalMoveEvent reloads the records
 * through the presenter.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.TabRadioView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.contract.FetalMoveView;
import com.norvoria.motherandbaby.presenter.FetalMainPresenter;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalBus;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveEvent;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalRecordBean;
import com.norvoria.motherandbaby.fetal.dialog.FetalTipsDialog;
import com.norvoria.motherandbaby.module.login.activity.CommonWebViewActivity;
import com.norvoria.motherandbaby.module.tools.fetalmove.util.FetalMoveProgressBar;
import com.norvoria.motherandbaby.service.FetalMoveService;
import com.norvoria.motherandbaby.view.FlipLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：胎动首页
 */

public class FetalMainActivity extends BaseActivity<FetalMainPresenter> implements FetalMoveView {
    @BindView(R.id.rl_fetal_back)
    RelativeLayout rl_fetal_back;
    @BindView(R.id.img_fetal_back)
    ImageView img_fetal_back;
    @BindView(R.id.tv_back_data)
    TextView tv_back_data;
    @BindView(R.id.tv_head_fetal_data)
    TextView tv_head_fetal_data;
    @BindView(R.id.tv_cancal_fetal_data)
    TextView tv_cancal_fetal_data;
    /**
     * Ring that starts a session when tapped and shows elapsed progress from FetalBus updates.
     */
    @BindView(R.id.fetal_move_view)
    FetalMoveProgressBar fetal_move_view;
    /**
     * Button tapped for each felt movement; it is shown only in the running state.
     */
    @BindView(R.id.rl_fetal_baby)
    TabRadioView rl_fetal_baby;
    @BindView(R.id.rl_fetal_count)
    RelativeLayout rl_fetal_count;
    /**
     * Flip counter for the valid count: it is set directly when the state is restored and advanced
     * by one with smoothFlip on each valid tap.
     */
    @BindView(R.id.tv_count_fetal_data)
    FlipLayout tv_count_fetal_data;
    @BindView(R.id.tv_fetal_useful)
    TextView tv_fetal_useful;
    @BindView(R.id.tv_fetal_times)
    TextView tv_fetal_times;
    @BindView(R.id.tv_fetal_click_count)
    TextView tv_fetal_click_count;
    @BindView(R.id.tv_no_fetal_data)
    TextView tv_no_fetal_data;
    @BindView(R.id.nsl_data_fetal)
    ListView nsl_data_fetal;
    /**
     * 有效胎动总数
     */
    private int fetalMoveCount = 0;//胎动总数5分钟以内单击按钮都只算一次

    /**
     * 点击胎动总数
     */
    private int fetalClickCount = 0;//胎动总数只要单击按钮都算一次

    /**
     * 记录list适配器
     */
    private LvCommonAdapter<FetalRecordBean> recordAdapter = null;
    /**
     * Backing list that recordAdapter was built on; showFetalMoves clears and refills it in place
     * so the adapter keeps the same reference.
     */
    private List<FetalRecordBean> recordList = new ArrayList<>();
    private TextView footerNumsText = null;

    /**
     * Footer holding the predicted-count text; it is attached to the list but kept GONE.
     */
    private View footerView = null;

    @Override
    @SuppressLint("ResourceType")
    public void initViews() {
        //默认刷新界面
        recordAdapter = new LvCommonAdapter<FetalRecordBean>(context, recordList, R.layout.item_fetal_record_view) {
            @Override
            protected void convert(LvViewHolder holder, FetalRecordBean model, int position) {
                // Rows on this screen always hide the verdict view; only the all-records screen
                // fills it in.
                holder.setText(R.id.tv_fetal_start_time, AppTimeInfo.format(AppTimeInfo.TIME_PATTERN, model.getRecord_time()));
                holder.setText(R.id.tv_fetal_move_count, String.valueOf(model.getQuickening_count()));//有效胎动
                holder.setText(R.id.tv_fetal_real_count, String.valueOf(model.getClicked_count()));//真实胎动
                holder.setVisible(R.id.tv_nomarl_fetal, false);//正常
            }
        };
        //判断胎动服务是否在记录
        long firstTime = PrefsUtils.getLong("fetal_click_start_time");
        // 3600000 ms is one hour, and the check firstTime > 0 skips an unset start time. For
        // example, a session started 20 minutes ago gives 1200000 < 3600000, so the running state
        // and its saved counts are restored.
        if (firstTime > 0 && (System.currentTimeMillis() - firstTime) < 3600000L) {
            showRunningState();
        } else {
            showIdleState();
        }
        //脚布
        footerView = View.inflate(context, R.layout.view_fetal_main_footer, null);
        footerNumsText = footerView.findViewById(R.id.tv_fetal_nums_all);
        //设置一个footerview
        footerView.setVisibility(View.GONE);//footer布局隐藏
        // The footer is added before setAdapter, which older ListView versions require.
        nsl_data_fetal.addFooterView(footerView);
        nsl_data_fetal.setAdapter(recordAdapter);
        //初始化胎动数据
        requestFetalData();
        //胎动服务
        addDisposable(RxBus.getInstance().toStickyObservable(FetalBus.class).subscribe(fetalBus -> {
            handleFetalBus(fetalBus);
        }));
        //胎动事件成功后刷新记录
        addDisposable(RxBus.getInstance().toStickyObservable(FetalMoveEvent.class).subscribe(fetalMoveEvent -> {
            handleMoveEvent(fetalMoveEvent);
        }));
    }

    private void startFetalService() {
        Intent intent = new Intent(BaseApplication.getAppContext(), FetalMoveService.class);
        startService(intent);
    }

    private void requestFetalData() {
        Map<String, Object> fetalMap = new HashMap<>();
        // Flag 1 is the value this screen sends; the all-records screen sends 0 for the same kind
        // of data.
        fetalMap.put("flag", 1);
        presenter.loadFetalMoves(fetalMap);
    }

    /**
     * A progress of 0 returns the screen to idle. Any other value is used as elapsed seconds: 1800
     * formats a duration of 1800000 ms and sets progress 1800 / 36 = 50 with integer division, and
     * 3600 gives 100.
     */
    private void handleFetalBus(FetalBus fetalBus) throws Exception {
        if (fetalBus == null) return;
        int countTime = fetalBus.getProgress();
        if (countTime == 0) {
            showIdleState();
        } else {
            tv_fetal_times.setText(AppTimeInfo.formatDuration(countTime * 1000));
            fetal_move_view.setProgress(countTime / 36);
        }
    }

    private void handleMoveEvent(FetalMoveEvent event) throws Exception {
        // Only a successful event reloads; a null or failed event leaves the list as it is.
        if (event != null && event.isSuccess()) {
            requestFetalData();
        }
    }

    /**
     * Resets the labels and the ring but not the counter fields; showRunningState reloads those
     * from prefs.
     */
    private void showIdleState() {
        img_fetal_back.setVisibility(View.VISIBLE);
        tv_back_data.setVisibility(View.GONE);
        tv_head_fetal_data.setText(getResources().getString(R.string.fetal_move_nomorl));
        tv_cancal_fetal_data.setVisibility(View.GONE);
        rl_fetal_baby.setVisibility(View.GONE);
        rl_fetal_count.setVisibility(View.GONE);
        tv_fetal_useful.setVisibility(View.INVISIBLE);
        tv_fetal_times.setText("60:00");
        tv_fetal_click_count.setText("0次");
        fetal_move_view.setProgress(0);
    }

    /**
     * Both counters are read back from prefs, so taps saved earlier show again after the activity
     * is recreated. The elapsed time text is left for the next FetalBus update to fill.
     */
    private void showRunningState() {
        img_fetal_back.setVisibility(View.GONE);
        tv_back_data.setVisibility(View.VISIBLE);
        tv_head_fetal_data.setText(getResources().getString(R.string.fetal_move_running));
        tv_cancal_fetal_data.setVisibility(View.VISIBLE);
        rl_fetal_baby.setVisibility(View.VISIBLE);
        rl_fetal_count.setVisibility(View.VISIBLE);
        fetalMoveCount = PrefsUtils.getInt("fetal_move_count");
        tv_count_fetal_data.setCurrentValue(fetalMoveCount);
        fetalClickCount = PrefsUtils.getInt("fetal_click_count");
        tv_fetal_useful.setVisibility(View.VISIBLE);
        tv_fetal_click_count.setText(fetalClickCount + "次");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, AppColors.PINK);
        setLightStatusBar(true);
    }

    @OnClick({R.id.rl_fetal_back, R.id.tv_fetal_helper_click, R.id.fetal_move_view, R.id.rl_fetal_baby, R.id.tv_fetal_right, R.id.tv_cancal_fetal_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fetal_back: //返回
                finish();
                break;
            case R.id.tv_cancal_fetal_data://取消
                new FetalTipsDialog.FetalTipsBuilder(this).setCancelable(false).setListener(new FetalTipsDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which) {
                        // Any button index other than 0 confirms: the service is stopped and the
                        // screen goes back to idle. Index 0 does nothing here.
                        if (which != 0) {
                            Intent intent = new Intent(FetalMainActivity.this, FetalMoveService.class);
                            stopService(intent);
                            showIdleState();
                        }
                    }
                }).create().show();
                break;
            case R.id.fetal_move_view://开启胎动倒计时
                // ClickThrottle drops a repeat call for the same view id that comes too soon after
                // the last one.
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                long firstTime = PrefsUtils.getLong("fetal_click_start_time");
                // This is the same one-hour check as in initViews, so a tap during a running
                // session is ignored instead of restarting the clock.
                if (firstTime > 0 && (System.currentTimeMillis() - firstTime) < 3600000L) {
                    return;
                }
                //开启计时
                PrefsUtils.putLong("fetal_click_start_time", System.currentTimeMillis());
                startFetalService();
                showRunningState();//记录状态
                break;
            case R.id.rl_fetal_baby://单击胎动
                // Every tap raises and saves the raw count before the five-minute check, so the
                // raw count is always at least the valid count added in this session.
                PrefsUtils.putInt("fetal_click_count", ++fetalClickCount);
                tv_fetal_click_count.setText(fetalClickCount + "次");
                //5分钟之内只计算一次
                long moveTime = PrefsUtils.getLong("fetal_click_last_time");
                // 300000 ms is five minutes. If the last valid tap was 3 minutes ago, 180000 <
                // 300000, so only the raw count rises and a toast explains why. At 5 minutes or
                // more, the valid count rises, the tap time is stored and the counter flips by
                // one.
                if (System.currentTimeMillis() - moveTime >= 300000L) {
                    PrefsUtils.putInt("fetal_move_count", ++fetalMoveCount);
                    PrefsUtils.putLong("fetal_click_last_time", System.currentTimeMillis());
                    tv_count_fetal_data.smoothFlip(1, true);
                } else {
                    showToast("五分钟内多次胎动只能算一次有效");
                }
                break;
            case R.id.tv_fetal_helper_click://帮助说明
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the title and the help URL under the WEB_TITLE and WEB_URL keys.
                bundle.putString("WEB_TITLE", "帮助说明");
                bundle.putString("WEB_URL", AppConstants.FETAL_HELP_URL);
                openActivity(CommonWebViewActivity.class, bundle);
                break;
            case R.id.tv_fetal_right://所有记录
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                openActivity(FetalMoveRecordActivity.class);
                break;
        }
    }


    @Override
    public void showMessage(String title, String message) {
        tv_no_fetal_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFetalMoves(List<FetalMoveBean> fetalMoves) {
        recordList.clear();
        if (fetalMoves != null && fetalMoves.size() > 0) {
            recordList.addAll(fetalMoves.get(0).getList());
            tv_no_fetal_data.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            footerNumsText.setText(fetalMoves.get(0).getPredict() + "");
            recordAdapter.notifyDataSetChanged();
        } else {
            tv_no_fetal_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fetal_move_main;
    }

    @Override
    public FetalMainPresenter createPresenter() {
        return new FetalMainPresenter(this);
    }
}
