/*
 * Collects the options for one image load through chained setters that each store a field and
 * return the builder. Each terminal method (into, get, downloadOnly, download) calls buildRequest,
 * which copies every stored field into a new LoadRequest for the given target and passes it to the
 * load worker that WorkerManager supplies. Because the fields are copied at each terminal call,
 * one builder can issue several requests, and later setter calls affect only requests built
 * afterwards.
 */
package com.velsavan.android.monet.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadListener;
import com.velsavan.android.monet.core.LoadRequest;
import com.velsavan.android.monet.core.WorkerManager;
import com.velsavan.android.monet.core.target.LoadTargetAdapterManager;
import com.velsavan.android.monet.core.target.NonTarget;
import com.velsavan.android.monet.core.transformation.Transformation;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class RequestBuilder {

    private int mAnimId;
    private String mUrl;
    private int mError;
    private String mThumbnail;
    private int mRes;
    private boolean mIsCacheSource;
    private Transformation[] mTransformations;
    private int mPlaceHolder;
    private Drawable mPlaceHolderDrawable;
    private Drawable mErrorDrawable;
    private boolean mSkipMemoryCache;
    private LoadListener mProcessor;
    private LoadContext mLoadContext;


    public RequestBuilder(LoadContext loadContext){
        this.mLoadContext = loadContext;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 占位图
     */
    public RequestBuilder placeHolder(Drawable placeHolderDrawable){
        this.mPlaceHolderDrawable = placeHolderDrawable;
        return this;
    }

    /**
     * 占位图 [资源id]
     */
    public RequestBuilder placeHolder(@DrawableRes int placeHolder){
        this.mPlaceHolder = placeHolder;
        return this;
    }

    /**
     * 加载失败时显示的图片
     */
    public RequestBuilder error(Drawable errorDrawable){
        this.mErrorDrawable = errorDrawable;
        return this;
    }

    /**
     * 加载失败时显示的图片 [资源id]
     */
    public RequestBuilder error(@DrawableRes int res){
        this.mError = res;
        return this;
    }

    /**
     * 缩略图, 空字符串视为不使用
     */
    public RequestBuilder thumbnail(@NonNull String thumbnail){
        // TextUtils.isEmpty is also true for null, so null and "" both clear any thumbnail set
        // earlier.
        if (!TextUtils.isEmpty(thumbnail)) {
            this.mThumbnail = thumbnail;
        }else {
            this.mThumbnail = null;
        }

        return this;
    }


    public RequestBuilder listener(@NonNull LoadListener loadListener){
        // Holds one listener; a later call replaces the earlier one, and buildRequest adds it only
        // when it is non-null.
        mProcessor = loadListener;

        return this;
    }

    /**
     * 加载url
     */
    public RequestBuilder url(String url){
        this.mUrl = url;
        return this;
    }

    public RequestBuilder animate(@AnimRes int animId){
        this.mAnimId = animId;
        return this;
    }

    public RequestBuilder skipMemoryCache(boolean skipMemoryCache){
        this.mSkipMemoryCache = skipMemoryCache;
        return this;
    }

    /**
     * Only the first element is checked for null. If it is null, or none is given, transformations
     * set earlier are kept.
     */
    public RequestBuilder transformation(Transformation... transformation){
        if (transformation.length > 0 && transformation[0] != null){
            this.mTransformations = transformation;
        }
        return this;
    }

    /**
     * 加载的资源图片
     */
    public RequestBuilder drawable(@DrawableRes int res){
        this.mRes = res;

        return this;
    }

    /**
     * 缓存源文件, 默认不缓存
     */
    public RequestBuilder cacheSource(){
        // There is no setter back to false; once called, every request built from this builder
        // caches the source.
        this.mIsCacheSource = true;

        return this;
    }


    /**
     * Chosen for arguments typed as ImageView; the view itself is the target, with no adapter
     * lookup.
     */
    public void into(@NonNull ImageView img){
        WorkerManager.getInstance().getLoadWorker().doRequest(buildRequest(img));
    }

    /**
     * The adapter manager may convert the object into a target the worker supports; when it
     * returns null, the object itself is passed as the target.
     */
    public void into(@NonNull Object object){
        LoadTargetAdapterManager loadTargetAdapterManager = WorkerManager.getInstance().getLoadTargetAdapterManager();
        Object adapter = loadTargetAdapterManager
                .adapt(object);
        if (adapter != null){
            WorkerManager.getInstance().getLoadWorker().doRequest(buildRequest(adapter));
        }else {
            WorkerManager.getInstance().getLoadWorker().doRequest(buildRequest(object));
        }
    }

    /**
     * A NonTarget stands in for a view, and the worker is given the requested width and height to
     * produce the Bitmap; errors reach the caller as exceptions.
     */
    public Bitmap get(int w, int h) throws  Exception{
        return WorkerManager.getInstance().getLoadWorker().get(
                buildRequest(new  NonTarget()), w, h);
    }

    public File downloadOnly(){
        // The target is null here, so T is inferred as Object and the request carries no target.
        return WorkerManager.getInstance().getLoadWorker().downloadFile(buildRequest(null));
    }

    public Observable<File> download(){
        // The download runs only when subscribed, and again on each subscription.
        return Observable.create(new Observable.OnSubscribe<File>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File file = downloadOnly();
                    subscriber.onNext(file);
                }catch (Throwable e){
                    // On failure only onError is sent; onCompleted follows only a successful
                    // onNext.
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fields never set keep their defaults (0, false or null) and are copied as they are; the
     * transformations array is passed by reference, not copied.
     */
    private <T extends Object> LoadRequest<T> buildRequest(T input){
        LoadRequest<T> request = new LoadRequest<T>(mLoadContext, mUrl, input);
        request.setAnimId(mAnimId);
        request.setCacheSource(mIsCacheSource);
        request.setThumbnail(mThumbnail);
        request.setRes(mRes);
        request.setTransformations(mTransformations);
        request.setError(mError);
        request.setPlaceHolder(mPlaceHolder);
        request.setErrorDrawable(mErrorDrawable);
        request.setPlaceHolderDrawable(mPlaceHolderDrawable);
        request.setSkipCacheMemory(mSkipMemoryCache);

        if (mProcessor != null){
            request.addProcessor(mProcessor);
        }

        return request;
    }

}
