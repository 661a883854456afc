/*
 * A setup screen where the user picks one of three stages (1 preparing for pregnancy, 2 pregnant,
 * 3 postpartum) and fills in that stage's fields through wheel pickers, date pickers, a nickname
 * dialog and a due-date calculator. Every choice is kept in activity fields, and updateStageView
 * swaps which rows are shown whenever the stage changes. When the "member_key" preference is
 * non-empty, pressing the bottom button sends the current stage's fields to the presenter's
 * holdStatus, and the reply comes back through showSuccess, showFailure or showMessage. Otherwise
 * a BabyInfo is built locally, stored in Dapplication, and the home screen is opened. The
 * INP_ADD_TYPE launch extra sets the title and button text and decides what happens after a
 * successful save.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.widget.dialog.input.InputDialog;
import com.norvoria.motherandbaby.contract.CommonResultView;
import com.norvoria.motherandbaby.presenter.ChangeStatusPresenter;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 设置备孕 怀孕 产后状态的界面
 */
public class PregnancyStatusActivity extends BaseActivity<ChangeStatusPresenter> implements CommonResultView {
    @BindView(R.id.ntb_pregnancy_status)
    NormalTitleBar ntb_pregnancy_status;
    @BindView(R.id.img_prepare_pregnant)
    ImageView img_prepare_pregnant;
    @BindView(R.id.img_pregnanting_state)
    ImageView img_pregnanting_state;
    @BindView(R.id.img_baby_born_state)
    ImageView img_baby_born_state;
    @BindView(R.id.img_prepare_pregnant_lable)
    ImageView img_prepare_pregnant_lable;
    @BindView(R.id.img_pregnanting_lable)
    ImageView img_pregnanting_lable;
    @BindView(R.id.img_baby_born_lable)
    ImageView img_baby_born_lable;
    @BindView(R.id.rl_prepare_pregnant)
    RelativeLayout rl_prepare_pregnant;
    @BindView(R.id.rl_pregnanting)
    RelativeLayout rl_pregnanting;
    @BindView(R.id.rl_baby_born)
    RelativeLayout rl_baby_born;
    @BindView(R.id.tv_prepare_pregnant)
    TextView tv_prepare_pregnant;
    @BindView(R.id.tv_pregnanting_state)
    TextView tv_pregnanting_state;
    @BindView(R.id.tv_baby_born_state)
    TextView tv_baby_born_state;
    @BindView(R.id.ll_baby_nickname)
    LinearLayout ll_baby_nickname;
    @BindView(R.id.ll_baby_birthday)
    LinearLayout ll_baby_birthday;
    @BindView(R.id.ll_baby_sex)
    LinearLayout ll_baby_sex;
    @BindView(R.id.ll_baby_childbirth)
    LinearLayout ll_baby_childbirth;
    @BindView(R.id.ll_menstrua_date)
    LinearLayout ll_menstrua_date;
    @BindView(R.id.ll_menstrua_dura)
    LinearLayout ll_menstrua_dura;
    @BindView(R.id.ll_menstrua_period)
    LinearLayout ll_menstrua_period;
    @BindView(R.id.ll_baby_relation)
    LinearLayout ll_baby_relation;
    @BindView(R.id.tv_baby_birthday)
    TextView tv_baby_birthday;
    @BindView(R.id.tv_baby_childbirth)
    TextView tv_baby_childbirth;
    @BindView(R.id.tv_menstrua_date)
    TextView tv_menstrua_date;
    @BindView(R.id.tv_menstrua_dura)
    TextView tv_menstrua_dura;
    @BindView(R.id.tv_menstrua_period)
    TextView tv_menstrua_period;
    @BindView(R.id.tv_baby_sex)
    TextView tv_baby_sex;
    @BindView(R.id.tv_baby_relation)
    TextView tv_baby_relation;
    @BindView(R.id.tv_baby_nickname)
    TextView tv_baby_nickname;
    @BindView(R.id.tv_calcula_childbirth)
    TextView tv_calcula_childbirth;
    @BindView(R.id.tv_into_home)
    TextView tv_into_home;
    /**
     * Built once in initViews, so OnClick must not run before initViews. Its confirm callback
     * writes only to tv_baby_nickname, and the submit step reads the nickname back from that
     * TextView.
     */
    private InputDialog nicknameDialog = null;
    /**
     * Read from the INP_ADD_TYPE extra. Values 1 and 2 mean stage setup and any other value gets
     * the add-baby title, but showSuccess treats only 3 as the add-baby case that finishes this
     * screen.
     */
    private int addType = 1;//1、2 设置状态 3 添加宝宝
    /**
     * The default of 2 makes the screen open on the pregnant stage, because initViews calls
     * updateStageView before any click.
     */
    private int stage = 2;//本期状态
    /**
     * Stored as the picker index itself, so the order of the sex list in OnClick must stay female
     * at 0 and male at 1.
     */
    private int babySex = 0;//0 女 1 男
    /**
     * Kept as 1 or 2 while the relation picker works in indexes 0 or 1. OnClick converts between
     * them in both directions.
     */
    private int relationId = 1;//1 妈妈 2 爸爸
    /**
     * In seconds, as the /1000 in onBirthdaySelected shows. It defaults to the moment the activity
     * object was created, so a postpartum submit without picking sends roughly the current time.
     */
    private long birthday = AppTimeInfo.nowSeconds();//生日
    /**
     * Stays 0 until a date is picked. Both submit paths refuse stage 1 while it is 0.
     */
    private long menstrualDate;//末次月经
    /**
     * Seconds. showChildbirthPicker multiplies it by 1000 before handing it to Calendar, and
     * onActivityResult can also replace it.
     */
    private long dueDate = AppTimeInfo.nowSeconds();//预计生产日期
    /**
     * The picker only offers 1 to 7, and it stores the picked index plus 1.
     */
    private int menstrualDays = 1;//月经只持续天数
    /**
     * The picker offers 24 to 40, so the stored value is always index plus 24 after a pick.
     */
    private int menstrualCycle = 24;//月经周期天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_pregnancy_status;
    }

    @Override
    public void initViews() {
        // Falls back to 1 when the extra is absent, which gives the stage-setup title.
        addType = getIntent().getIntExtra("INP_ADD_TYPE", 1);
        if (this.addType == 1 || this.addType == 2) {
            ntb_pregnancy_status.setTitleText("设置状态");
            tv_into_home.setText("进入首页");
        } else {
            ntb_pregnancy_status.setTitleText("添加宝宝");
            tv_into_home.setText("保存");
        }
        ntb_pregnancy_status.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Draws the default stage once so that only stage 2's rows are visible before any click.
        updateStageView();
        //宝宝小名
        nicknameDialog = new InputDialog.Builder(this).setTitle("小名")
                .setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        tv_baby_nickname.setText(text);
                    }
                }).build();
    }

    @OnClick({R.id.rl_prepare_pregnant, R.id.rl_pregnanting, R.id.rl_baby_born, R.id.tv_baby_sex,
            R.id.tv_menstrua_date, R.id.tv_menstrua_dura, R.id.tv_menstrua_period, R.id.tv_baby_birthday,
            R.id.tv_baby_relation, R.id.tv_baby_nickname, R.id.tv_baby_childbirth, R.id.tv_calcula_childbirth,
            R.id.tv_into_home})
    public void OnClick(View v) {
        // Drops a repeated tap on the same view id within the throttle window, so a double tap
        // cannot submit twice or open two pickers.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_prepare_pregnant://备孕
                // Tapping the stage that is already selected returns early and skips the redraw.
                if (this.stage == 1) return;
                this.stage = 1;
                updateStageView();
                break;
            case R.id.rl_pregnanting://怀孕
                if (this.stage == 2) return;
                this.stage = 2;
                updateStageView();
                break;
            case R.id.rl_baby_born://产后
                if (this.stage == 3) return;
                this.stage = 3;
                updateStageView();
                break;
            case R.id.tv_menstrua_date://末次月经
                showMenstrualDatePicker();
                break;
            case R.id.tv_menstrua_dura://月经持续日期
                showMenstrualDaysPicker();
                break;
            case R.id.tv_menstrua_period://月经周期
                showMenstrualCyclePicker();
                break;
            case R.id.tv_baby_sex://宝宝性别
                // The list order is the babySex encoding: index 0 is female and index 1 is male.
                ArrayList<String> boby_sex = new ArrayList<>();
                boby_sex.add("女");
                boby_sex.add("男");
                showWheelPicker(new OptionPicker<String>(this, boby_sex), "设置宝宝性别", new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        babySex = index;
                        tv_baby_sex.setText(item);
                    }
                }, true, babySex);
                break;
            case R.id.tv_baby_relation://宝宝关系
                ArrayList<String> parent_list = new ArrayList<>();
                parent_list.add("妈妈");
                parent_list.add("爸爸");
                showWheelPicker(new OptionPicker<String>(this, parent_list), "设置与宝宝的关系", new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Maps picker index 0 to relation 1 and any other index to 2.
                        relationId = index == 0 ? 1 : 2;
                        tv_baby_relation.setText(item);
                    }
                }, true, relationId == 1 ? 0 : 1);
                break;
            case R.id.tv_baby_nickname://宝宝小名
                nicknameDialog.show();
                break;
            case R.id.tv_baby_birthday://宝宝生日
                showBirthdayPicker();
                break;
            case R.id.tv_baby_childbirth://宝宝预产期
                showChildbirthPicker();
                break;
            case R.id.tv_calcula_childbirth://预产期计算器
                // Request code 18 is the one onActivityResult checks when it reads the CHILD_DATE
                // result.
                openActivityForResult(CalculaChildActivity.class, 18);
                break;
            case R.id.tv_into_home:
                FormBodys.Builder builder = new FormBodys.Builder();
                // A non-empty member_key selects the server path. Each branch sends only its own
                // stage's fields, plus the stage itself.
                if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {//登录
                    builder.add("stage", stage);
                    if (stage == 1) {//备孕
                        if (menstrualDate == 0) {
                            showToast("请设置末次月经日期");
                            return;
                        }
                        builder.add("menstrual_date", menstrualDate);
                        builder.add("menstrual_days", menstrualDays);
                        builder.add("menstrual_cycle", menstrualCycle);
                    } else if (stage == 2) {//怀孕
                        builder.add("due_date", dueDate);
                        builder.add("relation_id", relationId);
                    } else {//产后
                        // An empty nickname is sent as "宝宝" rather than as an empty string.
                        builder.add("nickname", TextUtils.isEmpty(tv_baby_nickname.getText().toString()) ? "宝宝" : tv_baby_nickname.getText().toString());
                        builder.add("sex", babySex);
                        builder.add("birthday", birthday);
                        builder.add("relation_id", relationId);
                    }
                    // The loading dialog is closed again by showSuccess, showFailure or
                    // showMessage when the presenter replies.
                    showLoadingDialog();
                    presenter.holdStatus(builder.build());
                } else {//未登录
                    // Without member_key, only add types 1 and 2 are handled, and for any other
                    // value the button press does nothing.
                    if (addType == 1 || addType == 2) {
                        BabyInfo babyInfo = new BabyInfo();
                        babyInfo.setStage(stage);
                        if (stage == 1) {//备孕
                            if (menstrualDate == 0) {
                                showToast("请设置末次月经日期");
                                return;
                            }
                            babyInfo.setMenstrual_cycle(menstrualCycle);
                            babyInfo.setMenstrual_date(menstrualDate);
                            babyInfo.setMenstrual_days(menstrualDays);
                        } else if (stage == 2) {//怀孕
                            babyInfo.setDue_date(dueDate);
                            babyInfo.setRelation_id(relationId);
                        } else {//产后
                            // Uses the same empty-nickname default as the server path, so both
                            // paths store an equivalent nickname.
                            if (TextUtils.isEmpty(tv_baby_nickname.getText().toString())) {
                                babyInfo.setNickname("宝宝");
                            } else {
                                babyInfo.setNickname(tv_baby_nickname.getText().toString());
                            }
                            babyInfo.setSex(babySex);
                            babyInfo.setBirthday(birthday);
                            babyInfo.setRelation_id(relationId);
                        }
                        // The BabyInfo is stored before the home-update event is posted, so it is
                        // already in place when the event goes out.
                        Dapplication.setBabyInfo(babyInfo);
                        RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
                        openActivity(MainActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 更新状态的界面
     */
    private void updateStageView() {
        // Every case sets every stage icon, label and row explicitly, so moving between any two
        // stages leaves no row from the old stage visible. A stage outside 1 to 3 changes nothing.
        switch (stage) {
            case 1://备孕
                img_prepare_pregnant.setSelected(true);
                img_prepare_pregnant_lable.setVisibility(View.VISIBLE);
                tv_prepare_pregnant.setSelected(true);
                img_pregnanting_state.setSelected(false);
                img_pregnanting_lable.setVisibility(View.GONE);
                tv_pregnanting_state.setSelected(false);
                img_baby_born_state.setSelected(false);
                img_baby_born_lable.setVisibility(View.GONE);
                tv_baby_born_state.setSelected(false);
                ll_baby_nickname.setVisibility(View.GONE);
                ll_baby_birthday.setVisibility(View.GONE);
                ll_baby_sex.setVisibility(View.GONE);
                ll_baby_childbirth.setVisibility(View.GONE);
                ll_baby_relation.setVisibility(View.GONE);
                ll_menstrua_date.setVisibility(View.VISIBLE);
                ll_menstrua_dura.setVisibility(View.VISIBLE);
                // The day-count labels are refreshed from the fields here, because the pickers
                // update them only on a pick.
                tv_menstrua_dura.setText(menstrualDays + "天");
                ll_menstrua_period.setVisibility(View.VISIBLE);
                tv_menstrua_period.setText(menstrualCycle + "天");
                tv_calcula_childbirth.setVisibility(View.GONE);
                break;
            case 2://怀孕
                img_prepare_pregnant.setSelected(false);
                img_prepare_pregnant_lable.setVisibility(View.GONE);
                tv_prepare_pregnant.setSelected(false);
                img_pregnanting_state.setSelected(true);
                img_pregnanting_lable.setVisibility(View.VISIBLE);
                tv_pregnanting_state.setSelected(true);
                img_baby_born_state.setSelected(false);
                img_baby_born_lable.setVisibility(View.GONE);
                tv_baby_born_state.setSelected(false);
                ll_baby_nickname.setVisibility(View.GONE);
                ll_baby_birthday.setVisibility(View.GONE);
                ll_baby_sex.setVisibility(View.GONE);
                ll_baby_childbirth.setVisibility(View.VISIBLE);
                // Formats the stored seconds value of dueDate with the shared date format.
                tv_baby_childbirth.setText(AppTimeInfo.format(AppTimeInfo.DATE_FORMAT, dueDate));
                ll_baby_relation.setVisibility(View.VISIBLE);
                // Any relationId other than 2 is shown as "妈妈".
                if (relationId == 2) {
                    tv_baby_relation.setText("爸爸");
                } else {
                    tv_baby_relation.setText("妈妈");
                }
                ll_menstrua_date.setVisibility(View.GONE);
                ll_menstrua_dura.setVisibility(View.GONE);
                ll_menstrua_period.setVisibility(View.GONE);
                tv_calcula_childbirth.setVisibility(View.VISIBLE);
                break;
            case 3://产后
                img_prepare_pregnant.setSelected(false);
                img_prepare_pregnant_lable.setVisibility(View.GONE);
                tv_prepare_pregnant.setSelected(false);
                img_pregnanting_state.setSelected(false);
                img_pregnanting_lable.setVisibility(View.GONE);
                tv_pregnanting_state.setSelected(false);
                img_baby_born_state.setSelected(true);
                img_baby_born_lable.setVisibility(View.VISIBLE);
                tv_baby_born_state.setSelected(true);
                ll_baby_nickname.setVisibility(View.VISIBLE);
                ll_baby_birthday.setVisibility(View.VISIBLE);
                tv_baby_birthday.setText(AppTimeInfo.format(AppTimeInfo.DATE_FORMAT, birthday));
                ll_baby_sex.setVisibility(View.VISIBLE);
                // Only babySex 1 shows "男", and every other value shows "女".
                tv_baby_sex.setText(babySex == 1 ? "男" : "女");
                ll_baby_childbirth.setVisibility(View.GONE);
                // The relation row appears in stages 2 and 3, matching the two submit branches
                // that send relation_id.
                ll_baby_relation.setVisibility(View.VISIBLE);
                ll_menstrua_date.setVisibility(View.GONE);
                ll_menstrua_dura.setVisibility(View.GONE);
                ll_menstrua_period.setVisibility(View.GONE);
                tv_calcula_childbirth.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示Picker
     *
     * @param picker   选择器
     * @param title    标题
     * @param listener 选择监听器
     * @param isShow   是否显示
     * @param firstidx 初始选中位置
     */
    private void showWheelPicker(OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> listener, boolean isShow, int firstidx) {
        // Common styling for the option pickers. setSelectedIndex is called first with 0 and then
        // with firstidx, so the later call decides the initial item. Every caller in this class
        // passes isShow as true.
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(0);
        picker.setTitleText(title);
        picker.setCancelTextColor(AppColors.RED_PINK);
        picker.setTextSize(16);
        picker.setSelectedIndex(firstidx);
        picker.setContentPadding(15, 10);
        picker.setSubmitTextColor(AppColors.RED_PINK);
        picker.setDividerColor(AppColors.LIGHT_GRAY);
        picker.setTextColor(AppColors.LIGHT_GRAY);
        picker.setDividerColor(AppColors.LIGHT_GRAY);
        picker.setTitleTextColor(AppColors.RED_PINK);
        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
        picker.setOnOptionPickListener(listener);
        if (isShow) picker.show();
    }

    /**
     * 生日时间
     */
    private void onBirthdaySelected(String year, String month, String day) {
        // Joins the picked parts into a "year-month-day" string, parses it with DATE_FORMAT, and
        // divides the milliseconds by 1000 to get seconds. For example, 12,345,678,000 ms is
        // stored as 12,345,678.
        String birthdayStr = year + "-" + month + "-" + day;
        birthday = AppTimeInfo.parseToMillis(AppTimeInfo.DATE_FORMAT, birthdayStr) / 1000;
        tv_baby_birthday.setText(birthdayStr);
    }

    /**
     * 预产期时间
     */
    private void onChildbirthSelected(String year, String month, String day) {
        String childbirthStr = year + "-" + month + "-" + day;
        dueDate = AppTimeInfo.parseToMillis(AppTimeInfo.DATE_FORMAT, childbirthStr) / 1000;
        tv_baby_childbirth.setText(childbirthStr);
    }

    /**
     * 末次月经时间
     */
    private void onMenstrualDateSelected(String year, String month, String day) {
        String date = year + "-" + month + "-" + day;
        menstrualDate = AppTimeInfo.parseToMillis(AppTimeInfo.DATE_FORMAT, date) / 1000;
        // Unlike the other date setters, this one re-formats the stored seconds for display
        // instead of echoing the picked string.
        tv_menstrua_date.setText(AppTimeInfo.format(AppTimeInfo.DATE_FORMAT, menstrualDate));
    }

    /**
     * 设置生日
     */
    private void showBirthdayPicker() {
        DatePicker builder = new DatePicker(this);
        builder.setLabel("年", "月", "日");
        // The title shows today's date rather than a label.
        String format_ymd = AppTimeInfo.formatYmd(new Date());
        builder.setTitleText(format_ymd);
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the +1 gives the picker a 1-based month. The range ends
        // today, so a birthday cannot be in the future.
        builder.setRangeEnd(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE));
        builder.setSelectedItem(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE));
        builder.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onBirthdaySelected(year, month, day);
            }
        });
        builder.show();
    }

    /**
     * 预产期的日期
     */
    private void showChildbirthPicker() {
        DatePicker builder = new DatePicker(this);
        builder.setTitleText("设置预产期");
        builder.setLabel("年", "月", "日");
        builder.setCancelTextColor(AppColors.RED_PINK);
        builder.setCancelTextSize(16);
        builder.setSubmitTextSize(14);
        builder.setTitleTextSize(14);
        builder.setDividerColor(AppColors.LIGHT_GRAY);
        builder.setTextColor(AppColors.LIGHT_GRAY);
        builder.setDividerColor(AppColors.LIGHT_GRAY);
        builder.setTitleTextColor(AppColors.RED_PINK);
        builder.setSubmitTextColor(AppColors.RED_PINK);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTextSize(16);
        builder.setContentPadding(15, 10);
        Calendar today = Calendar.getInstance();
        // The selectable due dates run from today to 279 days ahead.
        builder.setRangeStart(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        Calendar calendar = Calendar.getInstance();
        // Adds 279 days to now. For example, if today is day 10 of a 31-day month, the end date
        // rolls over into a month several months later, and Calendar handles the month and year
        // carry.
        calendar.add(Calendar.DATE, 279);
        builder.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        // Clamps the preselected date into the range. A dueDate at or past the end selects the end
        // date, a dueDate at or before now selects today, and any other value selects its own
        // date. The default dueDate was taken when the activity was created, so it is earlier than
        // today's Calendar and the first opening selects today.
        if (dueDate > 0) {
            Calendar oneCalendar = Calendar.getInstance();
            oneCalendar.setTimeInMillis(dueDate * 1000);
            if (oneCalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
                builder.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
            } else if (oneCalendar.getTimeInMillis() <= today.getTimeInMillis()) {
                builder.setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
            } else {
                builder.setSelectedItem(oneCalendar.get(Calendar.YEAR), oneCalendar.get(Calendar.MONTH) + 1, oneCalendar.get(Calendar.DATE));
            }
        } else {
            // A dueDate of 0 or less also starts on today.
            builder.setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        }
        builder.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onChildbirthSelected(year, month, day);
            }
        });
        builder.show();
    }

    /**
     * 月经日期
     */
    private void showMenstrualDatePicker() {
        DatePicker builder = new DatePicker(this);
        builder.setTitleText("设置末次月经日期");
        builder.setLabel("年", "月", "日");
        builder.setCancelTextColor(AppColors.RED_PINK);
        builder.setCancelTextSize(16);
        builder.setSubmitTextSize(14);
        builder.setTitleTextSize(14);
        builder.setDividerColor(AppColors.LIGHT_GRAY);
        builder.setTextColor(AppColors.LIGHT_GRAY);
        builder.setDividerColor(AppColors.LIGHT_GRAY);
        builder.setTitleTextColor(AppColors.RED_PINK);
        builder.setSubmitTextColor(AppColors.RED_PINK);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTextSize(16);
        Calendar calendar = Calendar.getInstance();
        // Only an end is set, so the last menstrual date can be any past day up to today, and the
        // picker opens on today.
        builder.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        builder.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        builder.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onMenstrualDateSelected(year, month, day);
            }
        });
        builder.show();
    }

    /**
     * 月经持续天数
     */
    private void showMenstrualDaysPicker() {
        ArrayList<String> daysArr = new ArrayList<>();
        // Builds the seven labels "1" to "7". Index 4 is "5", and the callback stores 4 + 1 = 5.
        for (int dIdx = 1; dIdx <= 7; dIdx++) {
            daysArr.add(dIdx + "");
        }
        showWheelPicker(new OptionPicker<String>(this, daysArr), "设置月经持续天数(天)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String item) {
                menstrualDays = index + 1;
                tv_menstrua_dura.setText(item + "天");
            }
        }, true, menstrualDays - 1);
    }

    /**
     * 月经周期
     */
    private void showMenstrualCyclePicker() {
        ArrayList<String> cycleArr = new ArrayList<>();
        // The upper bound is exclusive, so the 17 labels are "24" to "40". Picking index 4 shows
        // "28" and stores 4 + 24 = 28.
        for (int cIdx = 24; cIdx < 41; cIdx++) {
            cycleArr.add(cIdx + "");
        }
        showWheelPicker(new OptionPicker<String>(this, cycleArr), "设置月经周期(天)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String item) {
                menstrualCycle = index + 24;
                tv_menstrua_period.setText(item + "天");
            }
        }, true, menstrualCycle - 24);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so dueDate keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {//预产期计算器
                // A missing CHILD_DATE reads as 0, which fails the check below and shows the
                // toast.
                long childTime = data.getLongExtra("CHILD_DATE", 0);
                // The result is compared with nowSeconds, so it is expected in seconds. Past dates
                // are rejected, but a date beyond 279 days is accepted, and showChildbirthPicker
                // later clamps it to the range end when preselecting.
                if (childTime >= AppTimeInfo.nowSeconds()) {
                    dueDate = childTime;
                    tv_baby_childbirth.setText(AppTimeInfo.format(AppTimeInfo.DATE_FORMAT, childTime));
                } else {
                    showToast("请设置正确的预产期时间");
                }
            }
        }
    }

    @Override
    public ChangeStatusPresenter createPresenter() {
        // The presenter receives this activity as its CommonResultView, which is how its replies
        // reach the show methods below.
        return new ChangeStatusPresenter(this);
    }

    @Override
    public void showMessage(String rtnCode, String message) {
        // Closes the loading dialog opened at submit and toasts the rtnCode argument.
        dismissLoadingDialog();
        showToast(rtnCode);
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showSuccess(String message) {
        // Add type 3 posts three refresh events and finishes this screen. Any other add type posts
        // the home update and opens MainActivity without finishing this screen.
        dismissLoadingDialog();
        showToast(message);
        if (addType == 3) {
            RxBus.getInstance().post(new BabyListBus());
            //发送更新我的界面宝宝列表请求
            RxBus.getInstance().post(new MyInfoEvent());
            //更新宝宝管理界面
            RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_BABYLIST_DIALOG));
            // Returns to the screen that opened this one, after the baby list refresh events have
            // been posted.
            finish();
        } else {
            //发送更新首页的宝宝信息
            RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
            //进入首页
            openActivity(MainActivity.class);
        }

    }

    @Override
    public void showFailure(String message) {
        // Closes the loading dialog and shows the message. The entered values stay in place so the
        // user can submit again.
        dismissLoadingDialog();
        showToast(message);
    }
}
