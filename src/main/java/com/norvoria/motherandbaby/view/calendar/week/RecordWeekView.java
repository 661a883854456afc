/*
 * Draws one seven-day calendar strip and turns taps into date selections. The constructor reads
 * attributes and decodes three marker bitmaps, builds paints, picks a starting selection (today if
 * the week contains now, otherwise the first day) and wires a gesture detector. Each onDraw
 * recomputes cell sizes from the current width and height, then drawDays paints every cell. Cells
 * of the selected month are coloured from the ovulation list and from the menstrual start date
 * that Dapplication holds. A single tap maps x to a cell index, and only cells in the selected
 * month reach selectDate, which notifies the listener, stores the selection and redraws.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.Ovulation;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import java.util.Calendar;
import java.util.List;

/**
 * A week strip of seven day cells starting at startDate. Cells whose getMonthOfYear() matches the selected
 * month are coloured from that month's ovulation list; other cells are filled white with no
 * number.
 */
public class RecordWeekView extends View {
    /**
     * Set by calculateSizes at the start of every onDraw, so both stay 0 until the first draw.
     * dayWidth is the whole width divided by 7 with the remainder dropped.
     */
    private int viewHeight;
    private int dayWidth;
    //测量时候的cell高度
    private int cellHeight;
    //显示标志bitmap
    private Bitmap todayBitmap;
    /**
     * Decoded once in initAttributes. Drawn in a 40 by 40 box under the day number on menstrual
     * cells that fall on the start date or on the computed last day of the period.
     */
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    //绘制初始起点
    private DateTime startDate;
    //处理点击的gesture
    private GestureDetector gestureDetector;
    //传递选中事件
    private OnWeekClickListener listener;
    /**
     * Today's date, captured once at construction from Calendar. currentMonth is zero-based like
     * selectMonth, so drawDays compares the two directly.
     */
    private int currentMonth;
    private int currentDay;
    private int currentYear;

    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * Inclusive last cell: startDate plus maxDayIndex (6) days, so a week starting on the 1st ends
     * on the 7th.
     */
    public DateTime getEndDate() {
        return startDate.plusDays(maxDayIndex);
    }

    private boolean showBorder;

    /**
     * The chosen date, with the month zero-based (getMonthOfYear() minus 1). drawDays uses
     * selectMonth to decide which cells get colours, and onTapAt ignores taps on cells of any
     * other month.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    private DisplayMetrics displayMetrics;
    /**
     * Created once and recoloured per cell in drawDays, so each branch sets the colours it needs
     * before drawing; a colour left unset carries over from the previous cell.
     */
    private Paint circlePaint;
    private Paint textPaint;
    private Paint todayTextPaint;
    private Paint bitmapPaint;
    private Paint rangeBitmapPaint;
    private Paint borderPaint;

    /**
     * 一周最后一天的下标
     */
    private int maxDayIndex = 6;

    /**
     * 文字大小
     */
    private int textSize;

    /**
     * These convenience constructors pass no AttributeSet and a zero default style, so all state
     * comes from the TypedArray and startDate.
     */
    public RecordWeekView(Context context, TypedArray attributes, DateTime startDate) {
        this(context, attributes, null, startDate);
    }

    public RecordWeekView(Context context, TypedArray attributes, AttributeSet attrs, DateTime startDate) {
        this(context, attributes, attrs, 0, startDate);
    }

    /**
     * The order matters: initAttributes sets textSize and startDate before initPaints sizes the
     * text from textSize and initSelectedDate reads startDate.
     */
    public RecordWeekView(Context context, TypedArray attributes, AttributeSet attrs, int defStyleAttr, DateTime startDate) {
        super(context, attrs, defStyleAttr);
        initAttributes(attributes, startDate);
        initPaints();
        initSelectedDate();
        initGestureDetector();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mWMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mHMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only AT_MOST is replaced; EXACTLY and UNSPECIFIED keep the spec size. For example,
        // density 2.0 gives 600 wide and 400 tall, capped at the spec size.
        if (mWMode == MeasureSpec.AT_MOST) {
            mWidth = Math.min((int) (100 * displayMetrics.density * 3), mWidth);
        }
        if (mHMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min((int) (200 * displayMetrics.density), mHeight);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 绘制一周七天的日期格子
     *
     * @param canvas 绘图类
     * @return 0
     */
    private int drawDays(Canvas canvas) {
        for (int count = 0; count <= maxDayIndex; count++) {
            AbstractDateTime cellHelper = startDate.plusDays(count);//获取当前日历
            int dayOfMonth = cellHelper.getDayOfMonth();
            int month = cellHelper.getMonthOfYear();
            int year = cellHelper.getYear();
            String date = String.valueOf(dayOfMonth);
            //x轴起点
            int startX = (int) (dayWidth * count + getResources().getDimension(R.dimen.x35));
            int startY = (int) getResources().getDimension(R.dimen.x65);
            // Each cell's left edge is dayWidth times its index. drawRect insets the cell by 5 on
            // every side, and bRectF grows that by 3 so the selection border sits just outside the
            // fill.
            RectF drawRect = new RectF(dayWidth * count + 5, 5, dayWidth * count + dayWidth - 5, viewHeight - 5);
            RectF bRectF = new RectF(dayWidth * count + 5 - 3, 5 - 3, dayWidth * count + dayWidth - 5 + 3, viewHeight - 5 + 3);
            // Only the day number is compared, so any cell whose day equals selectDay gets the
            // border and an outlined number. The fill drawn later in the same pass covers the
            // outlined number, and on cells outside the selected month no number is drawn again.
            if (date.equals(String.valueOf(selectDay))) {
                canvas.drawRoundRect(bRectF, 10, 10, borderPaint);
                canvas.drawText(date, startX, startY, borderPaint);
            }
            // selectMonth is stored as getMonthOfYear() minus 1, so adding 1 puts it back on the scale of getMonthOfYear().
            if (cellHelper.getMonthOfYear() == selectMonth + 1) {
                /*所选年份早于经期开始日期，显示灰色*/
                if (selectYear < AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                    textPaint.setColor(Color.parseColor("#c4c4c4"));
                    canvas.drawText(date, startX, startY, textPaint);
                } else if (selectYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                        && selectMonth + 1 < AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())) {
                    /*同一年内所选月份早于经期开始日期，显示灰色*/
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                    textPaint.setColor(Color.parseColor("#c4c4c4"));
                    canvas.drawText(date, startX, startY, textPaint);
                } else {
                    // The list is fetched again for each cell, using the selected year and the
                    // zero-based month.
                    List<Ovulation> ovulationList = OvulationCalendar.getInstance(getContext()).getOvulationList(selectYear, selectMonth);
                    if (ovulationList != null && ovulationList.size() > 0) {
                        // ovulation holds the index of the entry whose day, month and year equal
                        // this cell's. If no entry matches, it stays 0 and the first entry's type
                        // decides the colours.
                        int ovulation = 0;
                        for (int i = 0, length = ovulationList.size(); i < length; i++) {
                            if (dayOfMonth == AppTimeInfo.getDay(ovulationList.get(i).getTime()) && month == AppTimeInfo.getMonth(ovulationList.get(i).getTime()) && year == AppTimeInfo.getYear(ovulationList.get(i).getTime())) {
                                ovulation = i;
                                break;
                            }
                        }
                        // getType() is parsed as an integer. A value outside 0 to 4 matches no
                        // case, so no fill is drawn and textPaint keeps the colour left by the
                        // previous cell.
                        int type = Integer.valueOf(ovulationList.get(ovulation).getType());
                        switch (type) {
                            /*0 安全期，1 行经期，2 预测月经期，3 排卵日，4 预测排卵期*/
                            case 1:
                                /*行经期*/
                                circlePaint.setColor(Color.parseColor("#ff5e6e"));
                                canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                                // The start marker is drawn when this entry's date equals
                                // getMenstrual_date(). The end marker is drawn when it equals that
                                // value moved by getMenstrual_days() - 1 days of 86400 units each;
                                // for example, 5 days adds 4 * 86400 = 345600.
                                int monthStart = AppTimeInfo.getMonth(ovulationList.get(ovulation).getTime());
                                int dayStart = AppTimeInfo.getDay(ovulationList.get(ovulation).getTime());
                                int yearStart = AppTimeInfo.getYear(ovulationList.get(ovulation).getTime());
                                if (yearStart == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date()) && monthStart == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date()) && dayStart == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date())) {
                                    Rect bimapSRc = new Rect(0, 0, startBitmap.getWidth(), startBitmap.getHeight());//指定使用图片的哪个区域的Rect
                                    Rect bimapDEC = new Rect(startX, startY + 25, startX + 40, startY + 65);//指定绘制到哪里的Rect
                                    canvas.drawBitmap(startBitmap, bimapSRc, bimapDEC, rangeBitmapPaint);
                                } else if (yearStart == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60) && monthStart == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60) && dayStart == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60)) {
                                    Rect bimapSRc = new Rect(0, 0, endBitmap.getWidth(), endBitmap.getHeight());//指定使用图片的哪个区域的Rect
                                    Rect bimapDEC = new Rect(startX, startY + 25, startX + 40, startY + 65);//指定绘制到哪里的Rect
                                    canvas.drawBitmap(endBitmap, bimapSRc, bimapDEC, rangeBitmapPaint);
                                }
                                textPaint.setColor(Color.WHITE);
                                todayTextPaint.setColor(Color.WHITE);
                                break;
                            case 0:
                                /*安全期*/
                                circlePaint.setColor(Color.WHITE);
                                canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                                textPaint.setColor(Color.parseColor("#B6E2B7"));
                                todayTextPaint.setColor(Color.parseColor("#B6E2B7"));
                                break;
                            case 2:
                                /*预测月经期*/
                                circlePaint.setColor(Color.parseColor("#ffaaa4"));
                                canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                                // Uses the same start and end marker test as the menstrual case,
                                // over the lighter predicted fill.
                                int predictedMonthStart = AppTimeInfo.getMonth(ovulationList.get(ovulation).getTime());
                                int predictedDayStart = AppTimeInfo.getDay(ovulationList.get(ovulation).getTime());
                                int predictedYearStart = AppTimeInfo.getYear(ovulationList.get(ovulation).getTime());
                                if (predictedYearStart == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date()) && predictedMonthStart == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date()) && predictedDayStart == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date())) {
                                    Rect bimapSRc = new Rect(0, 0, startBitmap.getWidth(), startBitmap.getHeight());//指定使用图片的哪个区域的Rect
                                    Rect bimapDEC = new Rect(startX, startY + 25, startX + 40, startY + 65);//指定绘制到哪里的Rect
                                    canvas.drawBitmap(startBitmap, bimapSRc, bimapDEC, rangeBitmapPaint);
                                } else if (predictedYearStart == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60) && predictedMonthStart == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60) && predictedDayStart == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date() + (Dapplication.getPersonalInfo().getMenstrual_days() - 1) * 24 * 60 * 60)) {
                                    Rect bimapSRc = new Rect(0, 0, endBitmap.getWidth(), endBitmap.getHeight());//指定使用图片的哪个区域的Rect
                                    Rect bimapDEC = new Rect(startX, startY + 25, startX + 40, startY + 65);//指定绘制到哪里的Rect
                                    canvas.drawBitmap(endBitmap, bimapSRc, bimapDEC, rangeBitmapPaint);
                                }
                                textPaint.setColor(Color.WHITE);
                                todayTextPaint.setColor(Color.WHITE);
                                break;
                            case 3:
                                /*排卵日*/
                                circlePaint.setColor(Color.WHITE);
                                canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                                // The ovulation day draws todayBitmap with bitmapPaint, in the
                                // same 40 by 40 box under the number that the range markers use.
                                Rect bimapSRc = new Rect(0, 0, todayBitmap.getWidth(), todayBitmap.getHeight());//指定使用图片的哪个区域的Rect
                                Rect bimapDEC = new Rect(startX, startY + 25, startX + 40, startY + 65);//指定绘制到哪里的Rect
                                canvas.drawBitmap(todayBitmap, bimapSRc, bimapDEC, bitmapPaint);
                                textPaint.setColor(Color.parseColor("#DFB4FF"));
                                todayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                                break;
                            case 4:
                                /*预测排卵期*/
                                circlePaint.setColor(Color.WHITE);
                                canvas.drawRoundRect(drawRect, 10, 10, circlePaint);
                                textPaint.setColor(Color.parseColor("#DFB4FF"));
                                todayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                                break;
                        }
                        // 当天日期显示 “今天”
                        if (date.equals(String.valueOf(currentDay)) && currentMonth == selectMonth
                                && currentYear == selectYear) {
                            canvas.drawText("今天", (int) (dayWidth * count + dayWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")), (int) getResources().getDimension(R.dimen.x130), todayTextPaint);
                        }
                    } else {
                        // With no ovulation data the cell is white and the number green. The first
                        // label test compares only day numbers; the second also requires the
                        // selected year and month to be the current ones.
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawRoundRect(drawRect, 10, 10, circlePaint);

                        if (date.equals(String.valueOf(selectDay))) {
                            if (date.equals(String.valueOf(currentDay))) {
                                canvas.drawText("今天", (int) (dayWidth * count + dayWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")), (int) getResources().getDimension(R.dimen.x130), todayTextPaint);
                            }
                        } else if (date.equals(String.valueOf(currentDay)) && currentDay != selectDay
                                && currentMonth == selectMonth && currentYear == selectYear) {
                            canvas.drawText("今天", (int) (dayWidth * count + dayWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")), (int) getResources().getDimension(R.dimen.x130), todayTextPaint);
                        }
                        textPaint.setColor(Color.parseColor("#B6E2B7"));
                    }
                    // Drawn last, so the number sits on top of the fill and any marker bitmap.
                    canvas.drawText(date, startX, startY, textPaint);
                }
            } else {
                // Cells of another month are covered by textPaint switched to a white fill.
                // Because this happens after the border step, an outlined number drawn there is
                // hidden while the border stays.
                textPaint.setColor(Color.WHITE);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(drawRect, 10, 10, textPaint);
            }
        }
        return 0;
    }

    /**
     * With no TypedArray the text size becomes 16 halved, that is 8 sp. With one, wcv_dayTextSize
     * is used as given.
     */
    private void initAttributes(TypedArray attributes, DateTime startDate) {
        if (attributes != null) {
            // The text size is in sp (default 16).
            textSize = attributes.getInteger(R.styleable.WeekCalendarView_wcv_dayTextSize, 16);
            showBorder = attributes.getBoolean(R.styleable.WeekCalendarView_wcv_showBorder, true);
        } else {
            textSize = 16;
            textSize /= 2;
            showBorder = true;
        }
        this.startDate = startDate;
        todayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_today_show);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_start);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_end);
    }

    /**
     * 初始化点击回调
     */
    private void initGestureDetector() {
        // onDown returns true so that onTouchEvent claims the down event and the view keeps
        // receiving the gesture, which lets onSingleTapUp fire.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTapAt((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    private void initPaints() {
        displayMetrics = getResources().getDisplayMetrics();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        // scaledDensity converts the sp size to pixels; for example, 16 at scaledDensity 3.0 gives
        // 48 px. The 今天 label uses a fixed 10 sp regardless of the attributes.
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        todayTextPaint = new Paint();
        todayTextPaint.setAntiAlias(true);
        todayTextPaint.setStyle(Paint.Style.FILL);
        todayTextPaint.setTextSize(10 * displayMetrics.scaledDensity);

        bitmapPaint = new Paint();
        rangeBitmapPaint = new Paint();

        borderPaint = new Paint();//处理点击选中的item
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#ff5e6e"));
    }

    private void calculateSizes() {
        dayWidth = getWidth() / 7;
        viewHeight = getHeight();
        // cellHeight starts at dayWidth / 3.2 and is divided by 1.3, truncating each time, until
        // it fits half the height. For example, dayWidth 140 gives 43; with viewHeight 60 it drops
        // to 33, then to 25. A height of 0 or 1 shrinks it to 0.
        cellHeight = (int) (dayWidth / 3.2);
        /*如果矩形高度超过了视图高度的一半，则不断缩小*/
        while (cellHeight > viewHeight / 2) {
            cellHeight /= 1.3;
        }
    }

    private void initSelectedDate() {
        // currentMonth comes from Calendar.MONTH, which is zero-based and matches the minus-1
        // months passed to setSelectedDate. startDate carries a time of day, so the containment
        // test is against that time, not midnight.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The period runs from startDate to shiftDate, and its getMillis() values are compared against
        // System.currentTimeMillis().
        DateTime shiftDate = startDate.plusDays(7);
        if (startDate.getMillis() <= System.currentTimeMillis() && shiftDate.getMillis() > System.currentTimeMillis()) {
            if (startDate.getMonthOfYear() != shiftDate.getMonthOfYear()) {
                // When the week spans two getMonthOfYear() values, a current day number smaller than the first
                // cell's day number belongs to the later getMonthOfYear(). For example, a week starting on the
                // 29th with today the 2nd takes shiftDate.getMonthOfYear().
                if (currentDay < startDate.getDayOfMonth()) {
                    setSelectedDate(shiftDate.getYear(), shiftDate.getMonthOfYear() - 1, currentDay);
                } else {
                    setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, currentDay);
                }
            } else {
                setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, currentDay);
            }
        } else {
            // When now lies outside the week, the first cell becomes the selection.
            setSelectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
        }
    }

    /**
     * 点击事件处理
     *
     * @param x 点击坐标x
     * @param y 点击坐标y
     */
    private void onTapAt(int x, int y) {
        // Taps below the view are dropped. x / dayWidth picks the cell, and Math.min keeps taps in
        // the leftover pixels past the seventh cell on index 6; for example, width 1080 gives
        // dayWidth 154, and x = 1079 gives 7, clamped to 6.
        if (y > getHeight()) {
            return;
        }
        int tapAtIndex = Math.min((x / dayWidth), maxDayIndex);
        AbstractDateTime day = startDate.plusDays(tapAtIndex);
        // Cells outside the selected month cannot be selected; drawDays paints them as blank white
        // cells.
        if (day.getMonthOfYear() - 1 != selectMonth) return;
        selectDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
    }

    /**
     * 选择日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void selectDate(int year, int month, int day) {
        // The listener is told before the stored selection changes, so a listener that reads
        // getSelectDay() and the other getters still sees the previous date. The month it receives
        // is zero-based.
        if (null != listener) {
            listener.onWeekSelected(year, month, day);
        }
        setSelectedDate(year, month, day);
        invalidate();
    }

    /**
     * Only stores the date. Callers that need a redraw must call invalidate, as selectDate does.
     */
    public void setSelectedDate(int year, int month, int day) {
        this.selectYear = year;
        this.selectMonth = month;
        this.selectDay = day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes are recomputed on every draw, so a change in size needs no separate handling.
        calculateSizes();
        drawDays(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the detector, and its result decides whether the view
        // keeps receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        this.listener = listener;

    }
}
