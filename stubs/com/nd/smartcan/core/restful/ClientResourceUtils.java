package com.nd.smartcan.core.restful;

import android.content.Context;

import com.nd.smartcan.coreimp.restful.IClientResourceUtils;

/**
 * Stand-in for the MAF core library's client helper: hands on to the implementation that the app assembles.
 */
public final class ClientResourceUtils {
    private static IClientResourceUtils sImpl;

    private ClientResourceUtils() {
    }

    public static void setIClientResourceUtils(IClientResourceUtils impl) {
        sImpl = impl;
    }

    public static String getMafUserAgent(Context context) {
        return sImpl.getMafUserAgent(context);
    }
}
