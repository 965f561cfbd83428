package com.nd.smartcan.core.restful;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in for the MAF core library's service error body, {"code": "...", "message": "..."}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtraErrorInfo {
    @JsonProperty("code")
    private String mCode;
    @JsonProperty("message")
    private String mMessage;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
