/*
 * Stores the host Application in a static field when init is called.
 */
package com.calvatra.framlib.config;

import android.app.Application;

/**
 * 库的全局配置：保存宿主应用
 */
public class LibConfig {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
