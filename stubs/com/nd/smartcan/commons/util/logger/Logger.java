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

    public static void w(Class<?> cls, String msg) {
        Log.w(cls.getSimpleName(), msg);
    }
}
