/*
 * Bitmap transformation that GlideLoadWorker wraps for Glide; its id keys the cached results.
 */
package com.velsavan.android.monet.core.transformation;

import android.graphics.Bitmap;

/**
 * 对加载到的位图做变换
 */
public interface Transformation {
    Bitmap transform(Bitmap source, int outWidth, int outHeight);

    /**
     * 变换的唯一标识，参与结果缓存的 key
     */
    String getId();
}
