/*
 * Keeps the running Application in a static field so any code can reach an app-wide Context, and
 * sets up the LitePal database as the app starts.
 */
package com.calvatra.framlib.baseapp;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * 应用基类：保存全局 Context，初始化数据库
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        LitePal.initialize(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return baseApplication;
    }
}
