package com.nd.android.smartcan.network.convert;

import com.nd.android.smartcan.networkimp.convert.IJacksonConverter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Stand-in for the MAF network library's JSON converter holder: hands on to the implementation that the app assembles.
 */
public final class JacksonConverter {
    private static IJacksonConverter sImpl;

    private JacksonConverter() {
    }

    public static void setJacksonConverter(IJacksonConverter impl) {
        sImpl = impl;
    }

    public static <T> T readValue(String json, Type type) throws IOException {
        return sImpl.readValue(json, type);
    }
}
