/*
 * Shows and edits the pregnancy stage details of one baby passed in through the intent. Stage 1
 * uses a menstrual-data layout, and stage 2 uses a due-date, nickname and relation layout. Each
 * picker or dialog writes its choice into both the matching text view and the shared babyInfo
 * model, then calls submitBabyInfo. With no member key the model is stored locally and update
 * events are posted at once; otherwise a form goes to the presenter, and the showTip callback
 * closes the loading dialog and posts the same events. The stage button hands babyInfo to the next
 * screen and closes this one.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.widget.dialog.input.InputDialog;
import com.norvoria.motherandbaby.contract.TipView;
import com.norvoria.motherandbaby.presenter.PregnantDetailPresenter;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 宝宝状态
 */
public class PregnantDetailActivity extends BaseActivity<PregnantDetailPresenter> implements TipView {
    /**
     * Bound views are assigned by the generated binding class. The ll_ rows are made visible or
     * gone per stage by updateStageViews, while the tv_ views carry the values, and most of them
     * are click targets routed to OnClick.
     */
    @BindView(R.id.ntb_change_status)
    NormalTitleBar ntb_change_status;
    @BindView(R.id.ll_baby_nickname)
    LinearLayout ll_baby_nickname;
    @BindView(R.id.tv_baby_nickname)
    TextView tv_baby_nickname;
    @BindView(R.id.ll_baby_sex)
    LinearLayout ll_baby_sex;
    @BindView(R.id.tv_baby_sex)
    TextView tv_baby_sex;
    @BindView(R.id.ll_baby_childbirth)
    LinearLayout ll_baby_childbirth;
    @BindView(R.id.tv_baby_childbirth)
    TextView tv_baby_childbirth;
    @BindView(R.id.ll_baby_relation)
    LinearLayout ll_baby_relation;
    @BindView(R.id.tv_baby_relation)
    TextView tv_baby_relation;
    @BindView(R.id.ll_menstrua_date)
    LinearLayout ll_menstrua_date;
    @BindView(R.id.tv_menstrua_date)
    TextView tv_menstrua_date;
    @BindView(R.id.ll_menstrua_dura)
    LinearLayout ll_menstrua_dura;
    @BindView(R.id.tv_menstrua_dura)
    TextView tv_menstrua_dura;
    @BindView(R.id.ll_menstrua_period)
    LinearLayout ll_menstrua_period;
    @BindView(R.id.tv_menstrua_period)
    TextView tv_menstrua_period;
    @BindView(R.id.tv_calcula_childbirth)
    TextView tv_calcula_childbirth;
    @BindView(R.id.tv_change_status)
    TextView tv_change_status;
    //宝宝对象
    private BabyInfo babyInfo = null;
    //自定义昵称
    private InputDialog inputDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_status;
    }

    /**
     * babyInfo must be read from the "INP_BABY_INFO" extra before updateStageViews and the dialog
     * builder run, since both read it. The same key is used when babyInfo is forwarded at the
     * stage switch.
     */
    @Override
    public void initViews() {
        babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");
        ntb_change_status.setTitleText("状态信息");
        ntb_change_status.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        updateStageViews();
        // The dialog is prefilled with the nickname held at this moment. A confirmed entry goes to
        // applyNickname, which updates the view and model and then submits.
        inputDialog = new InputDialog.Builder(this)
                .setTitle("小名")
                .setContent(babyInfo.getNickname())
                .setOnInputConfirmListener(str ->applyNickname(str))
                .build();

    }


    @Override
    public PregnantDetailPresenter createPresenter() {
        return new PregnantDetailPresenter(this);
    }


    @Override
    public void showErrorView(String msg) {

    }

    /**
     * Only the title reaches the toast, and the loading dialog opened by submitBabyInfo is closed
     * first.
     */
    @Override
    public void showMessage(String title, String msg) {
        dismissLoadingDialog();
        showToast(title);
    }

    //提交宝宝信息
    private void submitBabyInfo() {
        // Without a member key nothing is sent. The edited model is stored in Dapplication and the
        // same three events that postUpdateEvents sends are posted directly, and no loading dialog
        // is opened on this path.
        if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
            Dapplication.setBabyInfo(babyInfo);
            RxBus.getInstance().postSticky(new BabyListBus());
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
            return;
        }
        FormBodys.Builder builder = new FormBodys.Builder();
        // The baby id is encrypted with AESConfig before sending, while the stage and the other
        // values go as plain form values.
        builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyInfo.getBaby_id())));
        builder.add("stage", babyInfo.getStage());
        //阶段 1 提交月经信息，阶段 2 提交预产期与关系
        if (babyInfo.getStage() == 1) {
            builder.add("menstrual_date", babyInfo.getMenstrual_date());
            builder.add("menstrual_days", babyInfo.getMenstrual_days());
            builder.add("menstrual_cycle", babyInfo.getMenstrual_cycle());
        } else if (babyInfo.getStage() == 2) {
            builder.add("due_date", babyInfo.getDue_date());
            builder.add("relation_id", babyInfo.getRelation_id());
            // The nickname is read from the text view, not from babyInfo, and is left out of the
            // form when that text is empty.
            if (!TextUtils.isEmpty(tv_baby_nickname.getText().toString()))
                //孕期宝宝小名
                builder.add("nickname", tv_baby_nickname.getText().toString());
        }
        // The loading dialog stays up until showTip or showMessage dismisses it.
        showLoadingDialog();
        presenter.resetCode(builder.build());
    }

    // 统一更新状态UI
    private void updateStageViews() {
        // Stage 1 shows the three menstrual rows and hides the rest. Stage 2 does the reverse,
        // except the sex row, which is hidden in both. Any other stage leaves every view
        // unchanged. The button text names the stage it switches to. Relation ids other than 1 or
        // 2 leave the relation text as it was.
        switch (babyInfo.getStage()) {
            case 1:
                ll_baby_nickname.setVisibility(View.GONE);
                ll_baby_sex.setVisibility(View.GONE);
                ll_baby_childbirth.setVisibility(View.GONE);
                ll_baby_relation.setVisibility(View.GONE);
                tv_calcula_childbirth.setVisibility(View.GONE);
                ll_menstrua_date.setVisibility(View.VISIBLE);
                ll_menstrua_dura.setVisibility(View.VISIBLE);
                ll_menstrua_period.setVisibility(View.VISIBLE);
                tv_change_status.setText("切换到怀孕中");
                tv_menstrua_date.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE, babyInfo.getMenstrual_date()));
                tv_menstrua_dura.setText(String.valueOf(babyInfo.getMenstrual_days()));
                tv_menstrua_period.setText(String.valueOf(babyInfo.getMenstrual_cycle()));
                break;
            case 2:
                ll_baby_sex.setVisibility(View.GONE);
                ll_menstrua_date.setVisibility(View.GONE);
                ll_menstrua_dura.setVisibility(View.GONE);
                ll_menstrua_period.setVisibility(View.GONE);
                ll_baby_nickname.setVisibility(View.VISIBLE);
                ll_baby_childbirth.setVisibility(View.VISIBLE);
                ll_baby_relation.setVisibility(View.VISIBLE);
                tv_calcula_childbirth.setVisibility(View.VISIBLE);
                tv_change_status.setText("切换到已出生");
                // An empty nickname leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(babyInfo.getNickname()))
                    tv_baby_nickname.setText(babyInfo.getNickname());
                tv_baby_childbirth.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE, babyInfo.getDue_date()));
                //与宝宝关系 1妈妈 2爸爸
                if (babyInfo.getRelation_id() == 1) {
                    tv_baby_relation.setText("妈妈");
                } else if (babyInfo.getRelation_id() == 2) {
                    tv_baby_relation.setText("爸爸");
                }
                break;
        }
    }

    /**
     * Updates the view and the model before submitting, so both the form and the local save see
     * the new nickname.
     */
    private void applyNickname(String nickname) {
        tv_baby_nickname.setText(nickname);
        babyInfo.setNickname(nickname);
        submitBabyInfo();
    }

    /**
     * Joins the picker's year, month and day strings as "y-m-d" and parses them with PATTERN_DATE
     * into milliseconds. It then stores seconds, the unit showDueDatePicker reads back by
     * multiplying by 1000L; for example 86,400,000 ms becomes 86,400 s, and integer division drops
     * any leftover milliseconds.
     */
    private void applyDueDate(String yearStr, String monthStr, String dayStr) {
        String date = yearStr + "-" + monthStr + "-" + dayStr;
        long timestampMillis = AppTimeInfo.parseTime(AppTimeInfo.PATTERN_DATE, date);
        long timestampSeconds = timestampMillis / 1000;
        tv_baby_childbirth.setText(date);
        babyInfo.setDue_date(timestampSeconds);
        submitBabyInfo();
    }

    /**
     * Same conversion as applyDueDate, but it writes the menstrual date row and field, so both
     * dates are kept in seconds.
     */
    private void applyMenstrualDate(String yearStr, String monthStr, String dayStr) {
        String date = yearStr + "-" + monthStr + "-" + dayStr;
        long timestampMillis = AppTimeInfo.parseTime(AppTimeInfo.PATTERN_DATE, date);
        long timestampSeconds = timestampMillis / 1000;
        tv_menstrua_date.setText(date);
        babyInfo.setMenstrual_date(timestampSeconds);
        submitBabyInfo();
    }

    /**
     * Posts the same three events as the no-member-key branch of submitBabyInfo, so the local path
     * and the sent path end with the same notifications.
     */
    private void postUpdateEvents() {
        RxBus.getInstance().postSticky(new BabyListBus());
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
    }

    /**
     * Limits the due date to the span from today to 279 days ahead, and opens on the saved date,
     * pulled into that span when it lies outside.
     */
    private void showDueDatePicker() {
        DatePicker picker = new DatePicker(this);
        picker.setTitleText("设置预产期");
        picker.setLabel("年", "月", "日");
        final int mainColor = AppColors.RED_PINK;
        final int subColor = AppColors.GRAY_DARK;
        picker.setTopLineColor(mainColor);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextColor(subColor);
        picker.setCancelTextColor(subColor);
        picker.setSubmitTextColor(subColor);
        picker.setTextColor(mainColor);
        picker.setDividerColor(mainColor);
        picker.setCycleDisable(false);
        picker.setUseWeight(true);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        // --- 开始配置日期 ---
        // 1. 获取“今天”的日期信息
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // 2. 计算“279天后”的日期信息
        Calendar futureDate = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so a span starting late in the year ends in
        // the next year with the right month and day.
        futureDate.add(Calendar.DAY_OF_MONTH, 279);
        int futureYear = futureDate.get(Calendar.YEAR);
        int futureMonth = futureDate.get(Calendar.MONTH) + 1;
        int futureDay = futureDate.get(Calendar.DAY_OF_MONTH);

        // 3. 设置选择器可选的日期范围
        // - 开始日期是今天
        picker.setRangeStart(todayYear, todayMonth, todayDay);
        // - 结束日期是今天+279天
        picker.setRangeEnd(futureYear, futureMonth, futureDay);

        // 4. 确定选择器打开时【默认选中】的日期
        if (babyInfo.getDue_date() > 0) {
            Calendar savedDueDate = Calendar.getInstance();
            savedDueDate.setTimeInMillis(babyInfo.getDue_date() * 1000L);

            if (savedDueDate.getTimeInMillis() >= futureDate.getTimeInMillis()) {
                // 超出结束日期时，默认选中结束日期
                picker.setSelectedItem(futureYear, futureMonth, futureDay);
            } else if (savedDueDate.getTimeInMillis() <= today.getTimeInMillis()) {
                // 今天或今天之前（即逾期的），默认选中今天
                picker.setSelectedItem(todayYear, todayMonth, todayDay);
            } else {
                // 仅当已保存的日期完全在可选范围内时，才将其设为默认选中项。
                picker.setSelectedItem(savedDueDate.get(Calendar.YEAR), savedDueDate.get(Calendar.MONTH) + 1, savedDueDate.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            // 5. 如果是首次设置（用户没有保存过预产期），默认将“今天”置中。
            picker.setSelectedItem(todayYear, todayMonth, todayDay);
        }

        // The picker reports year, month and day as strings, which applyDueDate joins into the
        // date text.
        picker.setOnDatePickListener((selectedYear, selectedMonth, selectedDay) -> {
            applyDueDate(selectedYear, selectedMonth, selectedDay);
        });
        picker.show();
    }

    /**
     * Only the end of the range is set, at today, so future dates cannot be picked. The wheel
     * always opens on today and does not read the saved menstrual date.
     */
    private void showMenstrualDatePicker() {
        DatePicker picker = new DatePicker(this);
        picker.setTitleText("设置末次月经日期");
        picker.setLabel("年", "月", "日");
        final int mainColor = AppColors.RED_PINK;
        final int subColor = AppColors.GRAY_DARK;
        picker.setTopLineColor(mainColor);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextColor(subColor);
        picker.setCancelTextColor(subColor);
        picker.setSubmitTextColor(subColor);
        picker.setTextColor(mainColor);
        picker.setDividerColor(mainColor);
        picker.setCycleDisable(false);
        picker.setUseWeight(true);
        picker.setTextSize(16);
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        picker.setRangeEnd(todayYear, todayMonth, todayDay);
        picker.setSelectedItem(todayYear, todayMonth, todayDay);

        picker.setOnDatePickListener((selectedYear, selectedMonth, selectedDay) -> {
            applyMenstrualDate(selectedYear, selectedMonth, selectedDay);
        });
        picker.show();
    }

    /**
     * Offers 1 to 7 days, so the list index plus one is the stored day count.
     */
    private void showMenstrualDurationPicker() {
        // 1. 准备天数列表
        ArrayList<String> daysList = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            daysList.add("" + i);
        }

        // 2. 创建 OptionPicker 实例
        OptionPicker<String> picker = new OptionPicker<>(this, daysList);

        // 3. 使用通用工具设置并显示
        MapUtils.setupWheelPicker(picker, "设置月经持续天数(天)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int position, String item) {
                tv_menstrua_dura.setText(item + "天");
                // position是从0开始的，而天数是从1开始的，所以用 position + 1
                babyInfo.setMenstrual_days(position + 1);
                submitBabyInfo();
            }
        }, true, babyInfo.getMenstrual_days() - 1);
    }

    /**
     * Offers cycle lengths 24 to 40 days, 17 entries in all, since the loop stops before 41.
     */
    private void showMenstrualPeriodPicker() {
        // 1. 准备周期天数列表
        ArrayList<String> periodsList = new ArrayList<>();
        for (int i = 24; i < 41; i++) {
            periodsList.add("" + i);
        }

        // 2. 创建 OptionPicker 实例
        OptionPicker<String> picker = new OptionPicker<>(this, periodsList);

        // 3. 使用通用工具设置并显示
        MapUtils.setupWheelPicker(picker, "设置月经周期(天)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int position, String item) {
                tv_menstrua_period.setText(item + "天");
                // position是从0开始的，而周期是从24开始的，所以用 position + 24
                babyInfo.setMenstrual_cycle(position + 24);
                submitBabyInfo();
            }
        }, true, babyInfo.getMenstrual_cycle() - 24);
    }


    /**
     * Called through TipView. It closes the loading dialog opened in submitBabyInfo, shows the
     * message and posts the update events.
     */
    @Override
    public void showTip(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        postUpdateEvents();
    }

    @OnClick({R.id.tv_calcula_childbirth, R.id.tv_change_status, R.id.tv_baby_relation, R.id.tv_baby_childbirth,
            R.id.tv_menstrua_date, R.id.tv_menstrua_dura, R.id.tv_menstrua_period, R.id.tv_baby_nickname})
    public void OnClick(View view) {
        // Repeated taps on the same view inside the throttle window are dropped before any picker
        // or screen opens.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_calcula_childbirth:
                // Request code 19 must match the check in onActivityResult, which reads the
                // computed due date back.
                openActivityForResult(CalculaChildActivity.class, 19);
                break;
            case R.id.tv_baby_nickname:
                //宝宝小名
                inputDialog.show();
                break;
            case R.id.tv_baby_childbirth:
                //宝宝预产期
                showDueDatePicker();
                break;
            case R.id.tv_menstrua_date:
                //末次月经日期
                showMenstrualDatePicker();
                break;
            case R.id.tv_menstrua_dura:
                // 月经持续天数
                showMenstrualDurationPicker();
                break;
            case R.id.tv_menstrua_period:
                // 月经周期
                showMenstrualPeriodPicker();
                break;
            case R.id.tv_baby_relation://宝宝与自己关系
                ArrayList<String> relationList = new ArrayList<>();
                relationList.add("妈妈");
                relationList.add("爸爸");

                OptionPicker<String> relationPicker = new OptionPicker<>(this, relationList);

                // The wheel opens on the second entry when relation_id is 2 and on the first for
                // any other value. A picked position maps back to id 1 or 2.
                MapUtils.setupWheelPicker(relationPicker, "设置与宝宝的关系", new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        // position 0 是妈妈 (relationId=1)
                        // position 1 是爸爸 (relationId=2)
                        int relationId = (position == 0) ? 1 : 2;
                        tv_baby_relation.setText(item);
                        // 直接更新数据并提交
                        babyInfo.setRelation_id(relationId);
                        submitBabyInfo();
                    }
                }, true, babyInfo.getRelation_id() == 2 ? 1 : 0);
                break;
            case R.id.tv_change_status:
                //切换状态
                switch (babyInfo.getStage()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("INP_BABY_INFO", babyInfo);
                        openActivity(ChangeStatusActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundleBoby = new Bundle();
                        bundleBoby.putParcelable("INP_BABY_INFO", babyInfo);
                        openActivity(AddBabyActivity.class, bundleBoby);
                        break;
                }
                // finish runs after the stage switch for every stage, so this screen closes
                // whichever screen, if any, was opened.
                finish();
                break;
        }
    }

    /**
     * Only results for request 19 are used. The returned CHILD_DATE is compared in seconds and
     * accepted only when not earlier than the current second. A missing extra reads as 0, which
     * fails the check and shows the toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 19) {
                long dueDate = data.getLongExtra("CHILD_DATE", 0);
                if (dueDate >= AppTimeInfo.getCurrentSeconds()) {
                    tv_baby_childbirth.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE, dueDate));
                    babyInfo.setDue_date(dueDate);
                    submitBabyInfo();
                }else {
                    showToast("请设置正确的预产期时间");
                }
            }
        }
    }
}
