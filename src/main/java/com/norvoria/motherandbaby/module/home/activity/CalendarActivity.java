/*
 * Shows a month calendar of period and ovulation days for the user's profile, with a one-row list
 * below it where the selected date can be marked as a period start or end and where period length
 * and cycle length can be picked. Taps on slSchedule arrive in onDayClick or onDayChanged, which
 * store the selected date and redraw the title, the today button and the row. Edits go through
 * saveMenstrualField to the presenter. showCodeResult then writes the value into both the profile
 * from Dapplication and the local copy, rebuilds the month's ovulation list and posts a sticky bus
 * event. The selected year, month and day are shared by the row binder, its click handler and the
 * month reload.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CodeResultView;
import com.norvoria.motherandbaby.presenter.CalendarPresenter;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.home.Ovulation;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.view.ovulation.CalendarListener;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;
import com.norvoria.motherandbaby.view.calendar.schedule.ScheduleLayout;
import com.norvoria.motherandbaby.view.calendar.schedule.ScheduleRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe:排卵期页面
 */
public class CalendarActivity extends BaseActivity<CalendarPresenter> implements CalendarListener, CodeResultView {
    @BindView(R.id.rl_day_back)
    RelativeLayout rl_day_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_time_today)
    ImageView img_time_today;
    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.image_right)
    ImageView image_right;
    /**
     * Calendar container; it also supplies the list that initViews puts in rvScheduleList.
     */
    @BindView(R.id.slSchedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.rvScheduleList)
    ScheduleRecyclerView rvScheduleList;
    /**
     * Holds one entry, the profile added in initViews, so the adapter draws a single row.
     */
    private List<PersonalInfo> personalInfos = new ArrayList<>();
    /**
     * Ovulation entries for the month last passed to loadMonthSchedule, handed to slSchedule after
     * a delay.
     */
    private List<Ovulation> ovulations = new ArrayList<>();
    private RvCommonAdapter<PersonalInfo> adapter = null;
    /**
     * Selected date set by setSelectedDate; after a calendar tap the month is 1 to 12.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Profile read from Dapplication in initViews; showCodeResult updates it next to the shared
     * profile.
     */
    private PersonalInfo personalInfo=null;

    @Override
    public CalendarPresenter createPresenter() {
        return new CalendarPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void initViews() {
        // Registers this activity so that calendar taps reach onDayClick and onDayChanged.
        slSchedule.setOnCalendarClickListener(this);
        // Uses the list owned by the schedule layout, so the adapter is attached to the list that
        // the layout manages.
        rvScheduleList = slSchedule.getSchedulerRecyclerView();
        personalInfo = Dapplication.getPersonalInfo();
        personalInfos.add(personalInfo);
        rvScheduleList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvCommonAdapter<PersonalInfo>(context, personalInfos, R.layout.item_calendar) {
            @Override
            protected void convert(RvViewHolder holder, final PersonalInfo bean, int position) {
                // Shows the stored period length, or 6 when it is zero or below, which matches the
                // default used when loading the month.
                if (bean != null && bean.getMenstrual_days() > 0) {
                    holder.setText(R.id.et_menses_days, "" + bean.getMenstrual_days());
                } else {
                    holder.setText(R.id.et_menses_days, "6");
                }
                // Cycle length falls back to 30, which matches loadMonthSchedule's default.
                if (bean != null && bean.getMenstrual_cycle() > 0) {
                    holder.setText(R.id.tv_circlr_menses_days, "" + bean.getMenstrual_cycle());
                } else {
                    holder.setText(R.id.tv_circlr_menses_days, "30");
                }
                TextView tv_menstrual_period_no = holder.getView(R.id.tv_menstrual_period_no);
                TextView tv_menstrual_period_yes = holder.getView(R.id.tv_menstrual_period_yes);
                // The menstrual date is stored in seconds. When the selected day is not the
                // recorded start, the "no" toggle is selected and the title depends on where the
                // day falls.
                if (selectedYear != AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                        || selectedMonth != AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())
                        || selectedDay != AppTimeInfo.getDayOfMonth(Dapplication.getPersonalInfo().getMenstrual_date())) {
                    tv_menstrual_period_no.setSelected(true);
                    tv_menstrual_period_yes.setSelected(false);
                    // The last period day is start plus (days − 1) × 86400 seconds. For example, a
                    // start on day 10 with 5 days gives day 14, which gets the "ended" label.
                    if (selectedYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)
                            && selectedMonth == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)
                            && selectedDay == AppTimeInfo.getDayOfMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)) {
                        holder.setText(R.id.tv_show_check_title, "大姨妈走了");
                    } else {
                        // Builds the selected day as year-MM-dd text and parses it to millis, so
                        // it can be compared with the start converted from seconds to millis.
                        long selectTime = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, selectedYear + "-" + String.format("%02d-", selectedMonth) + String.format("%02d", selectedDay));
                        long startTime = Dapplication.getPersonalInfo().getMenstrual_date() * 1000;
                        if (selectTime > startTime) {
                            // A day inside the recorded period, counting both ends, gets the
                            // "ended" label; a later or earlier day gets the "started" label.
                            int daysSinceStart = AppTimeInfo.daysBetween(startTime, selectTime);
                            if ((daysSinceStart + 1) <= Dapplication.getPersonalInfo().getMenstrual_days()) {
                                holder.setText(R.id.tv_show_check_title, "大姨妈走了");
                            } else {
                                holder.setText(R.id.tv_show_check_title, "大姨妈来了");
                            }
                        } else {
                            holder.setText(R.id.tv_show_check_title, "大姨妈来了");
                        }
                    }
                } else {
                    // On the recorded start day the "yes" toggle is selected.
                    tv_menstrual_period_no.setSelected(false);
                    tv_menstrual_period_yes.setSelected(true);
                    holder.setText(R.id.tv_show_check_title, "大姨妈来了");
                }
                // Saves the change that the selected day implies, using the same date tests as the
                // labels to decide which field is sent.
                holder.setOnClickListener(R.id.ll_show_check_data, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        long selectedMillis = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, selectedYear + "-" + String.format("%02d-", selectedMonth) + String.format("%02d", selectedDay));
                        // Future dates are refused before anything is sent.
                        if (selectedMillis > System.currentTimeMillis()) {
                            showToast("末次月经时间不能设置在未来时间");
                            return;
                        }
                        // && binds tighter than ||, so this is true when the selected day equals
                        // either the period start or its last day; the current period length is
                        // then sent again as type 1.
                        if (selectedYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                                && selectedMonth == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())
                                && selectedDay == AppTimeInfo.getDayOfMonth(Dapplication.getPersonalInfo().getMenstrual_date())
                                || selectedYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)
                                && selectedMonth == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)
                                && selectedDay == AppTimeInfo.getDayOfMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 86400)) {
                            saveMenstrualField(String.valueOf(Dapplication.getPersonalInfo().getMenstrual_days()), 1);
                        } else {
                            long selectTime = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, selectedYear + "-" + String.format("%02d-", selectedMonth) + String.format("%02d", selectedDay));
                            long startTime = Dapplication.getPersonalInfo().getMenstrual_date() * 1000;
                            if (selectTime > startTime) {
                                int daysSinceStart = AppTimeInfo.daysBetween(startTime, selectTime);
                                // daysSinceStart + 1 counts the start and selected days inclusively, so a
                                // gap of 3 days saves a 4-day period.
                                if ((daysSinceStart + 1) <= Dapplication.getPersonalInfo().getMenstrual_days()) {
                                    saveMenstrualField(String.valueOf((daysSinceStart + 1)), 1);
                                } else {
                                    // A day past the recorded period becomes the new start date.
                                    // Type 3 passes millis, which saveMenstrualField turns into
                                    // seconds.
                                    saveMenstrualField(String.valueOf(selectTime), 3);
                                }
                            } else {
                                // A day on or before the recorded start also becomes the new
                                // start.
                                saveMenstrualField(String.valueOf(selectTime), 3);
                            }
                        }

                    }
                });
                // Type 1 opens the period-length picker; type 2 below opens the cycle-length
                // picker.
                holder.setOnClickListener(R.id.et_menses_days, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        showNumberPicker(1);
                    }
                });
                holder.setOnClickListener(R.id.tv_circlr_menses_days, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        showNumberPicker(2);
                    }
                });
            }
        };
        rvScheduleList.setAdapter(adapter);
        // Sets a selected date before the calendar is initialised, so the row has a date to
        // compare against.
        selectToday();
    }

    /**
     * The month arrows and the today button act on slSchedule. Only the back button is throttled,
     * through ClickThrottle keyed by view id.
     */
    @OnClick({R.id.rl_day_back, R.id.img_time_today, R.id.image_left, R.id.image_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                slSchedule.previousMonth();
                break;
            case R.id.image_right:
                slSchedule.nextMonth();
                break;
            case R.id.rl_day_back:
                if (ClickThrottle.isRapidCall(v.getId())) return;
                finish();
                break;
            case R.id.img_time_today:
                slSchedule.getMonthCalendar().backToToday();
                break;

        }
    }

    /**
     * The calendar's month is raised by 1, so it matches updateDateViews' test against
     * Calendar.MONTH + 1.
     */
    @Override
    public void onDayClick(int year, int month, int day) {
        setSelectedDate(year, month + 1, day);
        updateDateViews(year, month + 1, day);
    }

    /**
     * Applies the same update as onDayClick when the calendar changes its selected day.
     */
    @Override
    public void onDayChanged(int year, int month, int day, boolean periodChanged) {
        setSelectedDate(year, month + 1, day);
        updateDateViews(year, month + 1, day);
    }

    /**
     * Hides the back-to-today button when the given date is today and shows it otherwise, then
     * sets the title, reloads the month and redraws the row.
     */
    private void updateDateViews(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (year == calendar.get(Calendar.YEAR)
                && month == (calendar.get(Calendar.MONTH) + 1)
                && day == calendar.get(Calendar.DAY_OF_MONTH)) {
            img_time_today.setVisibility(View.GONE);
        } else {
            img_time_today.setVisibility(View.VISIBLE);
        }
        long startTime = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, year + "-" + String.format("%02d-", month) + String.format("%02d", day));
        long endTime = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, year + "-" + String.format("%02d-", month) + String.format("%02d", day));
        // The month is padded to two digits, so month 3 shows as 03月.
        tv_title.setText(year + "年" + String.format("%02d月", month));
        // Unset fields (zero or below) fall back to the current time in seconds, a 30-day cycle
        // and a 6-day period.
        loadMonthSchedule(year, month,
                personalInfo.getMenstrual_date()>0?personalInfo.getMenstrual_date():new Date().getTime() / 1000,
                personalInfo.getMenstrual_cycle()>0?personalInfo.getMenstrual_cycle():30,
                personalInfo.getMenstrual_days()>0?personalInfo.getMenstrual_days():6);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores today's date exactly as Calendar returns it, then initialises the calendar view.
     */
    private void selectToday() {
        Calendar calendar = Calendar.getInstance();
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        slSchedule.initCalendar();
    }

    /**
     * Picker callback: the picked text is saved as the field chosen by type.
     */
    private void onMenstrualValueSelected(int type, int position, Object item) {
        saveMenstrualField(String.valueOf(item), type);
    }

    /**
     * Builds a form with one field chosen by type: 1 period length, 2 cycle length, 3 start date.
     * For type 3 the value arrives in millis and is sent in seconds, so 1700000000000 becomes
     * 1700000000. Any other type builds an empty form. The value and type go on to the presenter
     * so that showCodeResult can apply them.
     */
    private void saveMenstrualField(String value, int type) {
        FormBodys.Builder builder = new FormBodys.Builder();
        if (type == 1) {
            builder.add("menstrual_days", value);
        } else if (type == 2) {
            builder.add("menstrual_cycle", value);
        } else if (type == 3) {
            builder.add("menstrual_date", String.valueOf((Long.parseLong(value) / 1000)));
        }
        // Cancels pending schedule-layout work and shows a loading dialog before the save is sent.
        slSchedule.cancelPending();
        showLoadingDialog();
        FormBodys upload = builder.build();
        presenter.saveMenstrualRecord(upload, type, value);
    }

    private void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * Option list: flag 1 offers 1 to 7 days for period length; any other flag offers 24 to 40
     * days for cycle length.
     */
    private void showNumberPicker(final int flag) {
        final List<String> weightList = new ArrayList<>();
        for (int i = 1; i < 41; i++) {
            if (flag == 1) {
                if (i < 8)
                    weightList.add(i + "");
            } else {
                if (i >= 24)
                    weightList.add(i + "");
            }
        }
        OptionPicker<String> weightPicker = new OptionPicker<String>(this, weightList);
        weightPicker.setTitleText(flag == 1 ? "设置月经持续天数" : "设置月经周期");
        weightPicker.setTitleTextColor(AppColors.RED_PINK);
        weightPicker.setTitleTextSize(16);
        weightPicker.setCancelTextSize(14);
        weightPicker.setSubmitTextSize(14);
        weightPicker.setTextColor(AppColors.DARK_GRAY);
        weightPicker.setCancelTextColor(AppColors.DARK_GRAY);
        weightPicker.setTextColor(AppColors.DARK_GRAY);
        weightPicker.setTextColor(AppColors.RED_PINK);
        weightPicker.setSubmitTextColor(AppColors.RED_PINK);
        weightPicker.setDividerConfig(new WheelView.DividerConfig().setVisible(false));
        // The flag becomes the save type, so 1 saves menstrual_days and 2 saves menstrual_cycle.
        weightPicker.setOnOptionPickListener((position, item) -> {
            onMenstrualValueSelected(flag, position, item);
        });
        weightPicker.show();
    }

    /**
     * Applies a saved value. The text is parsed as the type needs, with type 3 millis turned into
     * seconds, and written into both the shared profile and the local copy. The row is then
     * redrawn and the selected month reloaded with the same defaults as updateDateViews.
     */
    @Override
    public void showCodeResult(int type, String value) {
        if (type == 1) {
            Dapplication.getPersonalInfo().setMenstrual_days(Integer.parseInt(value));
            personalInfo.setMenstrual_days(Integer.parseInt(value));
        }else if (type == 2) {
            Dapplication.getPersonalInfo().setMenstrual_cycle(Integer.parseInt(value));
            personalInfo.setMenstrual_cycle(Integer.parseInt(value));
        }else if (type == 3) {
            Dapplication.getPersonalInfo().setMenstrual_date(Long.parseLong(value) / 1000);
            personalInfo.setMenstrual_date(Long.parseLong(value) / 1000);
        }
        adapter.notifyDataSetChanged();
        loadMonthSchedule(selectedYear, selectedMonth,
                personalInfo.getMenstrual_date()>0?personalInfo.getMenstrual_date():new Date().getTime() / 1000,
                personalInfo.getMenstrual_cycle()>0?personalInfo.getMenstrual_cycle():30,
                personalInfo.getMenstrual_days()>0?personalInfo.getMenstrual_days():6);
        // Posts a sticky update event on RxBus so that other listeners can refresh profile data.
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_BABYINFO));
    }

    /**
     * Builds the month's ovulation list from the first day of the month to the first day of the
     * next, both in millis. It uses the start date in seconds plus the cycle and period lengths.
     */
    private void loadMonthSchedule(int year, int month, long menstrualDateSeconds, int cycleDays, int menstrualDays) {
        long monthStart = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, year + "-" + month + "-1");
        long nextMonthStart = AppTimeInfo.parseToMillis(AppTimeInfo.datePattern, year + "-" + (month + 1) + "-1");
        ovulations.clear();
        ovulations = OvulationCalendar.buildOvulationList(monthStart, nextMonthStart, menstrualDateSeconds, cycleDays, menstrualDays);
        // After 500 ms the loading dialog is closed on the UI thread. The list is applied only
        // when it has entries; slSchedule is checked because unbind sets it to null.
        slSchedule.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        if (slSchedule != null && ovulations != null && ovulations.size() > 0) {
                            slSchedule.setOvulationData(ovulations);
                        }
                    }
                });
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending schedule-layout work before the activity is torn down.
        slSchedule.cancelPending();
        super.onDestroy();

    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes any loading dialog left from a save and shows the message as a toast.
        dismissLoadingDialog();
            showToast(msg);
    }
}
