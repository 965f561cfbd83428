package com.velsavan.android.monet.core;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 执行加载请求
 */
public interface ILoadWorker {
    /**
     * 加载到请求的目标
     */
    void doRequest(LoadRequest<?> request);

    /**
     * 同步取得 w x h 的位图，不能在主线程调用
     */
    Bitmap get(LoadRequest<?> request, int w, int h) throws Exception;

    /**
     * 同步下载源文件，不能在主线程调用
     */
    File downloadFile(LoadRequest<?> request);
}
