package com.nd.smartcan.core.restful;

import android.util.Log;

/**
 * Stand-in for the MAF core library's log helper.
 */
public final class LogHandler {
    private LogHandler() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
