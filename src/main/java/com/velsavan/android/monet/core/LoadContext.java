/*
 * Wraps the Context that GlideLoadWorker hands to Glide.with and to each transformation.
 */
package com.velsavan.android.monet.core;

import android.content.Context;

/**
 * 加载所在的上下文（Activity 或 Application），加载的生命周期跟随它
 */
public class LoadContext {
    private final Context mContext;

    public LoadContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
