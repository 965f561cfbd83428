/*
 * Static holder for the application context and the recorded framework init time in milliseconds;
 * they stay null and 0 until init and setMafInitMilTime are called.
 */
package com.nd.smartcan.frame.util;

import android.content.Context;

/**
 * 保存应用上下文与 maf 初始化耗时
 */
public final class AppContextUtils {
    private static Context sContext;
    private static long sMafInitMilTime;

    private AppContextUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity is not
        // retained.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setMafInitMilTime(long milTime) {
        sMafInitMilTime = milTime;
    }

    public static long getMafInitMilTime() {
        return sMafInitMilTime;
    }
}
