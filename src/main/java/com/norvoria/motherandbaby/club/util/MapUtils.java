/*
 * Static helpers for the club screens. They convert a coordinate for Baidu maps, launch
 * third-party map apps for navigation by building their URI schemes, request the call permission
 * before offering to dial, format durations and time gaps as Chinese text, configure a wheel
 * option picker and check whether an app package is installed. The only state the methods share is
 * a per-thread date formatter used by formatRelativeTime. callPhone leads to showCallDialog only
 * after the permission is granted, and the map methods pick the app from an integer code.
 */
package com.norvoria.motherandbaby.club.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/********************************************
 * 功能说明: 地图工具类
 */
public class MapUtils {

    /**
     * 线程安全的DateFormat缓存
     */
    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<SimpleDateFormat>() {
        // Each thread gets its own SimpleDateFormat because that class keeps mutable state while
        // formatting. The date-only pattern makes two timestamps format equally exactly when they
        // fall on the same calendar day in the default time zone.
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 高德坐标转百度
     *
     * @param latLng 高德
     * @return LatLng
     */
    public static LatLng convertToBaidu(LatLng latLng) {
        // Treats the point as a vector, with longitude as x and latitude as y. It nudges the
        // vector's length and angle by small coordinate-dependent terms, then shifts the result by
        // fixed offsets. The input is left untouched, and a new LatLng is returned with latitude
        // first.
        double x = latLng.longitude;
        double y = latLng.latitude;
        double radius = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        // Worked example: at (0, 0), radius is 0, so the result is latitude 0.006 and longitude 0.0065.
        double bdX = radius * Math.cos(theta) + 0.0065;
        double bdY = radius * Math.sin(theta) + 0.006;
        return new LatLng(bdY, bdX);
    }

    /**
     * 开始导航
     *
     * @param result 1：高德，2：百度，3：腾讯
     */
    public static void openNavigation(Context context, int result, LatLng latLng) {
        // Any code other than 1, 2 or 3 matches no case and starts nothing. Only the Baidu branch
        // converts the coordinate; the other two apps receive it unchanged.
        switch (result) {
            case 1://高德
                StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?")
                        .append("&dlat=").append(latLng.latitude)
                        .append("&dlon=").append(latLng.longitude)
                        .append("&dev=").append(0)
                        .append("&t=").append(0);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                // Restricting the intent to this package means only that app may handle it. If the
                // app is not installed, startActivity throws ActivityNotFoundException;
                // isPackageInstalled can check for the app beforehand.
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
                break;
            case 2://百度
                latLng = convertToBaidu(latLng);
                Intent baiduIntent = new Intent();
                // The converted destination is written as latitude then longitude, and the
                // caller's package name is sent as the src parameter.
                baiduIntent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                        + latLng.latitude + "," + latLng.longitude
                        + "|addr:&mode=driving&src=" + context.getPackageName()));
                context.startActivity(baiduIntent);
                break;
            case 3://腾讯地图
                // This intent names no package, so any app registered for the qqmap scheme may
                // take it.
                stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                        .append("&tocoord=").append(latLng.latitude).append(",").append(latLng.longitude);
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
                break;
        }
    }

    /**
     * 从起点导航到终点
     *
     * @param result 1：高德，2：百度，3：腾讯
     */
    public static void openRoute(Context context, int result, LatLng lastLatLng, LatLng latLng) {
        // Uses the same codes and apps as openNavigation and adds lastLatLng as the route's start
        // point. In the Baidu case, both ends are converted before being written into the origin
        // and destination parameters.
        switch (result) {
            case 1://高德
                StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?")
                        .append("&dlat=").append(latLng.latitude)
                        .append("&dlon=").append(latLng.longitude)
                        .append("&slat=").append(lastLatLng.latitude)
                        .append("&slon=").append(lastLatLng.longitude)
                        .append("&dev=").append(0)
                        .append("&t=").append(0);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
                break;
            case 2://百度
                lastLatLng = convertToBaidu(lastLatLng);
                latLng = convertToBaidu(latLng);
                Intent baiduIntent = new Intent();
                baiduIntent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                        + latLng.latitude + "," + latLng.longitude
                        + "|addr:&origin=latlng:" + lastLatLng.latitude + "," + lastLatLng.longitude
                        + "|addr:&mode=driving&src=" + context.getPackageName()));
                context.startActivity(baiduIntent);
                break;
            case 3://腾讯地图
                stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                        .append("&fromcoord=").append(lastLatLng.latitude).append(",").append(lastLatLng.longitude)
                        .append("&tocoord=").append(latLng.latitude).append(",").append(latLng.longitude);
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
                break;
        }
    }

    /**
     * 电话拨打
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Activity activity, String phone) {
        // Asks for CALL_PHONE at runtime. The confirmation dialog appears only when the callback
        // reports every requested permission granted; a denial just shows a toast asking the user
        // to enable it.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showToast("请开启电话权限");

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showCallDialog(activity, phone);
                        }
                    }
                });
    }

    public static void showCallDialog(Activity activity,String phone){
        new NormalDialog.NormalDialogBuilder(activity)
                .setShowTitle(false)
                .setContent(phone)
                .setContentSize(18)
                .setContentColor(R.color.color_222222)
                .setRightText("呼叫")
                .setRightColor(R.color.main_color)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why callPhone requests CALL_PHONE first. The number is appended
                        // to tel: as given.
                        Intent intent=new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:"+phone));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .build()
                .show();
    }

    /**
     * 将毫秒数转换为小时、分钟形式
     * @param milliseconds 毫秒数
     * @return 格式化的时间字符串
     */
    public static String formatDuration(Long milliseconds) {
        Integer MilliSecondsInSecond=1000;
        Integer SecondsInMinute = 60;
        Integer MinutesInHour = 60;
        Integer MilliSecondsInMinute=MilliSecondsInSecond*SecondsInMinute;
        Integer MilliSecondsInHour=MilliSecondsInMinute*MinutesInHour;

        // Example: 5,400,000 ms gives hours 1 and minutes (5,400,000 − 3,600,000) / 60,000 = 30,
        // so the result is 1小时30分钟. Seconds are dropped, and anything under one minute, including
        // 0, returns an empty string. A null argument throws NullPointerException on unboxing.
        Long hours = milliseconds / MilliSecondsInHour; // 小时数
        Long minutes = (milliseconds - hours * MilliSecondsInHour) / MilliSecondsInMinute; // 分钟数
         StringBuffer stringBuffer=new StringBuffer();

        if(hours>0){
            stringBuffer.append(hours+"小时");
        }

        if(minutes>0){
            if(minutes<10){
                stringBuffer.append(minutes+"分钟");
            }else{
                stringBuffer.append(minutes+"分钟");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 计算两个时间点(秒)之间的时长文本
     */
    public static String formatRelativeTime(long fromSecond, long toSecond) {
        Date fromDate = new Date();
        Date toDate = new Date();
        fromDate.setTime(fromSecond * 1000L);
        toDate.setTime(toSecond * 1000L);
        Calendar.getInstance();
        // Both second values are first turned into Dates, and the date-only formatter then decides
        // whether they fall on the same day.
        if (dateFormatCache.get().format(toDate).equals(dateFormatCache.get().format(fromDate))) {
            // hours holds the whole-hour count. For example, 5,400 seconds gives 1 and "1小时".
            int hours = (int) ((toSecond - fromSecond) / 60L / 60L);

            if (hours == 0) {
                long minutes = (toSecond - fromSecond) / 60L;
                // Gaps under a minute, such as 30 seconds, still read 1分钟.
                if (minutes < 1) return "1分钟";
                return Math.max(minutes, 1L) + "分钟";
            }
            return (hours) + "小时";
        } else {
            // On different calendar days, day counts whole 24-hour spans. So 23:00 to 01:00 the
            // next day gives day 0 and falls back to hours (here 2小时), while a 50-hour gap gives
            // 2天.
            int day = (int) ((toDate.getTime() - fromDate.getTime()) / (1000L * 60 * 60 * 24));
            if (day == 0) {
                int hours = (int) ((toSecond - fromSecond) / 60L / 60L);
                if (hours == 0) {
                    long minutes = (toSecond - fromSecond) / 60L;
                    return Math.max(minutes, 1L) + "分钟";
                }
                return (hours) + "小时";
            }
            return day + "天";
        }
    }


    /**
     * 公共设置滚轮选择器方法
     */
    public static void setupWheelPicker(OptionPicker<String> picker,
                                         String title,
                                         OptionPicker.OnOptionPickListener<String> listener,
                                         boolean autoShow,int position) {
        // Later calls override earlier ones, so the selected index ends at position and the item
        // text colour ends at DARK_GRAY.
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTitleText(title);
        picker.setTitleTextColor(AppColors.DARK_GRAY);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setSubmitTextColor(AppColors.DARK_GRAY);
        picker.setCancelTextColor(AppColors.GRAY);
        picker.setLabelTextColor(AppColors.GRAY);
        picker.setTextColor(AppColors.GRAY);
        picker.setTextColor(AppColors.DARK_GRAY);
        picker.setSelectedIndex(position);


        // 设置WheelView的配置
        WheelView.DividerConfig lineConfig = new WheelView.DividerConfig()
                .setRatio(0.1f);
        picker.setDividerConfig(lineConfig);

        picker.setOnOptionPickListener(listener);
        // With autoShow false, the caller must call show() itself after this setup.
        if (autoShow) {
            picker.show();
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or package name returns false instead of throwing.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package cannot be found, and
            // that maps to false. GET_GIDS only requests extra detail, which is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
