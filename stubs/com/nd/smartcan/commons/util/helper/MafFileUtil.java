package com.nd.smartcan.commons.util.helper;

import com.nd.smartcan.commons.utilsimp.helper.IMafFileUtil;

/**
 * Stand-in for the MAF base library's file helper: the static holder of the implementation that the app assembles.
 */
public final class MafFileUtil {
    private static IMafFileUtil sImpl;

    private MafFileUtil() {
    }

    public static void setMafFileUtil(IMafFileUtil impl) {
        sImpl = impl;
    }
}
