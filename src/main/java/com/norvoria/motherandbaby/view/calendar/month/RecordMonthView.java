/*
 * Draws one month as a fixed grid of 6 rows by 7 columns of rounded cells, and turns single taps
 * into date selections. Each onDraw recomputes cell sizes from the view size and allocates a fresh
 * dayGrid. It then paints the leading days of the previous month, the month's own days and the
 * trailing days of the next month, storing each cell's day number in the grid. The month's own
 * days are coloured from the ovulation list that OvulationCalendar returns and from the menstrual
 * date in the personal info held by Dapplication. Taps go through a GestureDetector to handleTap,
 * which reads dayGrid from the last draw to decide whether the cell belongs to the shown month. If
 * it does, handleTap calls selectDate, which notifies the listener, stores the selection and
 * redraws.
 */
package com.norvoria.motherandbaby.view.calendar.month;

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

import java.util.Calendar;
import java.util.List;

public class RecordMonthView extends View {
    /**
     * The selection currently shown; selectMonth is 0-based, since initToday compares it with
     * Calendar.MONTH.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * The device date, read once at construction by initToday and not refreshed afterwards.
     */
    private int currentYear, currentMonth, today;
    /**
     * Fixed at 6 rows, so the grid always has 42 cells; the constant 42 in handleTap and
     * drawNextMonthDays depends on this.
     */
    private int rowCount = 6;
    private int cellWidth, cellHeight, circleRadius;
    /**
     * The day number shown in each cell, indexed [row][column] and rebuilt on every draw; leading
     * and trailing cells hold neighbouring-month numbers, which handleTap tells apart by value.
     */
    private int[][] dayGrid;
    private DisplayMetrics displayMetrics;
    private GestureDetector gestureDetector;
    private OnDateClickListener dateClickListener;
    private Paint dayTextPaint, cellPaint;
    private int textSize;
    private Paint todayTextPaint;
    private boolean showMarks;
    private Bitmap todayBitmap;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Paint bitmapPaint;
    private Paint markerPaint;
    /**
     * The 1-based row of the selected day as found by the last draw; it is 0 until a draw has run.
     */
    private int weekRow;
    private Paint selectPaint;

    public RecordMonthView(Context context, TypedArray typedArray, int year, int month) {
        this(context,typedArray,null,year,month);
    }

    public RecordMonthView(Context context, TypedArray typedArray,AttributeSet attrs,int year,int month) {
        this(context, typedArray,attrs, 0, year, month);
    }

    /**
     * Order matters: loadAttributes sets textSize and the selected month, which initPaints and
     * initToday then read.
     */
    public RecordMonthView(Context context, TypedArray typedArray, AttributeSet attrs, int defStyleAttr, int year, int month) {
        super(context, attrs, defStyleAttr);
        loadAttributes(typedArray, year, month);
        initPaints();
        initToday();
        initGestureDetector();
    }

    private void allocateGrid() {
        // A new array on each draw, so any cell a draw does not write reads as 0.
        dayGrid = new int[rowCount][7];
    }

    /**
     * Relies on onDraw having run, because cellWidth, cellHeight and dayGrid are only set there.
     */
    private void handleTap(int touchX, int touchY) {
        //判断是否越界
        if (touchY > getHeight()) {
            return;
        }
        // Example: a 1080 x 900 view gives 154 x 150 px cells, so a tap at (400, 320) lands in row
        // 2, column 2.
        int row = touchY / cellHeight;
        // getHeight() / rowCount truncates as well, so the bottom pixels would give row rowCount.
        if (row > rowCount - 1) {
            row = rowCount - 1;
        }
        int column = touchX / cellWidth;
        if (column > 6) {
            column = 6;
        }
        int year = selectYear;
        int month = selectMonth;
        // only cells of the shown month react; the first and last rows may hold days of neighbouring months
        if (row == 0) {
            // Leading previous-month days are at least 23, the lowest case being a 28-day month
            // with six leading cells. The month's own days in the first row are at most 7, so the
            // value alone tells the two apart.
            if (dayGrid[row][column] < 23) {
                selectDate(year, month, dayGrid[row][column]);
            }
        } else {
            // separateDay is the number of trailing next-month cells, numbered 1 to separateDay,
            // and rows 1 to 3 always belong to the shown month. Example: 31 days with firstWeekday
            // 4 gives 42 - 31 - 4 + 1 = 8, so in row 4 a cell holding 1 is ignored while one
            // holding 29 is selected.
            int separateDay = 42 - OvulationCalendar.daysInMonth(year, month) - OvulationCalendar.getFirstWeekday(selectYear, selectMonth) + 1;
            if (dayGrid[row][column] > separateDay || row < 4) {
                selectDate(year, month, dayGrid[row][column]);
            }
        }
    }

    /**
     * Paints white backgrounds for the cells before day 1 and stores their previous-month day
     * numbers in row 0; no day text is drawn for these cells.
     */
    private void drawPrevMonthDays(Canvas canvas) {
        int prevYear = selectYear;
        int prevMonth = selectMonth;
        // January (0) wraps to December (11) of the previous year.
        if (selectMonth == 0) {
            prevYear = selectYear - 1;
            prevMonth = 11;
        } else {
            prevMonth = selectMonth - 1;
        }
        cellPaint.setColor(Color.WHITE);

        String dayText = "0";
        int daysInPrevMonth = OvulationCalendar.daysInMonth(prevYear, prevMonth);
        // The first weekday acts as a 1-based column, so firstWeekday - 1 leading cells come
        // before day 1.
        int prevMonthColumn = OvulationCalendar.getFirstWeekday(selectYear, selectMonth);
        for (int i = 0; i < prevMonthColumn - 1; i++) {
            // Counts up to the last day of the previous month: with 30 days and firstWeekday 4,
            // cells 0 to 2 get 28, 29 and 30.
            dayGrid[0][i] = daysInPrevMonth - prevMonthColumn + i + 2;
            dayText = String.valueOf(dayGrid[0][i]);
            dayTextPaint.measureText(dayText);
            int cellTextY = cellHeight / 2;
            int prevMonthTextY = (int) (cellTextY - (dayTextPaint.ascent() + dayTextPaint.descent()) / 2);
            // The first column has no left inset and the other columns leave 5 px; the rectangle
            // spans row 0 from 5 px below its top to 5 px above its bottom.
            int left = i == 0 ? cellWidth * i + 0 : cellWidth * i + 5;
            int right = i == 0 ? cellWidth * i + cellWidth - 5 : cellWidth * i + cellWidth - 5;
            RectF rectF = new RectF(left, cellHeight - cellHeight + 5, right, cellHeight - 5);
            cellPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
        }
    }

    /**
     * Fills the cells after the month's last day with 1, 2, and so on, and paints them white,
     * again without day text.
     */
    private void drawNextMonthDays(Canvas canvas) {
        cellPaint.setColor(Color.WHITE);
        String dayText = "0";
        int daysInMonth = OvulationCalendar.daysInMonth(selectYear, selectMonth);
        int firstWeekday = OvulationCalendar.getFirstWeekday(selectYear, selectMonth);
        // The trailing cell count in the 42-cell grid: 31 days with firstWeekday 4 fill cells 0 to
        // 33, which leaves 42 - 31 - 4 + 1 = 8.
        int day_num = 42 - daysInMonth - firstWeekday + 1;
        int nextMonth = selectMonth + 1;
        for (int i = 0; i < day_num; i++) {
            int col = (daysInMonth + firstWeekday - 1 + i) % 7;
            // Rows are counted back from the last row. In the example above, i = 0 gives row 5 -
            // 7/7 = 4 and column 34 % 7 = 6, and i = 1 starts row 5 at column 0.
            int row = 5 - (day_num - i - 1) / 7;
            // An out-of-range index here is caught, its stack trace is printed, and the loop
            // carries on.
            try {
                dayGrid[row][col] = i + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            dayText = String.valueOf(dayGrid[row][col]);
            int left = col == 0 ? cellWidth * col + 0 : cellWidth * col + 5;
            int top = row == 0 ? cellHeight * row + 0 : cellHeight * row + 5;
            // The last column reaches the right edge and the top row gets no top inset.
            int right = col == 6 ? cellWidth * col + cellWidth - 0 : cellWidth * col + cellWidth - 5;
            RectF rectF = new RectF(left, top, right, (row + 1) * cellHeight - 5);
            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
        }
    }

    /**
     * Draws every day of the shown month and returns the selected day's {row, column}, also
     * setting weekRow. Colours come from the first source that applies: a grey style for months
     * before the personal menstrual month, then the type of the matching ovulation entry, then a
     * plain #B6E2B7 style.
     */
    private int[] drawCurrentMonthDays(Canvas canvas) {
        int weekInfo[] = new int[2];
        int daysInMonth = OvulationCalendar.daysInMonth(selectYear, selectMonth);
        int firstWeekday = OvulationCalendar.getFirstWeekday(selectYear, selectMonth);
        for (int i = 0; i < daysInMonth; i++) {
            String dayText = String.valueOf(i + 1);
            // Example: with firstWeekday 4, day 1 lands in column 3 of row 0 and day 5 in column 0
            // of row 1.
            int col = (i + firstWeekday - 1) % 7;
            int row = (i + firstWeekday - 1) / 7;
            dayGrid[row][col] = i + 1;
            // The text sits at fixed dimension offsets from the cell's top-left corner rather than
            // being centred.
            int cellTextX = (int) (cellWidth * col + getResources().getDimension(R.dimen.x35));
            int cellTextY = (int) (cellHeight * row + getResources().getDimension(R.dimen.x65));
            int left = cellWidth * col + 5;
            int top = cellHeight * row + 5;
            int right = cellWidth * col + cellWidth - 5;
            int bottom = row * cellHeight + cellHeight - 5;
            // The outline rectangle is 3 px larger on each side than the filled one. It is drawn
            // first, and the fill drawn later stays inside it, so the ring remains visible.
            int gtLeft = cellWidth * col + 5 - 3;
            int gtTop = cellHeight * row + 5 - 3;
            int gtRight = cellWidth * col + cellWidth - 5 + 3;
            int gtBottom = row * cellHeight + cellHeight - 5 + 3;
            RectF rectF = new RectF(left, top, right, bottom);
            RectF gtRectF = new RectF(gtLeft, gtTop, gtRight, gtBottom);
            // This string comparison amounts to comparing i + 1 with selectDay.
            if (dayText.equals(String.valueOf(selectDay))) {
                weekRow = row + 1;
                weekInfo[0] = row;
                weekInfo[1] = col;
                canvas.drawRoundRect(gtRectF, 10, 10, selectPaint);
                canvas.drawText(dayText, cellTextX, cellTextY, selectPaint);
            }
            // Months before the year of the menstrual date skip the ovulation lookup and show grey
            // text on white. The next branch does the same for earlier months of that year, adding
            // 1 to the 0-based selectMonth before comparing it with AppTimeInfo.getMonth.
            if (selectYear < AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())) {
                cellPaint.setColor(Color.WHITE);
                canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                dayTextPaint.setColor(Color.parseColor("#c4c4c4"));
                canvas.drawText(dayText, cellTextX, cellTextY, dayTextPaint);
            } else if (selectYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                    && selectMonth + 1 < AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())) {
                cellPaint.setColor(Color.WHITE);
                canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                dayTextPaint.setColor(Color.parseColor("#c4c4c4"));
                canvas.drawText(dayText, cellTextX, cellTextY, dayTextPaint);
            } else {

                // The list is fetched again for each day in the loop.
                List<Ovulation> ovulationList = OvulationCalendar.getInstance(getContext()).getOvulationList(selectYear, selectMonth);
                if (ovulationList != null && ovulationList.size() > 0) {
                    int forNum = 0;
                    int dayNum = i + 1;
                    // Finds the entry whose day of month equals this day; if none matches, forNum
                    // stays 0 and the first entry's type is used.
                    for (int j = 0, count = ovulationList.size(); j < count; j++) {
                        if (dayNum == Integer.parseInt(AppTimeInfo.formatTime(AppTimeInfo.FORMAT_DAY, ovulationList.get(j).getTime()))) {
                            forNum = j;
                            break;
                        }
                    }
                    // The type code picks the style. Type 0 gives #B6E2B7 text; types 1 and 2 give
                    // #ff5e6e and #ffaaa4 fills with white text; type 3 gives the todayBitmap icon
                    // with #DFB4FF text; type 4 gives #DFB4FF text. Any other value draws no
                    // background and keeps the text colours set by the previous day.
                    int currV = Integer.valueOf(ovulationList.get(forNum).getType());
                    switch (currV) {
                        case 0:
                            cellPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                            dayTextPaint.setColor(Color.parseColor("#B6E2B7"));
                            todayTextPaint.setColor(Color.parseColor("#B6E2B7"));
                            break;
                        case 1:
                            cellPaint.setColor(Color.parseColor("#ff5e6e"));
                            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                            int currentMonthYear = AppTimeInfo.getYear(ovulationList.get(forNum).getTime());
                            int currentMonth = AppTimeInfo.getMonth(ovulationList.get(forNum).getTime());
                            int currentDayOfMonth = AppTimeInfo.getDay(ovulationList.get(forNum).getTime());

                            // The start marker goes on the day that matches the menstrual date,
                            // compared field by field as year, month and day.
                            if (currentMonthYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                                    && currentMonth == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())
                                    && currentDayOfMonth == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date())) {
                                Rect np = new Rect(0, 0, startBitmap.getWidth(), startBitmap.getHeight());
                                // The 40 x 40 px marker sits 25 px below the day number's
                                // baseline.
                                Rect rect = new Rect(cellTextX, cellTextY + 25, cellTextX + 40, cellTextY + 65);
                                canvas.drawBitmap(startBitmap, np, rect, markerPaint);
                            } else if (currentMonthYear == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))
                                    && currentMonth == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))
                                    && currentDayOfMonth == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))) {
                                // The end marker goes on the day menstrual_days - 1 steps of 86400
                                // after the menstrual date; with menstrual_days 5 that is four
                                // steps, the fifth day.
                                Rect np = new Rect(0, 0, endBitmap.getWidth(), endBitmap.getHeight());
                                Rect rect = new Rect(cellTextX, cellTextY + 25, cellTextX + 40, cellTextY + 65);
                                canvas.drawBitmap(endBitmap, np, rect, markerPaint);
                            }


                            dayTextPaint.setColor(Color.WHITE);
                            todayTextPaint.setColor(Color.WHITE);
                            break;
                        case 2:
                            cellPaint.setColor(Color.parseColor("#ffaaa4"));
                            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                            int year = AppTimeInfo.getYear(ovulationList.get(forNum).getTime());
                            int month = AppTimeInfo.getMonth(ovulationList.get(forNum).getTime());
                            int date = AppTimeInfo.getDay(ovulationList.get(forNum).getTime());
                            // Uses the same start and end markers as type 1, on the lighter fill.
                            if (year == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date())
                                    && month == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date())
                                    && date == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date())) {
                                Rect np = new Rect(0, 0, startBitmap.getWidth(), startBitmap.getHeight());
                                Rect rect = new Rect(cellTextX, cellTextY + 25, cellTextX + 40, cellTextY + 65);
                                canvas.drawBitmap(startBitmap, np, rect, markerPaint);
                            } else if (year == AppTimeInfo.getYear(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))
                                    && month == AppTimeInfo.getMonth(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))
                                    && date == AppTimeInfo.getDay(Dapplication.getPersonalInfo().getMenstrual_date() + 86400 * (Dapplication.getPersonalInfo().getMenstrual_days() - 1))) {
                                Rect np = new Rect(0, 0, endBitmap.getWidth(), endBitmap.getHeight());
                                Rect rect = new Rect(cellTextX, cellTextY + 25, cellTextX + 40, cellTextY + 65);
                                canvas.drawBitmap(endBitmap, np, rect, markerPaint);
                            }
                            dayTextPaint.setColor(Color.WHITE);
                            todayTextPaint.setColor(Color.WHITE);
                            break;
                        case 3:
                            cellPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                            // Scales the whole todayBitmap into the same 40 x 40 px slot below the
                            // day number.
                            Rect np = new Rect(0, 0, todayBitmap.getWidth(), todayBitmap.getHeight());
                            Rect rect = new Rect(cellTextX, cellTextY + 25, cellTextX + 40, cellTextY + 65);
                            canvas.drawBitmap(todayBitmap, np, rect, bitmapPaint);
                            dayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                            todayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                            break;
                        case 4:
                            cellPaint.setColor(Color.WHITE);
                            canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                            dayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                            todayTextPaint.setColor(Color.parseColor("#DFB4FF"));
                            break;
                    }
                    // The 今天 label is right-aligned with an x15 margin inside the cell, and
                    // appears only when the shown month is the device's current month.
                    if (dayText.equals(String.valueOf(today))) {
                        if (currentMonth == selectMonth && currentYear == selectYear) {
                            canvas.drawText("今天",
                                    (int) (cellWidth * col + cellWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")),
                                    (int) (cellHeight * row + getResources().getDimension(R.dimen.x130)), todayTextPaint);
                        }

                    }
                } else {
                    // With no ovulation data the cell is white, the 今天 label goes on the device's
                    // day number, and the text colour is #B6E2B7.
                    cellPaint.setColor(Color.WHITE);
                    canvas.drawRoundRect(rectF, 10, 10, cellPaint);
                    if (dayText.equals(String.valueOf(selectDay))) {
                        if (dayText.equals(String.valueOf(today))) {
                            canvas.drawText("今天",
                                    (int) (cellWidth * col + cellWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")),
                                    (int) (cellHeight * row + getResources().getDimension(R.dimen.x130)), todayTextPaint);
                        }
                    } else if (dayText.equals(String.valueOf(today))) {
                        if (today != selectDay) {
                            if (currentMonth == selectMonth && currentYear == selectYear) {
                                canvas.drawText("今天",
                                        (int) (cellWidth * col + cellWidth - getResources().getDimension(R.dimen.x15) - todayTextPaint.measureText("今天")),
                                        (int) (cellHeight * row + getResources().getDimension(R.dimen.x130)), todayTextPaint);
                            }

                        }
                    }
                    dayTextPaint.setColor(Color.parseColor("#B6E2B7"));
                }
                // Drawn after the cell fill so the number sits on top, in the colour that the
                // chosen branch set.
                canvas.drawText(dayText, cellTextX, cellTextY, dayTextPaint);
            }
        }
        return weekInfo;
    }

    /**
     * Reads the text size (index 1, default 16) and showMarks (index 2, default true), falling
     * back to the same defaults when the array is null. It then decodes the three marker bitmaps
     * once, for use in every draw.
     */
    private void loadAttributes(TypedArray typedArray, int year, int month) {
        if (typedArray != null) {
            textSize = typedArray.getInteger(1, 16);
            showMarks = typedArray.getBoolean(2, true);
        } else {
            textSize = 16;
            showMarks = true;
        }
        selectYear = year;
        selectMonth = month;
        todayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_today_show);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_start);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calendar_end);
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent touchEvent) {
                // The coordinates are truncated to whole pixels before the cell lookup.
                handleTap((int) touchEvent.getX(),
                        (int) touchEvent.getY());
                return true;
            }

            // onDown must return true; otherwise onTouchEvent rejects the gesture and
            // onSingleTapUp is never reached.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Preselects today when the shown month is the device's current month and day 1 otherwise;
     * setDate neither notifies the listener nor redraws.
     */
    private void initToday() {
        Calendar currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
        currentMonth = currentDate.get(Calendar.MONTH);
        today = currentDate.get(Calendar.DAY_OF_MONTH);
        //是否是当前月份
        if (selectYear == currentYear && selectMonth == currentMonth) {
            setDate(selectYear, selectMonth, today);
        } else {
            setDate(selectYear, selectMonth, 1);
        }
    }

    private void initPaints() {
        displayMetrics = getResources().getDisplayMetrics();

        dayTextPaint = new Paint();
        dayTextPaint.setAntiAlias(true);
        // scaledDensity converts textSize into pixels that follow the user's font scale; the 今天
        // label uses a fixed 10 in the same units.
        dayTextPaint.setTextSize(displayMetrics.scaledDensity * textSize);
        dayTextPaint.setStyle(Paint.Style.FILL);

        cellPaint = new Paint();
        cellPaint.setAntiAlias(true);
        cellPaint.setStyle(Paint.Style.FILL);
        todayTextPaint = new Paint();
        todayTextPaint.setAntiAlias(true);
        todayTextPaint.setStyle(Paint.Style.FILL);
        todayTextPaint.setTextSize(displayMetrics.scaledDensity * 10);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);

        // Stroke style, so the selected day gets a 3 px outline and outlined text rather than a
        // fill.
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStrokeWidth(3);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.parseColor("#ff5e6e"));
    }

    private void measureCells() {
        // Integer division: a 1080 px wide view gives 154 px cells and leaves 2 px unused at the
        // right.
        cellWidth = getWidth() / 7;
        cellHeight = getHeight() / rowCount;
        circleRadius = (int) (cellWidth / 3.2);
        while (circleRadius > (cellHeight / 2)) {
            circleRadius = (int) (circleRadius / 1.3);
        }
    }

    /**
     * The listener runs before setDate, so getters called from it still return the previous
     * selection. invalidate then schedules a redraw that moves the outline.
     */
    public void selectDate(int year, int month, int day) {
        if (dateClickListener != null) {
            dateClickListener.onDateSelected(year, month, day);
        }
        setDate(year, month, day);
        invalidate();
    }

    /**
     * The height of one row in pixels, 0 until the first draw.
     */
    public int getRowSize() {
        return cellHeight;
    }

    public int getSelectDay() {
        return this.selectDay;
    }

    public int getSelectMonth() {
        return this.selectMonth;
    }

    public int getSelectYear() {
        return this.selectYear;
    }

    /**
     * The 1-based row of the selected day from the last draw, for example 2 when it sits in the
     * second row.
     */
    public int getWeekRow() {
        return weekRow;
    }

    /**
     * Stores the selection without checking ranges, notifying the listener or redrawing.
     */
    public void setDate(int year, int month, int selectDay) {
        selectYear = year;
        selectMonth = month;
        this.selectDay = selectDay;
    }

    /**
     * Order matters: sizes come first, then a fresh grid, and the three painters each fill their
     * own cells of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        measureCells();
        allocateGrid();
        drawPrevMonthDays(canvas);
        drawCurrentMonthDays(canvas);
        drawNextMonthDays(canvas);
    }

    /**
     * Example: at density 2.0, AT_MOST specs of 1080 x 1920 yield 600 x 400 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width, height;
        // Only AT_MOST uses a size derived from density, capped at the spec size; EXACTLY and
        // UNSPECIFIED take the spec size as given.
        if (heightSpecMode != MeasureSpec.AT_MOST) {
            height = heightSpecSize;
        } else {
            height = Math.min((int) (displayMetrics.density * 200), heightSpecSize);
        }
        if (widthSpecMode != MeasureSpec.AT_MOST) {
            width = widthSpecSize;
        } else {
            width = Math.min((int) (displayMetrics.density * 300), widthSpecSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Every touch goes to the gesture detector, and its result decides whether the rest of the
        // gesture is delivered.
        return gestureDetector.onTouchEvent(touchEvent);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Holds a single listener; a new one replaces the old one, and null stops notifications.
     */
    public void setOnDateClickListener(OnDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }
}
