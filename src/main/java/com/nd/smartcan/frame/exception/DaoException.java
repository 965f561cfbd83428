/*
 * Checked exception carrying a request Status and an optional ExtraErrorInfo beside the message;
 * the shorter constructors delegate down to the three-argument one, which leaves the extra info
 * null.
 */
package com.nd.smartcan.frame.exception;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;

/**
 * 数据层异常：请求状态，以及服务端返回的错误信息（可为空）
 */
public class DaoException extends Exception {
    private final Status mStatus;
    private final ExtraErrorInfo mExtraErrorInfo;

    public DaoException(int code, String message) {
        // Wraps a raw code in a new Status.
        this(new Status(code), message);
    }

    public DaoException(Status status, String message) {
        this(status, message, null);
    }

    public DaoException(Status status, String message, ExtraErrorInfo extraErrorInfo) {
        super(message);
        mStatus = status;
        mExtraErrorInfo = extraErrorInfo;
    }

    public Status getStatus() {
        return mStatus;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return mExtraErrorInfo;
    }
}
