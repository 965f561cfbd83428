/*
 * Mutable holder of one load. The constructor fixes the context, url and target, setters add
 * options, and GlideLoadWorker reads them all when building a Glide request. Unset ints stay 0 and
 * unset references stay null, which the worker treats as not set.
 */
package com.velsavan.android.monet.core;

import android.graphics.drawable.Drawable;

import com.velsavan.android.monet.core.transformation.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次加载：来源（url 或资源 id）、目标与各项选项
 */
public class LoadRequest<T> {
    private final LoadContext mLoadContext;
    private final String mUrl;
    private final T mTarget;
    /**
     * Kept in the order of addProcessor; getProcessors returns this list itself, not a copy.
     */
    private final List<LoadListener> mProcessors = new ArrayList<>();
    /**
     * Animation resource id; 0 means none.
     */
    private int mAnimId;
    /**
     * True makes the worker keep the downloaded source as well as the result on disk.
     */
    private boolean mCacheSource;
    /**
     * Url loaded as a Glide thumbnail request alongside the main one.
     */
    private String mThumbnail;
    /**
     * Resource id that is loaded only when mUrl is null.
     */
    private int mRes;
    /**
     * Null means no transformation, and it also makes GlideLoadWorker.get scale the bitmap to the
     * requested size itself.
     */
    private Transformation[] mTransformations;
    private int mError;
    private int mPlaceHolder;
    /**
     * A drawable takes precedence over the id in mError, and likewise mPlaceHolderDrawable over
     * mPlaceHolder.
     */
    private Drawable mErrorDrawable;
    private Drawable mPlaceHolderDrawable;
    private boolean mSkipCacheMemory;

    public LoadRequest(LoadContext loadContext, String url, T target) {
        mLoadContext = loadContext;
        mUrl = url;
        mTarget = target;
    }

    public LoadContext getLoadContext() {
        return mLoadContext;
    }

    public String getUrl() {
        return mUrl;
    }

    public T getTarget() {
        return mTarget;
    }

    public void addProcessor(LoadListener processor) {
        mProcessors.add(processor);
    }

    public List<LoadListener> getProcessors() {
        return mProcessors;
    }

    public int getAnimId() {
        return mAnimId;
    }

    public void setAnimId(int animId) {
        mAnimId = animId;
    }

    public boolean isCacheSource() {
        return mCacheSource;
    }

    public void setCacheSource(boolean cacheSource) {
        mCacheSource = cacheSource;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public int getRes() {
        return mRes;
    }

    public void setRes(int res) {
        mRes = res;
    }

    public Transformation[] getTransformations() {
        return mTransformations;
    }

    public void setTransformations(Transformation[] transformations) {
        mTransformations = transformations;
    }

    public int getError() {
        return mError;
    }

    public void setError(int error) {
        mError = error;
    }

    public int getPlaceHolder() {
        return mPlaceHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        mPlaceHolder = placeHolder;
    }

    public Drawable getErrorDrawable() {
        return mErrorDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public Drawable getPlaceHolderDrawable() {
        return mPlaceHolderDrawable;
    }

    public void setPlaceHolderDrawable(Drawable placeHolderDrawable) {
        mPlaceHolderDrawable = placeHolderDrawable;
    }

    public boolean isSkipCacheMemory() {
        return mSkipCacheMemory;
    }

    public void setSkipCacheMemory(boolean skipCacheMemory) {
        mSkipCacheMemory = skipCacheMemory;
    }
}
