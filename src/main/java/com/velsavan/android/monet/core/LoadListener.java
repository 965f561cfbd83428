/*
 * Callbacks that GlideLoadWorker relays from download progress and from Glide's success or failure
 * reports.
 */
package com.velsavan.android.monet.core;

/**
 * 加载进度与结果
 */
public interface LoadListener {
    /**
     * 下载进度；isNotModify 为 true 表示服务器返回 304，用的是缓存
     */
    void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify);

    void onSuccess(String url);

    void onFailed(String url, Exception e);
}
