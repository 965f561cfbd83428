package com.nd.ent;

import android.util.Log;

/**
 * Stand-in for the ent library's logger factory: loggers over android.util.Log, the tag prefixed
 * with the logger's name.
 */
public final class EntLog {
    private static final EntLog INSTANCE = new EntLog();

    private EntLog() {
    }

    public static EntLog instance() {
        return INSTANCE;
    }

    public ILog get(String packageName, final String name) {
        return new ILog() {
            @Override
            public void d(String tag, String msg) {
                Log.d(name + "." + tag, msg);
            }

            @Override
            public void w(String tag, String msg, Throwable throwable) {
                Log.w(name + "." + tag, msg, throwable);
            }
        };
    }
}
