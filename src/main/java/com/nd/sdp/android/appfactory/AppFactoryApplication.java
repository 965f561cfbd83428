/*
 * Creates the AppDelegate before starting AppFactory on this application and keeps it so
 * onTerminate can release it; Android calls onTerminate only in emulated processes.
 */
package com.nd.sdp.android.appfactory;

import android.app.Application;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.AppDelegate;

/**
 * 应用入口：先初始化 maf 框架，再启动 app factory 并加载组件
 */
public class AppFactoryApplication extends Application {
    private AppDelegate mAppDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate = new AppDelegate(this);
        AppFactory.instance().start(this);
    }

    @Override
    public void onTerminate() {
        mAppDelegate.release();
        super.onTerminate();
    }
}
