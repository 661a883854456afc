/*
 * Launch screen that asks its presenter for an advertisement and then picks the next screen. It
 * opens the guide on first run, the ad screen when a banner with a positive id arrived, the main
 * screen when baby info exists, and otherwise login with type 1. Each presenter callback (banner,
 * message, or error after a delay) ends in checkLaunchStatus. Every path through that method sets
 * shouldFinishOnStop, so this activity closes once the next screen covers it.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.os.Handler;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.contract.BannerView;
import com.norvoria.motherandbaby.presenter.StartAppPresenter;

public class StartAppActivity extends BaseActivity<StartAppPresenter> implements BannerView {

    private String intentType = "";
    private Banner banner;

    /**
     * 启动前的检查,判断获取没有广告可以启动的页面
     */
    private void checkLaunchStatus() {
        // 引导页
        if (!PrefsUtils.getBoolean("FIRST_INSTALLA")) {
            // The flag is set before the guide opens, so only the first launch reaches the guide
            // and later launches go on to the checks below.
            PrefsUtils.putBoolean("FIRST_INSTALLA", true);
            openActivity(GuideActivity.class);
            shouldFinishOnStop = true;
            return;
        }

        // 有广告图的情况
        if (banner != null && banner.getBanner_id() > 0) {
            // intentType from the launch intent is passed only to the ad screen; the other paths
            // do not use it.
            WelActivity.startWelActivity(this, intentType, banner);
            shouldFinishOnStop = true;
            return;
        }

        // 无广告，已登录 → 直接进主页
        if (Dapplication.getBabyInfo() != null) {
            openActivity(MainActivity.class);
            shouldFinishOnStop = true;
            return;
        }

        // 无广告，未登录 → 进登录页
        Bundle bundle = new Bundle();
        bundle.putInt("LOGIN_TYPE", 1);
        openActivity(LoginActivity.class, bundle);
        shouldFinishOnStop = true;
    }

    @Override
    public void showBanner(Banner bannerBean) {
        //保存广告信息并继续启动
        banner = bannerBean;
        // Runs the launch decision even when bannerBean is null; the id check above then treats it
        // as no ad.
        checkLaunchStatus();
    }

    /**
     * Becomes true only after a next screen has been opened, so onStop does not finish this screen
     * when it is merely sent to the background.
     */
    private boolean shouldFinishOnStop = false;

    @Override
    public void initViews() {
        initStatusBar();
        // 接收启动参数
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so intentType can become null
            // despite its empty default.
            intentType = getIntent().getStringExtra("stringType");
        }
        // The next screen is chosen only from the presenter's callbacks, so nothing opens until
        // loadAdvertise reports back.
        presenter.loadAdvertise();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this, null);
        setLightStatusBar(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_start_app;
    }


    @Override
    public StartAppPresenter createPresenter() {
        return new StartAppPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 只有在已经跳转到下一个页面后才在 onStop 中关闭本页，
     * 其他情况不关闭。
     */
    @Override
    public void onStop() {
        if (shouldFinishOnStop) {
            finish();
        }
        super.onStop();
    }

    @Override
    public void showErrorView(String errMessage) {
        //2秒后尝试启动
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLaunchStatus();
            }
        }, 2000);
    }

    @Override
    public void showMessage(String code, String msgStr) {
        //接口返回消息时直接打开
        checkLaunchStatus();
    }


}
