package com.nd.smartcan.commons.util.language;

import com.nd.smartcan.commons.utilsimp.language.IJson2Std;

/**
 * Stand-in for the MAF base library's JSON-to-standard-object converter: the static holder of the implementation that the app assembles.
 */
public final class Json2Std {
    private static IJson2Std sImpl;

    private Json2Std() {
    }

    public static void setIJson2Std(IJson2Std impl) {
        sImpl = impl;
    }
}
