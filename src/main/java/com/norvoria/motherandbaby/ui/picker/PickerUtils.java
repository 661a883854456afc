/*
 * Static helpers for the app's wheel pickers and vaccine schedule text. They build DatePicker and
 * OptionPicker instances styled with the app colors, shift timestamps by months, format month-age
 * and delay labels, count days up to the app's current time and open a knowledge detail screen.
 * Every timestamp parameter and result here is in seconds; the methods multiply by 1000 before
 * using Calendar or Joda-Time and divide by 1000 on the way out.
 */
package com.norvoria.motherandbaby.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.view.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择器工具
 */
public class PickerUtils {

    /**
     * Returns a styled DatePicker that is not yet shown; callers set labels, range, selection and
     * listener, then call show.
     */
    public static DatePicker createPicker(Activity activity,String title) {
        DatePicker picker = new DatePicker(activity);
        picker.setTitleText(title);
        picker.setTitleTextColor(AppColors.RED_PINK);
        picker.setTitleTextSize(16);

        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);

        picker.setTopLineColor(AppColors.LIGHTER_GRAY);
        picker.setSubmitTextColor(AppColors.LIGHTER_GRAY);
        picker.setCancelTextColor(AppColors.LIGHTER_GRAY);

        picker.setDividerColor(AppColors.RED_PINK);
        picker.setTextColor(AppColors.RED_PINK);

        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        return picker;
    }

    /**
     * Moves the timestamp by offsetMonth months, then back one day, keeping the time of day; an
     * offset of 0 returns the input unchanged. Example: 15 March plus 1 gives 15 April, then 14
     * April. Calendar clamps the month step, so 31 January plus 1 becomes the last day of February
     * before the day is removed.
     */
    public static long monthEndTimestamp(int offsetMonth,long howTime) {
        Date date = new Date(howTime * 1000);
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);

        if (offsetMonth!=0) {
            ca.add(Calendar.MONTH, offsetMonth);
            ca.add(Calendar.DATE, -1);
        }
        return ca.getTimeInMillis() / 1000;
    }

    /**
     * Same month shift as monthEndTimestamp but without the step back of one day: 15 March plus 1
     * is 15 April, and negative offsets move backwards.
     */
    public static long monthOffsetTimestamp(int offsetMonth,long howTime){
        Date date = new Date(howTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (offsetMonth!=0) {
            calendar.add(Calendar.MONTH, offsetMonth);//月份加减
        }
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Applies the shared style, preselects the first option and shows the picker at once; the
     * listener receives the picked item.
     */
    private static void showSinglePicker(OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> itemPickedListener) {
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);

        picker.setSelectedIndex(0);

        picker.setTitleText(title);

        picker.setTitleTextColor(AppColors.RED_PINK);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        picker.setTextColor(AppColors.RED_PINK);

        picker.setTopLineColor(AppColors.LIGHTER_GRAY);
        picker.setSubmitTextColor(AppColors.LIGHTER_GRAY);
        picker.setCancelTextColor(AppColors.LIGHTER_GRAY);

        picker.setDividerColor(AppColors.RED_PINK);

        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));

        picker.setOnOptionPickListener(itemPickedListener);
        picker.show();
    }

    /**
     * Starts target from context; extras are copied only when a bundle is given.
     */
    private static void startActivityWithExtras(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    /**
     * 打开知识百科
     * @param moduleType 知识百科类型
     */
    public static void openKnowledge(Context context,String type,long id,String moduleType,long ageId) {
        Bundle mBundle = new Bundle();

        // Only the "encyclopedia" type opens a screen, passing id as INO_KNOWLEDGE_ID; any other
        // value does nothing. A null moduleType throws NullPointerException, since switching on a
        // null String does.
        switch (moduleType) {
            case "encyclopedia":
                mBundle.putLong("INO_KNOWLEDGE_ID", id);
                startActivityWithExtras(context, KnowledgeDetailActivity.class, mBundle);
                break;
        }

    }

    /**
     * 月龄，显示延迟时间
     * @param timeAge 延迟时间，单位月
     */
    public static String formatDelayLabel(int timeAge){
        // Years up to six get a year-and-month form: 12 gives ,已延迟1年 and 14 gives ,已延迟1年2个月.
        // Values under 12, negatives included, and values above 72 fall back to plain months, so
        // 80 gives ,已延迟80个月.
        if (timeAge < 12) {
            return ",已延迟" + timeAge + "个月";
        }  else if (timeAge == 12){
            return ",已延迟1年";
        } else if (timeAge > 12 && timeAge < 24) {
            int months = timeAge - 12;
            return ",已延迟1年" + months + "个月";
        } else if (timeAge == 24){
            return ",已延迟2年";
        } else if (timeAge > 24 && timeAge < 36) {
            int months = timeAge - 24;
            return ",已延迟2年" + months + "个月";
        } else if (timeAge == 36){
            return ",已延迟3年";
        } else if (timeAge > 36 && timeAge < 48) {
            int months = timeAge - 36;
            return ",已延迟3年" + months + "个月";
        } else if (timeAge == 48){
            return ",已延迟4年";
        } else if (timeAge > 48 && timeAge < 60) {
            int months = timeAge - 48;
            return ",已延迟4年" + months + "个月";
        } else if (timeAge == 60){
            return ",已延迟5年";
        } else if (timeAge > 60 && timeAge < 72) {
            int months = timeAge - 60;
            return ",已延迟5年" + months + "个月";
        } else if (timeAge == 72){
            return ",已延迟6年";
        }
        return ",已延迟" + timeAge + "个月";
    }

    /**
     * 返回天数
     *
     * @param timeStart 开始时间，单位秒
     */
    public static int daysSince(long timeStart) {
        // Now comes from AppTimeInfo.getCurrentSeconds; both times are converted from seconds to
        // milliseconds before CalendarUtils.daysBetween counts the days.
        org.joda.time.DateTime now = new org.joda.time.DateTime(AppTimeInfo.getCurrentSeconds() * 1000L);
        return CalendarUtils.daysBetween(new org.joda.time.DateTime(timeStart * 1000L), now);
    }

    /**
     * 按月龄计算日期
     * @param timeAge 月龄，单位月
     * @param timeMs 时间戳，单位秒
     */
    public static String formatDueDate(int timeAge,long timeMs){
        Calendar cale = Calendar.getInstance();
        cale.setTimeInMillis(timeMs*1000);
        // An age of 0 keeps the date, and 1 to 24 add that many months. Above 24 only whole years
        // are added, matching formatAgeLabel, so 30 adds 2 years and 40 adds 3. Every other value,
        // including 84 and above and any negative age, adds 6 years.
        if (timeAge!=0) {
            if (timeAge > 0 && timeAge <= 24) {
                cale.add(Calendar.MONTH, timeAge);
            } else if (timeAge > 24 && timeAge < 36) {
                cale.add(Calendar.YEAR, 2);
            } else if (timeAge >= 36 && timeAge < 48) {
                cale.add(Calendar.YEAR, 3);
            } else if (timeAge >= 48 && timeAge < 60) {
                cale.add(Calendar.YEAR, 4);
            } else if (timeAge >= 60 && timeAge < 72) {
                cale.add(Calendar.YEAR, 5);
            } else if (timeAge >= 72 && timeAge < 84) {
                cale.add(Calendar.YEAR, 6);
            }else {
                cale.add(Calendar.YEAR, 6);
            }
        }
        long timestamp = cale.getTimeInMillis();
        // The milliseconds are turned back into seconds and formatted with
        // AppTimeInfo.DATE_FORMAT.
        return AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, timestamp / 1000);
    }

    /**
     * 月龄长文本
     * @param timeAge 月龄，单位月
     */
    public static String formatAgeLabel(int timeAge){
        // The bands match formatDueDate: 0 is 出生当天, 1 to 24 read as months, 25 to 35 read 2周岁, and
        // so on up to 83. Negative ages fail every band and return 6周岁以上.
        if (timeAge == 0){
            return "出生当天";
        } else if (timeAge > 0 && timeAge <= 24) {
            return timeAge + "月龄";
        } else if (timeAge > 24 && timeAge < 36) {
            return "2周岁";
        } else if (timeAge >= 36 && timeAge < 48) {
            return "3周岁";
        } else if (timeAge >= 48 && timeAge < 60) {
            return "4周岁";
        } else if (timeAge >= 60 && timeAge < 72) {
            return "5周岁";
        } else if (timeAge >= 72 && timeAge < 84) {
            return "6周岁";
        }
        return "6周岁以上";
    }

    /**
     * 月龄短文本
     * @param timeAge 月龄，单位月
     */
    public static String formatAgeLabelShort(int timeAge){
        // This differs from formatAgeLabel only at the low end: 0 and negative values are shown as
        // months, so 0 gives 0月龄.
        if (timeAge <= 24) {
            return timeAge + "月龄";
        } else if (timeAge > 24 && timeAge < 36) {
            return "2周岁";
        } else if (timeAge >= 36 && timeAge < 48) {
            return "3周岁";
        } else if (timeAge >= 48 && timeAge < 60) {
            return "4周岁";
        } else if (timeAge >= 60 && timeAge < 72) {
            return "5周岁";
        } else if (timeAge >= 72 && timeAge < 84) {
            return "6周岁";
        }
        return "6周岁以上";
    }

    /**
     * 设置接种状态选择器
     */
    public static void showVaccineStatusPicker(Activity activity,OptionPicker.OnOptionPickListener<String> singlePickerListener) {
        // Option index 0 is 未接种 and index 1 is 已接种; showSinglePicker preselects index 0.
        List<String> statusDates = new ArrayList<>();
        statusDates.add("未接种");
        statusDates.add("已接种");
        OptionPicker<String> vaccinStatusPicker = new OptionPicker<>(activity, statusDates);
        showSinglePicker(vaccinStatusPicker, "设置接种状态", singlePickerListener);
    }

    /**
     * 设置接种时间选择器
     */
    public static void showVaccineDatePicker(Activity activity,DatePicker.OnDatePickListener vaccinDatePickerListener,
                                      int year, int month, int day) {
        DatePicker tempPicker = PickerUtils.createPicker(activity, "设置接种日期");

        tempPicker.setLabel("年", "月", "日");

        // The selectable years run from 1900 to 2300 inclusive; the given year, month and day
        // become the starting position of the wheels.
        tempPicker.setRangeStart(1900, 1, 1);//开始时间
        tempPicker.setRangeEnd(2300, 12, 31);//结束时间
        tempPicker.setSelectedItem(year, month, day);//时间选中
        tempPicker.setOnDatePickListener(vaccinDatePickerListener);//设置日期监听
        tempPicker.show();
    }

}
