/*
 * Holds app-wide constants: H5 page URLs built on the H5 domain from ApiConfig, broadcast actions
 * for the music service, and small fixed lists such as index letters, search shortcuts, filters
 * and encouragement remarks. Each list method builds a new list on every call, so a caller can
 * modify its copy without affecting others. The URL prefix is computed once, when the class is
 * initialised, so every URL here uses the domain ApiConfig reported at that moment.
 */
package com.norvoria.motherandbaby;

import com.calvatra.framlib.basemvp.ApiConfig;
import com.norvoria.motherandbaby.entity.bean.ActionMentItem;
import com.norvoria.motherandbaby.entity.personal.FilterInfo;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PleRemark;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量：H5 分享与详情页地址、广播动作、筛选项
 * 分享页在 H5 服务器上，地址随所选环境（ApiConfig）而定；以 "?" 结尾的地址后面直接拼参数。
 */
public class AppConstants {

    /**
     * Every URL below starts with this prefix; those ending in "?" take query parameters appended
     * directly, e.g. SHARE_ARTICLE_URL + "id=5".
     */
    private static final String H5 = ApiConfig.getH5ServerDomain() + "/xmh5/h5/";

    public static final String SHARE_HOME_URL = H5 + "index.html";
    public static final String SHARE_URL = H5 + "share.html?";
    public static final String SHARE_BASE_URL = H5 + "teacher.html?";
    public static final String SHARE_ARTICLE_URL = H5 + "article.html?";
    public static final String SHARE_VIDEO_URL = H5 + "video.html?";
    public static final String SHARE_PERIOD_URL = H5 + "period.html?";
    public static final String SHARE_GESTATIONAL_MUSIC_URL = H5 + "gestational_music.html";
    public static final String AD_DETAIL_URL = H5 + "advert.html?";
    public static final String BANNER_WEB_URL = H5 + "banner.html?";
    public static final String BABY_GROWTH_SHARE_URL = H5 + "baby_growth.html?";
    public static final String GROWTH_SHARE_URL = H5 + "growth_record.html";
    public static final String TIME_CAR_SHARE_URL = H5 + "time_card.html";
    public static final String CLUB_SHARE_URL = H5 + "club.html";
    public static final String VOTE_SHARE_URL = H5 + "vote.html?";
    public static final String COURSE_DETAIL_URL = H5 + "course_detail.html?";
    public static final String COURSE_SHARE_URL = H5 + "course.html?";
    public static final String LECTURE_SHARE_URL = H5 + "lecture.html?";
    public static final String MUSIC_SHARE_URL = H5 + "music.html";
    public static final String INFO_SHARE_URL = H5 + "information.html?";
    public static final String KNOWLEDGE_SHARE_URL = H5 + "knowledge.html?";
    public static final String EAT_SHARE_URL = H5 + "can_eat.html?";
    /**
     * This URL already carries type=behavior, so any further parameter has to start with "&".
     */
    public static final String NAYDO_SHARE_URL = H5 + "can_do.html?type=behavior";
    public static final String DICTIONARY_SHARE_URL = H5 + "dictionary.html";
    public static final String MILK_SHARE_URL = H5 + "milk_dictionary.html";
    public static final String PELVIC_REPORT_SHARE_URL = H5 + "pelvic_report.html?";
    public static final String XHXN_PRODUCT_SHARE_URL = H5 + "xhxn_product.html?";
    public static final String LOTTERY_SHARE_URL = H5 + "lottery.html?";
    public static final String FETAL_HELP_URL = H5 + "fetal_help.html";
    /**
     * Both invite URLs end with "invitation_code=", so the caller appends only the code value.
     */
    public static final String INVITE_URL = H5 + "invitation_register.html?invitation_code=";
    public static final String INVITE_SHARE_URL = H5 + "invitation_share.html?invitation_code=";

    /** 链接文字颜色 */
    public static final int LINK_COLOR = AppColors.BLUE;

    /** 音乐服务的广播动作 */
    public static final String ACTION_MUSIC_SERVICE = "com.norvoria.motherandbaby.ACTION_MUSIC_SERVICE";
    public static final String ACTION_PLAY_SERVICE_DESTROYED = "com.norvoria.motherandbaby.ACTION_PLAY_SERVICE_DESTROYED";

    /** 城市索引字母 A-Z */
    public static List<String> getLetters() {
        List<String> letters = new ArrayList<>();
        // Steps through the char range 'A' to 'Z', giving 26 single-letter strings in alphabetical
        // order.
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        return letters;
    }

    /** 搜索页的其他搜索入口，id 对应搜索页的跳转 */
    public static List<ActionMentItem> getSearchActions() {
        List<ActionMentItem> actions = new ArrayList<>();
        // List order is display order, and ids run 1 to 5 matching the entries top to bottom.
        actions.add(new ActionMentItem(1, "能不能吃"));
        actions.add(new ActionMentItem(2, "能不能做"));
        actions.add(new ActionMentItem(3, "搜食谱"));
        actions.add(new ActionMentItem(4, "搜知识库"));
        actions.add(new ActionMentItem(5, "搜讲座"));
        return actions;
    }

    /** 状态筛选 */
    public static List<FilterInfo> getStateFilters() {
        List<FilterInfo> filters = new ArrayList<>();
        // Codes run 0 to 2 in display order, with 0 as the unrestricted "all" entry.
        filters.add(new FilterInfo("全部", 0));
        filters.add(new FilterInfo("进行中", 1));
        filters.add(new FilterInfo("已结束", 2));
        return filters;
    }

    /** 时间段筛选，最后一项为自选起止时间 */
    public static List<FilterInfo> getTimeFilters() {
        List<FilterInfo> filters = new ArrayList<>();
        // Codes run 0 to 4 in display order; 0 is the unrestricted "all" entry.
        filters.add(new FilterInfo("全部", 0));
        filters.add(new FilterInfo("近一周", 1));
        filters.add(new FilterInfo("近一个月", 2));
        filters.add(new FilterInfo("近三个月", 3));
        filters.add(new FilterInfo("自定义", 4));
        return filters;
    }

    /** 盆底肌训练中途退出时随机显示的鼓励语 */
    public static List<PleRemark> getPleRemarks() {
        List<PleRemark> remarks = new ArrayList<>();
        // Each remark pairs a text with its attribution, and the list holds three of them.
        remarks.add(new PleRemark("坚持每天练习，盆底肌会一天比一天更有力量。", "康复师"));
        remarks.add(new PleRemark("再坚持几分钟，产后恢复就快一步。", "训练营妈妈"));
        remarks.add(new PleRemark("每一次收缩与放松，都是送给自己的礼物。", "产后康复指导"));
        return remarks;
    }
}
