/*
 * Draws one week as seven equal columns starting at a given date. It marks the selected day with a
 * filled circle, shows a punch-card status dot under each day, and writes a bold label in place of
 * today's number. The constructor fixes the start date, builds the paints and picks an initial
 * selection. onDraw recomputes the cell sizes before drawDays paints every column. Taps pass
 * through a GestureDetector to handleTap, which maps the x position to a column and calls
 * selectDate; selectDate notifies the listener first, then stores the new selection and redraws.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.List;

public class HomeRecordWeekView extends View {

    private Paint textPaint;
    private Paint selectPaint;
    private Paint circlePaint;
    /**
     * Set from the view's current width on every onDraw, and handleTap reads the value left by the
     * last draw.
     */
    private int cellWidth;
    private int cellHeight;
    private DisplayMetrics displayMetrics;
    private int textSize;
    /**
     * First day of the shown week; every drawn column and every tap is an offset of 0 to 6 days
     * from this date.
     */
    private DateTime startDate;
    /**
     * Today's date is taken once at construction, with the month 1-based. drawDays recomputes the
     * current month and year itself but uses currentDay from here.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private boolean showBorder;
    /**
     * Selected date, with the month 1-based. When placing the selection circle, drawDays compares
     * only selectDay against each column's day number.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private OnWeekClickListener weekClickListener;
    private GestureDetector gestureDetector;

    public HomeRecordWeekView(Context context, TypedArray attrs, DateTime date) {
        this(context, attrs, null, date);
    }

    public HomeRecordWeekView(Context context, TypedArray attrs, AttributeSet attributeSet, DateTime date) {
        this(context, attrs, attributeSet, 0, date);
    }

    /**
     * Order matters: initToday reads the startDate set by initAttributes, and initPaints scales
     * the textSize read there.
     */
    public HomeRecordWeekView(Context context, TypedArray attrs, AttributeSet attributeSet, int defStyleAttr, DateTime date) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(attrs, date);
        initPaints();
        initToday();
        initGestureDetector();
    }

    /**
     * Reads wcv_dayTextSize and wcv_showBorder. The defaults 13 and true are used when no array
     * is given.
     */
    private void initAttributes(TypedArray attrs, DateTime date) {
        if (attrs != null) {
            textSize = attrs.getInteger(R.styleable.WeekCalendarView_wcv_dayTextSize, 13);
            showBorder = attrs.getBoolean(R.styleable.WeekCalendarView_wcv_showBorder, true);
        } else {
            textSize = 13;
            showBorder = true;
        }

        startDate = date;
    }

    private void initPaints() {
        displayMetrics = getResources().getDisplayMetrics();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // textSize is in sp, so scaledDensity turns it into pixels; for example, 13 at a scaled
        // density of 3 gives 39 px.
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint = new Paint();
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(AppColors.RED_PINK);
    }

    private void initCellSize() {
        // Integer division: a view 1080 px wide gives 154 px columns and leaves 2 px unused on the
        // right.
        cellWidth = getWidth() / 7;
        cellHeight = getHeight();
    }

    private void initToday() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;      // Month is 0-based in java.util.Calendar
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Exclusive bound exactly seven days later, unlike getEndDate, which is six days after the
        // start.
        DateTime endDate = startDate.plusDays(7);

        // When the current moment falls inside this week, today is preselected; otherwise the
        // week's first day is.
        if (startDate.getMillis() <= System.currentTimeMillis() && endDate.getMillis() > System.currentTimeMillis()) {
            // If the two values differ and today's day number is below the start's, today lies
            // after the boundary. In that case the values passed as year and month come from the end date.
            if (startDate.getMonthOfYear() != endDate.getMonthOfYear()) {
                // Example: for a week starting Jan 29, today being Feb 2 gives 2 < 29, so the end
                // date's year and month (February) are used; today being Jan 30 keeps the start's
                // month.
                if (currentDay < startDate.getDayOfMonth()) {
                    setSelectDate(endDate.getYear(), endDate.getMonthOfYear(), currentDay);
                } else {
                    setSelectDate(startDate.getYear(), startDate.getMonthOfYear(), currentDay);
                }
            } else {
                setSelectDate(startDate.getYear(), startDate.getMonthOfYear(), currentDay);
            }
        } else {
            setSelectDate(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth());
        }

    }

    /**
     * Get the date of the first day in this week.
     *
     * @return The date of the first day in this week
     */
    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * Get the date of the last day in this week.
     *
     * @return The date of the last day in this week
     */
    public DateTime getEndDate() {
        return startDate.plusDays(6);
    }

    /**
     * Only stores the three values; unlike selectDate, it neither notifies the listener nor
     * redraws.
     */
    public void setSelectDate(int y, int m, int d) {
        selectYear = y;
        selectMonth = m;
        selectDay = d;
    }

    /**
     * When a date is selected we notify the week click listener, then select and redraw the date
     *
     * @param y Year that was selected
     * @param m Month that was selected (1-based)
     * @param d Day of month that was selected
     */
    public void selectDate(int y, int m, int d) {
        if (weekClickListener != null) {
            weekClickListener.onWeekSelected(y, m, d);
        }
        setSelectDate(y, m, d);
        invalidate();
    }

    /**
     * Draw all the days on canvas for this week
     *
     * @param canvas Canvas to draw on
     * @return Always 0
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private int drawDays(Canvas canvas) {

        // Each iteration fetches the punch list and the current month and year again, so this work
        // repeats seven times per draw.
        for (int col = 0; col < 7; col++) {
            DateTime date = startDate.plusDays(col);
            int day = date.getDayOfMonth();
            int month = date.getMonthOfYear();
            int year = date.getYear();

            // Padding before and after text for left and right side locations
            int xPaddingLeft = cellWidth / 2;
            int xPaddingRight = cellWidth / 2;
            int yPaddingBottom = getHeight() / 2;

            // Center x,y locations of the cell
            int startXLoc = (cellWidth * col) + xPaddingLeft;
            int startYLoc = getHeight() / 2;

            String monthDayText = String.valueOf(day);
            // Month and year of the current moment, from epoch seconds; together with currentDay
            // they decide which column shows the today label.
            int currentTime = AppTimeInfo.getMonth(System.currentTimeMillis() / 1000);
            int currYear = AppTimeInfo.getYear(System.currentTimeMillis() / 1000);
            List<HomePunchCalBean> list = null;

            int targetArrIndex = -1;
            // Cell bounds for this column; the day text is anchored at its centre.
            Rect rect = new Rect(cellWidth * col, 0, (cellWidth * col) + cellWidth, cellHeight);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // top is negative and bottom positive, so this centres the glyphs vertically: with top
            // -30, bottom 8 and centre 50, the baseline is 50 + 15 - 4 = 61.
            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
            // Matches on day-of-month alone, so any column whose day number equals selectDay gets
            // the circle.
            if (monthDayText.equals(String.valueOf(selectDay))) {
                canvas.drawCircle(startXLoc, startYLoc, getResources().getDimension(R.dimen.x45), selectPaint);//画选中圆
            }

            // The punch list is looked up by the selected date's year and day-of-year, not by this
            // column's date; the loop below then searches that list for an entry whose date
            // matches this column.
            String beginStr = selectYear + "-" + selectMonth + "-" + selectDay;
            /*毫秒值*/
            long dateTimestamp = AppTimeInfo.parseDate(AppTimeInfo.DATE_FORMAT, beginStr);
            Calendar calendar = Calendar.getInstance();
            // The timestamp is cut to whole seconds and turned back into milliseconds before the
            // Calendar reads the day-of-year and year.
            calendar.setTimeInMillis(AppTimeInfo.secondsToMillis(dateTimestamp / 1000));
            //该年的第多少天
            int c_today = calendar.get(Calendar.DAY_OF_YEAR);
            int c_year = calendar.get(Calendar.YEAR);
            list = OvulationCalendar.getInstance(getContext()).getPunchList(c_year, c_today);
            // Without a list, the text is grey unless the column is selected, and no status dot is
            // drawn.
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int j = 0; j < size; j++) {
                    int itemdays = AppTimeInfo.getDay(list.get(j).getDatetime());
                    int itemmonths = AppTimeInfo.getMonth(list.get(j).getDatetime());
                    int itemyears = AppTimeInfo.getYear(list.get(j).getDatetime());
                    if (day == itemdays && month == itemmonths && year == itemyears) {
                        targetArrIndex = j;
                        break;
                    }
                }
                // A list with no entry for this column counts as state 0, the same as an entry
                // without a plan.
                int mStatus = targetArrIndex >= 0 ? getPunchState(list.get(targetArrIndex)) : 0;
                // States 1 to 3 add a small dot below the number, offset by x55 and sized x8;
                // state 0 only tints the text.
                switch (mStatus) {
                    case 0://没用 没打卡
                        textPaint.setColor(Color.parseColor("#C4C4C4"));
                        break;
                    case 1://未打卡
                        textPaint.setColor(Color.parseColor("#222222"));
                        circlePaint.setColor(Color.parseColor("#fbbc52"));//黄色
                        circlePaint.setAntiAlias(true);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(startXLoc, startYLoc + getResources().getDimension(R.dimen.x55), getResources().getDimension(R.dimen.x8), circlePaint);
                        break;
                    case 2://已打卡
                        textPaint.setColor(Color.parseColor("#222222"));
                        circlePaint.setColor(Color.parseColor("#00ce6c"));
                        circlePaint.setAntiAlias(true);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(startXLoc, startYLoc + getResources().getDimension(R.dimen.x55), getResources().getDimension(R.dimen.x8), circlePaint);//日历下面绿色大点
                        break;
                    case 3://未打卡漏卡
                        textPaint.setColor(Color.parseColor("#C4C4C4"));
                        circlePaint.setColor(Color.parseColor("#C4C4C4"));
                        circlePaint.setAntiAlias(true);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(startXLoc, startYLoc + getResources().getDimension(R.dimen.x55), getResources().getDimension(R.dimen.x8), circlePaint);//日历下面的大点
                        break;
                }
                // Overrides the status colour for the selected column, whose text sits on the
                // filled selection circle.
                if (monthDayText.equals(String.valueOf(selectDay))) {
                    textPaint.setColor(AppColors.WHITE);
                }

                // Draw a bold "今天" if it's today
                if (monthDayText.equals(String.valueOf(currentDay)) && currentTime == date.getMonthOfYear() && currYear == date.getYear()) {
                    textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));//设置加粗
                    canvas.drawText("今天", rect.centerX(), baseLineY, textPaint);
                } else {
                    canvas.drawText(monthDayText, rect.centerX(), baseLineY, textPaint);//日历数字
                }
            } else {
                if (monthDayText.equals(String.valueOf(selectDay))) {
                    textPaint.setColor(AppColors.WHITE);
                } else {
                    textPaint.setColor(Color.parseColor("#C4C4C4"));
                }

                // Draw a bold "今天" if it's today
                if (monthDayText.equals(String.valueOf(currentDay)) && currentTime == date.getMonthOfYear() && currYear == date.getYear()) {
                    textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));//设置加粗
                    canvas.drawText("今天", rect.centerX(), baseLineY, textPaint);
                } else {
                    canvas.drawText(monthDayText, rect.centerX(), baseLineY, textPaint);
                }
            }
        }
        return 0;
    }

    /**
     * 判断打卡状态
     */
    private int getPunchState(HomePunchCalBean methodRcdDayBean) {
        //计算打卡距离今天几天 0今天
        int dPeriod = AppTimeInfo.daysBetween(methodRcdDayBean.getDatetime() * 1000L, System.currentTimeMillis());
        /*打卡的计划id*/
        long punch_plan_id = methodRcdDayBean.getSolution_id();
        /*打卡的计划id<=0肯定是没有打卡计划的*/
        //需要返回的typeClolr
        int typeClolr;
        // Checks run in this order: a plan id of 0 or below gives 0; a positive day gap from
        // daysBetween gives 3; otherwise the attendance flag gives 1 when it is zero and 2 for any
        // other value.
        if (punch_plan_id <= 0) {//普通打卡：普通打卡不显示计划。
            //没有计划
            return 0;
        } else if (dPeriod > 0) {//有计划的时候，打卡时间不等于今天，就表示计划未打卡，和漏卡状态
            //计划未打卡或漏卡
            typeClolr = 3;
        } else {
            int attend = methodRcdDayBean.getAttendance_flag();
            if (attend == 0) {
                //未打卡
                typeClolr = 1;
            } else {
                //已打卡
                typeClolr = 2;
            }
        }
        return typeClolr;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); // Width measurement
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec); // Height measurement
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY and UNSPECIFIED take the offered size. Under AT_MOST the size comes from
        // density instead, capped at the offered size.
        if (heightMode == MeasureSpec.EXACTLY) {
            // Size is specified, so use it
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Example: at density 3 the cap is 600 px, so an offer of 800 px yields 600 and an
            // offer of 400 yields 400.
            height = Math.min((int) (displayMetrics.density * 200), heightSize);
        } else {
            // Size is unspecified, use the given size
            height = heightSize;
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Width follows the same rule with a cap of 300 dp.
            width = Math.min((int) (displayMetrics.density * 300), widthSize);
        } else {
            width = widthSize;
        }

        setMeasuredDimension(width, height);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onDraw(Canvas canvas) {
        // Cell sizes are taken from the laid-out size at each draw, so a resize is picked up on
        // the next frame.
        initCellSize();
        drawDays(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its return value decides whether the rest of the
        // gesture keeps arriving here.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                handleTap(x, y);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the later up event and
                // report onSingleTapUp.
                return true;
            }
        });
    }

    private void handleTap(int x, int y) {
        // Taps below the view are ignored; x is not checked here, but the column is clamped below.
        if (y > getHeight())
            return;

        // Example: with 154 px columns, x = 1079 gives 7, which is clamped to the last column, 6.
        int col = Math.min(x / cellWidth, 6);

        DateTime date = startDate.plusDays(col);

        // Goes through selectDate, so the listener hears of the tap before the view redraws.
        selectDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }

    public int getSelectDay() {
        return selectDay;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectYear() {
        return selectYear;
    }

    /**
     * The adapter passes the pager here, which turns week taps into day clicks.
     */
    public void setOnWeekClickListener(OnWeekClickListener weekClickListener) {
        this.weekClickListener = weekClickListener;
    }
}
