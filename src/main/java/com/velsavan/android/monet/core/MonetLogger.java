/*
 * Thin wrapper over android.util.Log with the Monet tag; dd logs only when Log.isLoggable reports
 * DEBUG for that tag, while d always logs.
 */
package com.velsavan.android.monet.core;

import android.util.Log;

/**
 * 日志；adb shell setprop log.tag.Monet DEBUG 打开详细日志
 */
public final class MonetLogger {
    private static final String TAG = "Monet";

    private MonetLogger() {
    }

    public static boolean debug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 只在详细日志打开时输出
     */
    public static void dd(String msg) {
        if (debug()) {
            Log.d(TAG, msg);
        }
    }
}
