/*
 * Lets the user pick a year, month and day within an inclusive range and reports them as
 * zero-padded text on submit. makeCenterView first pulls the selection into the range and fills
 * the year wheel. refreshMonths and refreshDays then rebuild the month and day wheels from the
 * current selection. Scrolling the year refreshes months and days, and scrolling the month
 * refreshes days, so the first and last month and day follow the range ends. The selected fields
 * are shared state: the listeners write them and the helpers read them.
 */
package com.calvatra.framlib.commonwidget.picker.wheel.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日选择器, 可选范围由setRangeStart/setRangeEnd定, 月、日随年、月联动
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDatePickListener onDatePickListener;
    private WheelView monthView;
    private WheelView dayView;

    /**
     * Starts on today's date; Calendar months are 0-based, so one is added to store 1 to 12.
     */
    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** 日期文字如 2019-05-20, 取其中的年月日数字; 不足三个数时不变 */
    public void setSelectedItem(String date) {
        // Splits on runs of non-digits, so "2019年5月20日" gives 2019, 5, 20; text that starts with a
        // non-digit yields an empty first part, whose parse throws and leaves the selection
        // unchanged.
        String[] parts = date == null ? new String[0] : date.trim().split("\\D+");
        if (parts.length >= 3) {
            try {
                setSelectedItem(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        return fillZero(selectedDay);
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        // 选中日期限定在范围内
        long selected = key(selectedYear, selectedMonth, selectedDay);
        // Compares packed dates, so 2019-05-20 becomes 20190520; a selection before the start or
        // after the end is replaced by that end of the range.
        if (selected < key(startYear, startMonth, startDay)) {
            setSelectedItem(startYear, startMonth, startDay);
        } else if (selected > key(endYear, endMonth, endDay)) {
            setSelectedItem(endYear, endMonth, endDay);
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // monthView and dayView are kept in fields because refreshMonths and refreshDays rebuild
        // them later from the listeners.
        final WheelView yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        final List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        // The year index is the offset from startYear: with start 1900 and selection 2019 it is
        // 119.
        yearView.setItems(years, selectedYear - startYear);
        yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedYear = startYear + index;
                refreshMonths();
            }
        });
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // firstMonth is read with the year already chosen, so in the start year with start
                // month 5, index 2 means July.
                selectedMonth = firstMonth() + index;
                refreshDays();
            }
        });
        dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedDay = firstDay() + index;
            }
        });
        // Fills months and, through refreshDays, days for the clamped selection; it needs
        // monthView and dayView, so it runs after they are created.
        refreshMonths();
        addColumn(layout, yearView, yearLabel);
        addColumn(layout, monthView, monthLabel);
        addColumn(layout, dayView, dayLabel);
        return layout;
    }

    private void addColumn(LinearLayout layout, WheelView wheelView, String label) {
        layout.addView(wheelView, wheelLayoutParams());
        TextView labelView = createLabelView();
        labelView.setText(label);
        layout.addView(labelView);
    }

    private void refreshMonths() {
        // Pulls the month into the range the year allows before it is used as an index, so 3
        // becomes 5 when the start is 2019-05 and 2019 is chosen.
        selectedMonth = Math.max(firstMonth(), Math.min(lastMonth(), selectedMonth));
        monthView.setItems(numbers(firstMonth(), lastMonth()), selectedMonth - firstMonth());
        refreshDays();
    }

    private void refreshDays() {
        // Clamps the day to the month's length, so 31 becomes 28 when the selection moves to
        // February 2021.
        selectedDay = Math.max(firstDay(), Math.min(lastDay(), selectedDay));
        dayView.setItems(numbers(firstDay(), lastDay()), selectedDay - firstDay());
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so that only year, month and day count; the month is
        // 0-based, hence the minus one.
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the end year and month the range end caps the month length, so an end of 2020-02-15
        // gives 15 instead of 29.
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(days, endDay) : days;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(fillZero(i));
        }
        return list;
    }

    private static long key(int year, int month, int day) {
        // Packs a date into one number that orders like the calendar while month and day stay
        // below 100.
        return year * 10000L + month * 100L + day;
    }

    private static String fillZero(int number) {
        // Locale.US keeps the digits ASCII; 5 becomes "05" and 12 stays "12".
        return String.format(Locale.US, "%02d", number);
    }

    @Override
    public void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
