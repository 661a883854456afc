/*
 * Drives the home-screen pelvic exercise check-in panel. Picking or changing a day on the week
 * calendar stores that date in seconds in selectedTime, finds that day's entry in punchList and
 * shows one of three panels: the check-in card, the recommendation or the empty panel. Entries
 * arrive through onDataBound, which replaces punchList, updates the panel for the selected day and
 * caches the list for the calendar to draw through drawPunchesOnCalendar. When the chosen day has
 * no entry, the OnTickListener given to the constructor receives the selected seconds instead.
 * onViewCreated must run first, since it binds every view and registers the calendar listener.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.listener.OnTickListener;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicExerciseActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestActivity;
import com.norvoria.motherandbaby.view.ovulation.CalendarListener;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;
import com.norvoria.motherandbaby.view.calendar.week.HomeWeekCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PelvicPunchControler extends BaseComponent<List<HomePunchCalBean>> {

    @BindView(R.id.home_pelvic_punch_wcvCalendar)
    HomeWeekCalendarView home_pelvic_punch_wcvCalendar;
    @BindView(R.id.ll_pelvic_punch_content)
    LinearLayout ll_pelvic_punch_content;
    @BindView(R.id.ll_home_pelvic_punch_layout)
    LinearLayout ll_home_pelvic_punch_layout;
    @BindView(R.id.tv_home_pelvic_punch_today)
    TextView tv_home_pelvic_punch_today;
    @BindView(R.id.ll_home_pelvic_punch_empty)
    LinearLayout ll_home_pelvic_punch_empty;
    @BindView(R.id.rl_home_punch)
    RelativeLayout rl_home_punch;
    @BindView(R.id.img_punchcard_lable_use)
    ImageView img_punchcard_lable_use;
    @BindView(R.id.tv_punchcard_lable_name)
    TextView tv_punchcard_lable_name;
    @BindView(R.id.rl_pelvic_recommend_data)
    RelativeLayout rl_pelvic_recommend_data;
    /**
     * Last day picked by a tap or set at startup, with a 1-based month because onViewCreated adds
     * 1 to Calendar.MONTH; drawPunchesOnCalendar builds its cache key from these three fields.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Selected day in seconds, starting at now; each compareDays call multiplies it by 1000, so
     * for example 1700000000 becomes 1700000000000 ms.
     */
    private long selectedTime =AppTimeInfo.nowSeconds();
    /**
     * Entry for the selected day, or null; showPunchState reads it without a null check, so it is
     * only called after a match has been assigned.
     */
    private HomePunchCalBean selectedPunch = null;

    /**
     * Own copy of the bound entries, refilled in place by onDataBound and scanned by refreshPunch
     * on each day change.
     */
    private List<HomePunchCalBean> punchList = new ArrayList<>();
    /**
     * May be null; refreshPunch checks it before calling.
     */
    private  OnTickListener punchCallback;
    public PelvicPunchControler(Context context, Activity activity,OnTickListener punchCallback) {
        super(context, activity);
        this.punchCallback= punchCallback;
    }
    private CalendarListener dateSelectListener = new CalendarListener() {
        @Override
        public void onDayClick(int year, int month, int day) {
            PelvicPunchControler.this.setSelectedDate(year, month, day);
            // Joins the parts without zero padding and parses them with AppTimeInfo.dateFormat;
            // the result is in milliseconds, so it is divided by 1000 to match the seconds kept in
            // selectedTime.
            String selectDateStr = year + "-" + month + "-" + day;
            long longm = AppTimeInfo.parseMillis(AppTimeInfo.dateFormat, selectDateStr);
             selectedTime = longm/1000;
            refreshPunch(longm);

        }

        // Same conversion as onDayClick, but the year, month and day fields keep the last clicked
        // date, so drawPunchesOnCalendar goes on keying on that date.
        @Override
        public void onDayChanged(int year, int month, int day, boolean isMonthChanged) {
            String selectDateStr = year + "-" + month + "-" + day;
            long longm = AppTimeInfo.parseMillis(AppTimeInfo.dateFormat, selectDateStr);
            selectedTime = longm/1000;
            refreshPunch(longm);
        }
    };

    /**
     * Takes the day in milliseconds and shows the today link only when compareDays reports a day
     * other than the current one. The search compares whole days rather than instants, so any time
     * within the day matches. With no match, only the callback is told, and the panels keep their
     * previous state.
     */
    private void refreshPunch(long longm) {

        int compareTiem= AppTimeInfo.compareDays(longm, System.currentTimeMillis());

        tv_home_pelvic_punch_today.setVisibility(compareTiem==0?View.GONE:View.VISIBLE);
        // Cleared first so that an entry from a previously selected day can't stay selected when
        // nothing matches.
        selectedPunch=null;
        for (int i = 0, size = punchList.size(); i < size; i++) {
            if (AppTimeInfo.compareDays(selectedTime*1000, punchList.get(i).getDatetime()*1000) == 0){
                selectedPunch =  punchList.get(i);
                showPunchState();
                break;
            }
        }
        if (selectedPunch==null){
            if (punchCallback!=null){
                punchCallback.onTick(selectedTime);
            }
        }else {
            showPunchState();
        }

    }

    /**
     * 显示打卡状态
     */
    private void showPunchState() {
        // The sign of this day comparison picks the icon state below: positive hides the check-in
        // icon, while zero or negative shows it.
        int compareTiem= AppTimeInfo.compareDays(selectedTime*1000, System.currentTimeMillis());
        // A positive solution id means a plan is attached, so the card with the plan name is shown
        // and the other two panels are hidden.
        if (selectedPunch.getSolution_id() > 0)
        {
            tv_punchcard_lable_name.setText(selectedPunch.getSolution_name());
            ll_home_pelvic_punch_empty.setVisibility(View.GONE);
            rl_home_punch.setVisibility(View.VISIBLE);
            rl_pelvic_recommend_data.setVisibility(View.GONE);
            if(compareTiem>0){
                img_punchcard_lable_use.setVisibility(View.GONE);

            }else if(compareTiem==0){
                img_punchcard_lable_use.setVisibility(View.VISIBLE);
                // Flag 0 picks the _n drawable; any other value picks the _s drawable.
                if (selectedPunch.getAttendance_flag()==0){
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_n);
                }else {
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_s);
                }
            }else{
                img_punchcard_lable_use.setVisibility(View.VISIBLE);

                if (selectedPunch.getAttendance_flag()==0){
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_n);
                }else {
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_s);
                }
            }
        }
        else
        {
            // Without a plan, exactly one of the three panels ends up visible. The recommendation
            // appears only for the current day, and then only when no member key is stored, or
            // when the personal flag is 0, the stage is 3 and the day count falls within 30 to
            // 180. Every other path shows the empty panel.
            if (compareTiem==0) {
                if (TextUtils.isEmpty(Dapplication.getMemberKey())){
                    rl_pelvic_recommend_data.setVisibility(View.VISIBLE);
                    ll_home_pelvic_punch_empty.setVisibility(View.GONE);
                    rl_home_punch.setVisibility(View.GONE);
                }else {
                    if (Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 0) {
                        if (Dapplication.getBabyInfo().getStage() == 3) {
                            // Counts the birth day as day 1: the whole days elapsed since the
                            // birthday (stored in seconds), plus one. For example, 29 full days
                            // gives 29 + 1 = 30, the first day inside the range.
                            int day = (int) ((AppTimeInfo.nowMillis() - Dapplication.getBabyInfo().getBirthday() * 1000L) / (24 * 60 * 60 * 1000)) + 1;
                            if (day >= 30 && day <= 180) {
                                rl_pelvic_recommend_data.setVisibility(View.VISIBLE);
                                ll_home_pelvic_punch_empty.setVisibility(View.GONE);
                                rl_home_punch.setVisibility(View.GONE);
                            }else {
                                rl_pelvic_recommend_data.setVisibility(View.GONE);
                                ll_home_pelvic_punch_empty.setVisibility(View.VISIBLE);
                                rl_home_punch.setVisibility(View.GONE);
                            }
                        }else {
                            rl_pelvic_recommend_data.setVisibility(View.GONE);
                            ll_home_pelvic_punch_empty.setVisibility(View.VISIBLE);
                            rl_home_punch.setVisibility(View.GONE);
                        }
                    }else {
                        rl_pelvic_recommend_data.setVisibility(View.GONE);
                        ll_home_pelvic_punch_empty.setVisibility(View.VISIBLE);
                        rl_home_punch.setVisibility(View.GONE);
                    }
                }
            }else {
                rl_pelvic_recommend_data.setVisibility(View.GONE);
                ll_home_pelvic_punch_empty.setVisibility(View.VISIBLE);
                rl_home_punch.setVisibility(View.GONE);
            }

        }
    }
    private void setSelectedDate(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
    }

    @OnClick({R.id.tv_home_pelvic_punch_today,R.id.img_punchcard_lable_use,R.id.rl_pelvic_recommend_data})
    public void OnClick(View view) {
        // Drops a repeat click on the same view id before the switch runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()){
            case R.id.tv_home_pelvic_punch_today:
                home_pelvic_punch_wcvCalendar.scrollToToday();
                break;
            case R.id.img_punchcard_lable_use:
                //去打卡
                int compareTiem= AppTimeInfo.compareDays(selectedTime*1000, System.currentTimeMillis());
                if(compareTiem==0){
                    startActivity(PelvicExerciseActivity.class);
                }
                break;
            case R.id.rl_pelvic_recommend_data:
                //去计划
                if (TextUtils.isEmpty(Dapplication.getMemberKey())){
                    startActivity(LoginActivity.class);
                }else {
                    startActivity(PelvicTestActivity.class);
                }
                break;
        }

    }
    @Override
    protected void onViewCreated(View view) {
        // Binding must come first, since every bound field is null until then.
        ButterKnife.bind(this, view);
        home_pelvic_punch_wcvCalendar.setOnCalendarClickListener(dateSelectListener);
        tv_home_pelvic_punch_today.setVisibility(View.GONE);
        Calendar selectedDateTime = Calendar.getInstance();
        // The month is stored 1-based, matching the year-month-day strings parsed elsewhere.
        setSelectedDate(selectedDateTime.get(Calendar.YEAR), selectedDateTime.get(Calendar.MONTH) + 1, selectedDateTime.get(Calendar.DAY_OF_MONTH));
        home_pelvic_punch_wcvCalendar.scrollToToday();

        // The whole panel stays hidden until onDataBound delivers entries.
        setPunchLayoutVisible(false);

    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void drawPunchesOnCalendar(List<HomePunchCalBean> punchCalendars) {
        // Rebuilds the selected date from the stored fields, then moves it to the start of that
        // day to derive the year and day of year that key the cache in OvulationCalendar.
        long longm = AppTimeInfo.parseMillis(AppTimeInfo.dateFormat, this.selectedYear + "-" + this.selectedMonth + "-" + this.selectedDay);
        Calendar selectedDateTime = Calendar.getInstance();
        selectedDateTime.setTimeInMillis(AppTimeInfo.dayStartMillis(longm/1000));
        int selectedDayOfYear = selectedDateTime.get(Calendar.DAY_OF_YEAR);
        // Local variable that shadows the field of the same name and holds only the calendar year
        // of the selected day.
        int selectedYear = selectedDateTime.get(Calendar.YEAR);
        OvulationCalendar.getInstance(getContext()).cachePunchList(selectedYear, selectedDayOfYear, punchCalendars);
        // Redraws the visible week so that the cached entries show; skipped when the calendar has
        // no current week view.
        if (home_pelvic_punch_wcvCalendar.getCurrentWeekView() != null) {
            home_pelvic_punch_wcvCalendar.getCurrentWeekView().invalidate();
        }
    }
    /**
     * 更新界面数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onDataBound(List<HomePunchCalBean> punchBeans) {
        // Replaces the list in place, then shows the panel for the selected day if an entry
        // matches. Unlike refreshPunch, a miss leaves selectedPunch and the panels unchanged and
        // does not call the callback.
        this.setPunchLayoutVisible(true);
        punchList.clear();
        this.punchList.addAll(punchBeans);
        for (int i = 0, size = punchBeans.size(); i < size; i++) {
            if (AppTimeInfo.compareDays(selectedTime*1000,  punchBeans.get(i).getDatetime()*1000) == 0){
                selectedPunch =  punchBeans.get(i);
                showPunchState();
                break;
            }
        }
        // An empty list leaves the calendar cache untouched.
        if (punchList != null && punchList.size() > 0) {
            drawPunchesOnCalendar(punchList);
        }
    }

    /**
     * Hides with GONE, so the hidden panel takes up no space in the layout.
     */
    public void setPunchLayoutVisible(boolean visible) {
        if (visible) {
            ll_home_pelvic_punch_layout.setVisibility(View.VISIBLE);
        } else {
            ll_home_pelvic_punch_layout.setVisibility(View.GONE);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.include_home_pelvic_punch_layout;
    }

}
