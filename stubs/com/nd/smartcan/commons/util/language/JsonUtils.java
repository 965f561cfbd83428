package com.nd.smartcan.commons.util.language;

import com.nd.smartcan.commons.utilsimp.language.IJsonUtils;

/**
 * Stand-in for the MAF base library's JSON helper: the static holder of the implementation that the app assembles.
 */
public final class JsonUtils {
    private static IJsonUtils sImpl;

    private JsonUtils() {
    }

    public static void setJsonUtils(IJsonUtils impl) {
        sImpl = impl;
    }
}
