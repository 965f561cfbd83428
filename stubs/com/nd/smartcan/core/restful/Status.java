package com.nd.smartcan.core.restful;

/**
 * Stand-in for the MAF core library's request status: an HTTP status code, or one of the client's own failure codes.
 */
public class Status {
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED = new Status(1001);
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT = new Status(1002);
    public static final Status CONNECTOR_ERROR_UNKNOWN = new Status(1003);
    public static final Status CUSTOMIZE_CANCLE_BY_INTERCEPTOR = new Status(1004);

    private final int mCode;

    public Status(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
