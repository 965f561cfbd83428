package com.nd.android.smartcan.networkimp.convert;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Stand-in for the MAF network library's JSON converter interface.
 */
public interface IJacksonConverter {
    <T> T readValue(String json, Type type) throws IOException;
}
