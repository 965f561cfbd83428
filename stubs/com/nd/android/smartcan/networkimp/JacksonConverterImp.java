package com.nd.android.smartcan.networkimp;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.smartcan.networkimp.convert.IJacksonConverter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Stand-in for the MAF network library's JSON converter, over Jackson; unknown fields are skipped.
 */
public class JacksonConverterImp implements IJacksonConverter {
    private final ObjectMapper mMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public <T> T readValue(String json, Type type) throws IOException {
        return mMapper.readValue(json, mMapper.getTypeFactory().constructType(type));
    }
}
