/*
 * Sets up the process when the app starts and keeps process-wide static state. onCreate configures
 * the libraries, registers the loading-state pages and an activity counter, resets the stored
 * fetal-movement counters and binds the music PlayService. Baby info is kept as a serialized
 * string in preferences, and personal info is kept in an object cache plus a static field. The
 * service reference is only stored here through setPlayService. obtainPlayService returns whatever
 * is stored and, if nothing is, schedules a rebind. UI click actions from the service connection
 * are forwarded to whichever listener is set at that moment.
 */
package com.norvoria.motherandbaby;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.callback.EmptyCallback;
import com.calvatra.framlib.callback.ErrorCallback;
import com.calvatra.framlib.callback.HintCallback;
import com.calvatra.framlib.callback.LoadingCallback;
import com.calvatra.framlib.callback.TimeoutCallback;
import com.calvatra.framlib.commonwidget.face.EmojiManager;
import com.calvatra.framlib.config.LibConfig;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.ObjectCache;
import com.calvatra.framlib.util.PrefsUtils;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.listener.OnActionClickListener;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.share.PlayServiceConnection;
import com.norvoria.motherandbaby.util.ActivityCounter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 应用程序初始化工作
 */

public class Dapplication extends BaseApplication {

    public static String defaultText = "";
    public static String cachedText = "";
    private static PersonalInfo personalInfo;
    private static Handler handler;
    private static PlayService playService;
    private static PlayServiceConnection playServiceConnection;
    private static OnActionClickListener actionClickListener;

    public static AMapLocation location;
    //定位到的城市、区县编码
    public static String cityCode;
    public static String countyCode;

    //连接状态监听
    IBindSdkListener bindSdkListener = new IBindSdkListener() {
        @Override
        public void onBindCallback(boolean bindState) {
            if (bindState) {
                LogUtils.logDebug("成功的可以调用投频功能");
            } else {
                LogUtils.logDebug("不能调用投频功能");
            }
        }

    };


    /**
     * 开启服务
     */
    static void startPlayService() {

        //启动音乐播放 Service
        bindPlayService();
    }

    /**
     * 初始化播放服务 Service
     */
    private static void bindPlayService() {
        // An explicit intent aimed at PlayService, built with the application context so the
        // binding is not tied to any activity.
        Intent playIntent = new Intent();
        playIntent.setClass(getAppContext(), PlayService.class);
        // The anonymous listener reads actionClickListener at click time rather than capturing it.
        // A listener set later through setActionClickListener is still reached, and clicks are
        // dropped while the field is null.
        playServiceConnection = new PlayServiceConnection(new OnActionClickListener() {
            @Override
            public void onLeftClick() {
                if (actionClickListener != null) {
                    actionClickListener.onLeftClick();
                }
            }

            @Override
            public void onRightClick() {
                if (actionClickListener != null) {
                    actionClickListener.onRightClick();
                }
            }
        });
        // BIND_AUTO_CREATE creates the service if it is not running. Each call replaces
        // playServiceConnection, and releaseResources later unbinds through that field.
        getAppContext().bindService(playIntent, playServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public static String getMemberKey() {
        return PrefsUtils.getString("member_key");
    }

    /**
     * <pre>
     * 获取宝宝 id
     * </pre>
     */
    public static long getBabyId() {
        // Returns 0 both when nothing is stored and when deserialization fails, because
        // getBabyInfo maps both cases to null.
        BabyInfo mBabyInfo = getBabyInfo();
        if (mBabyInfo == null) {
            return 0;
        }
        return mBabyInfo.getBaby_id();
    }

    /**
     * <pre>
     * 取出宝宝信息
     * </pre>
     *
     * @return 宝宝信息，取出失败时为 null
     */
    public static BabyInfo getBabyInfo() {
        try {
            // Reads and deserializes the string written by setBabyInfo under the same BABY_INFO
            // key on every call, with no caching.
            return (BabyInfo) PrefsUtils.deserialize(PrefsUtils.getString("BABY_INFO"));
        } catch (IOException e) {
            LogUtils.logDebug("取出错误信息:" + e.getMessage());
        } catch (ClassNotFoundException e) {
            LogUtils.logDebug("取出错误信息:" + e.getMessage());
        }
        // Reached after either exception has been logged, and also when the stored string is
        // absent and deserialization fails that way.
        return null;
    }

    public static int getBabyStage() {
        BabyInfo mBabyInfo = getBabyInfo();
        // Same fallback as getBabyId: 0 when no baby info can be read.
        if (mBabyInfo == null) {
            return 0;
        }
        return mBabyInfo.getStage();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static PersonalInfo getPersonalInfo() {
        // Loads lazily from the object cache under HOME_CASHE_USER, the key setPersonalInfo
        // writes. The cache is only consulted while the static field is null.
        if (personalInfo == null) {
            personalInfo = (PersonalInfo) ObjectCache.get(BaseApplication.getAppContext()).getAsObject("HOME_CASHE_USER");
        }
        if (personalInfo == null) {
            // An empty PersonalInfo is stored in the static field, so this method never returns
            // null, and later calls skip the cache until setPersonalInfo changes the field.
            personalInfo = new PersonalInfo();
        }
        return personalInfo;
    }

    /**
     * <pre>
     * 取出音乐播放Service
     * </pre>
     *
     * @return 播放服务接口
     */
    public static PlayService getPlayService() {
        // Stays null until setPlayService is called, so callers must handle null.
        return playService;
    }

    /**
     * <pre>
     * 取出播放音乐Service
     * </pre>
     *
     * @return Service
     */
    public static PlayService obtainPlayService() {
        if (playService == null) {
            // When no service is set yet, startPlayService is scheduled after 1000 ms on RxJava's
            // default timer scheduler. This call still returns null, so a caller sees the service
            // only on a later call.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Dapplication.startPlayService();
                        }
                    });
        }
        return playService;
    }

    private void releaseResources() {
        // 停止全局接触，清空对象
        PrefsUtils.putLong("fetal_click_start_time", 0L);
        PrefsUtils.putLong("fetal_click_last_time", 0L);
        PrefsUtils.putInt("fetal_click_count", 0); //重置次数
        PrefsUtils.putInt("fetal_move_count", 0);
        // In onCreate of a fresh process no service has been set yet, so only the preference reset
        // happens.
        if (playService == null) {
            return;
        }
        playService.shutdown();
        // Unbinds the connection created by the most recent bindPlayService call.
        unbindService(playServiceConnection);
    }

    /**
     * <pre>
     * 保存宝宝信息
     * </pre>
     *
     * @param info 宝宝信息
     */
    public static void setBabyInfo(BabyInfo info) {
        try {
            // On IOException nothing is written and nothing is logged, so any previously stored
            // baby info stays in place.
            PrefsUtils.putString("BABY_INFO", PrefsUtils.serialize(info));
        } catch (IOException e) {
        }
    }

    public static void setPersonalInfo(PersonalInfo info) {
        // The field is updated even for null, and a null field makes getPersonalInfo reload from
        // the cache. Only a non-null value is written to the cache, with a time argument of 86400.
        Dapplication.personalInfo = info;
        if (info != null) {
            ObjectCache.get(BaseApplication.getAppContext()).put("HOME_CASHE_USER", info, 86400);
        }
    }


    public static void setActionClickListener(OnActionClickListener listener) {
        Dapplication.actionClickListener = listener;
    }

    public static void setPlayService(PlayService playService) {
        Dapplication.playService = playService;
    }

    @Override
    public void onCreate() {
        // Library setup runs first, then the preference reset and the Handler, and only then is
        // the play service bound.
        super.onCreate();
        //关闭日志
        LogUtils.setEnabled(false);
        LibConfig.init(this);
        // init emoji
        EmojiManager.getInstance().loadEmojiList(this, null);
        //释放资源
        releaseResources();
        // onCreate runs on the main thread, so this Handler posts to the main looper.
        handler = new Handler();
        //开启音乐播放服务
        startPlayService();
        //注册加载状态页
        com.kingja.loadsir.core.LoadSir.beginBuilder().addCallback(new HintCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        //注册Activity生命周期
        registerActivityLifecycleCallbacks(new ActivityCounter());

        // The screen-casting SDK is bound only when the boolean preference stored under the key
        // "false" is true. bindSdkListener then receives the bind result and just logs it.
        if (PrefsUtils.getBoolean("false")) {
            LelinkSourceSDK.getInstance().setBindSdkListener(bindSdkListener)//传递接口
                    .setSdkInitInfo(this.getApplicationContext(), "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET")
                    .bindSdk();//初始化SDK
        }

        //初始化权限框架
        com.hjq.permissions.XXPermissions.setCheckMode(true);

        // The same key is set on the location client, the 2D map and the search services, and each
        // reads its own setting.
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
        MapsInitializer.setApiKey("YOUR_AMAP_API_KEY");
        ServiceSettings.getInstance().setApiKey("YOUR_AMAP_API_KEY");
    }

    @Override
    public void onTerminate() {
        // destory 音频组件 退出
        releaseResources();
        // Resources are released before the superclass call.
        super.onTerminate();
    }

}
