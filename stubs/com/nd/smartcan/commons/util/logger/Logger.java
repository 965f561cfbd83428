package com.nd.smartcan.commons.util.logger;

import android.util.Log;

/**
 * Stand-in for the MAF base library's logger: writes to android.util.Log under the class's simple name.
 */
public final class Logger {
    private Logger() {
    }

    public static void i(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
