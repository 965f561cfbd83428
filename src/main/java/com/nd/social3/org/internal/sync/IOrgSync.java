/*
 * Contract for copying organization data into the local database and checking its freshness.
 */
package com.nd.social3.org.internal.sync;

/**
 * 组织数据同步到本地数据库
 */
public interface IOrgSync {
    /**
     * 当前 biz uid 的数据是否在 MAX_TIME_SYNC_FULL 内同步过
     */
    boolean isSynchronized();

    boolean isSyncDataRunning();

    /**
     * 在后台开始同步，正在同步时不做任何事
     */
    void syncData();
}
