package com.norvoria.motherandbaby;

/**
 * 应用常量：广播动作与 H5 页面地址
 */
public class AppConstants {

    /**
     * 启动音乐播放服务的广播（MusicServiceReceive）
     */
    public static final String ACTION_MUSIC_SERVICE = "com.norvoria.motherandbaby.music.ACTION_MUSIC_SERVICE";

    /**
     * 音乐播放服务已销毁
     */
    public static final String ACTION_PLAY_SERVICE_DESTROYED = "com.norvoria.motherandbaby.music.ACTION_PLAY_SERVICE_DESTROYED";

    private static final String H5_URL = "https://www.service.example/h5/";

    /**
     * 课程详情页
     */
    public static final String COURSE_DETAIL_URL = H5_URL + "course/detail?";

    /**
     * 课程分享页
     */
    public static final String COURSE_SHARE_URL = H5_URL + "course/share?";

    /**
     * 讲座分享页
     */
    public static final String LECTURE_SHARE_URL = H5_URL + "lecture/share?";

    /**
     * 名师分享页
     */
    public static final String SHARE_BASE_URL = H5_URL + "teacher/share?";

    /**
     * 胎教音乐分享页
     */
    public static final String MUSIC_SHARE_URL = H5_URL + "music/share";

    /**
     * 孕期音乐分享页
     */
    public static final String SHARE_GESTATIONAL_MUSIC_URL = H5_URL + "music/gestational";
}
