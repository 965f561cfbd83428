/*
 * Turns a value into the string that CacheDao URL-encodes into a ${Name} placeholder.
 */
package com.nd.smartcan.frameimp.dao;

/**
 * 数据解析工具接口
 */
public interface IDataRetrieveUtils {
    String objectToString(Object data);
}
