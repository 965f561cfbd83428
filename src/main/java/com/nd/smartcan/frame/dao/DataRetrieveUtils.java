/*
 * Static front that forwards objectToString to the IDataRetrieveUtils passed to
 * setIDataRetrieveUtils; calling it before an implementation is set throws NullPointerException.
 */
package com.nd.smartcan.frame.dao;

import com.nd.smartcan.frameimp.dao.IDataRetrieveUtils;

/**
 * 数据解析工具，交给 MafAssembleConfig 注册的实现
 */
public final class DataRetrieveUtils {
    private static IDataRetrieveUtils sImpl;

    private DataRetrieveUtils() {
    }

    public static void setIDataRetrieveUtils(IDataRetrieveUtils impl) {
        sImpl = impl;
    }

    public static String objectToString(Object data) {
        return sImpl.objectToString(data);
    }
}
