/*
 * Thin pair of calls: init passes the context to CacheProxyDb and release calls
 * CacheProxyDb.release.
 */
package com.nd.smartcan.frame.util;

import android.content.Context;

import com.nd.smartcan.datalayer.cache.CacheProxyDb;

/**
 * 数据层的初始化与释放
 */
public final class DataLayerAdapter {
    private DataLayerAdapter() {
    }

    public static void init(Context context) {
        CacheProxyDb.setContext(context);
    }

    public static void release() {
        CacheProxyDb.release();
    }
}
