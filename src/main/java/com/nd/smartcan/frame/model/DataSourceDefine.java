/*
 * Builder-style holder: each with method sets one value and returns this, so calls chain. An unset
 * expire stays 0, which CacheDao passes on as 0 ms.
 */
package com.nd.smartcan.frame.model;

/**
 * 数据源定义：接口地址（可含 ${Name} 参数）与缓存有效期（秒）
 */
public class DataSourceDefine {
    private String mApi;
    private int mExpire;

    public DataSourceDefine withApi(String api) {
        mApi = api;
        return this;
    }

    public DataSourceDefine withExpire(int expireSeconds) {
        mExpire = expireSeconds;
        return this;
    }

    public String getApi() {
        return mApi;
    }

    public int getExpire() {
        return mExpire;
    }
}
