/*
 * Event carrying one Type constant that tells other screens what to refresh. Receivers compare
 * getType() with the enum values, and there is no setter, so the type set at construction never
 * changes.
 */
package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：页面间刷新通知 传递
 */
public class EventForBus {

    public enum Type {
        UPDATTE_HOME_DATA,//刷新首页数据
        UPDATTE_BABYINFO,//宝宝信息变化
        UPDATTE_USER_DATA,//刷新个人信息
        UPDATTE_BABYLIST_DIALOG,//刷新宝宝列表弹窗
        UPDATTE_JOURNEY_CALENDAR,//刷新孕程日历
        UPDATTE_SIGN,//签到完成
        UPDATTE_DATA_TOP,//首页回到顶部
        UPDATTE_MUSIC_POP//刷新音乐悬浮窗
    }

    private Type type;

    public EventForBus(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
