package com.nd.smartcan.commons.util.helper;

import com.nd.smartcan.commons.utilsimp.helper.IJsTempFileManager;

/**
 * Stand-in for the MAF base library's temporary script file manager: the static holder of the implementation that the app assembles.
 */
public final class JsTempFileManager {
    private static IJsTempFileManager sImpl;

    private JsTempFileManager() {
    }

    public static void setJsTempFileManager(IJsTempFileManager impl) {
        sImpl = impl;
    }
}
