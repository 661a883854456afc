/*
 * Provides static helpers that show wheel option pickers styled in the app's red-pink and gray. It
 * also offers a helper that formats a date a given number of months back. Each show method builds
 * a fixed list of string options and passes it, with a title and the caller's pick callback, to
 * setupPicker, which styles the picker and shows it at once.
 */
package com.norvoria.motherandbaby.ui.picker2;

import android.app.Activity;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.AppColors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 各种弹出显示
 */
public class PickerDialogs {
    /**
     * 得到之前某个月开始的时间
     */
    public static String getMonthsAgoText(int monthsAgo){
        Calendar calendar = Calendar.getInstance();
        //默认为当前时间
        calendar.add(Calendar.MONTH,0 - monthsAgo);

        long time = calendar.getTimeInMillis();

        // Milliseconds are divided down to whole seconds before they are formatted as a date.
        String text = AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE, time / 1000);

        return text;
    }

    private static void setupPicker(final OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> action) {
        picker.setCycleDisable(false);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTitleTextColor(AppColors.RED_PINK);
        picker.setTitleTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setTopLineColor(AppColors.RED_PINK);
        picker.setTextColor(AppColors.GRAY);
        picker.setCancelTextColor(AppColors.RED_PINK);
        picker.setSubmitTextColor(AppColors.RED_PINK);
        picker.setDividerColor(AppColors.RED_PINK);
        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
        picker.setOnOptionPickListener(action);
        // show comes last so that all styling and the callback are in place before the picker
        // appears.
        picker.show();
    }
    /*设置关系*/
    public static void showRelationPicker(Activity activity, OptionPicker.OnOptionPickListener<String> action) {
        final List<String> values = new ArrayList<>();
        values.add("妈妈");
        values.add("爸爸");
        values.add("其他亲友");
        // The callback receives one of these three strings, in this order on the wheel.
        setupPicker(new OptionPicker<>(activity, values), "设置关系", action);
    }
    /*设置手机*/
    public static void showPhoneTypePicker(Activity activity, OptionPicker.OnOptionPickListener<String> action) {
        final List<String> values = new ArrayList<>();
        values.add("妈妈手机");
        values.add("爸爸手机");
        // Only two options are offered here, each naming whose phone it is.
        setupPicker(new OptionPicker<>(activity, values), "设置手机", action);
    }

}
