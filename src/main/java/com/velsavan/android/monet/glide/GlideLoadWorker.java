/*
 * Runs LoadRequests on Glide 3. build turns a request into a BitmapRequestBuilder, choosing the
 * url or resource source, placeholders, thumbnail, animation, transformations and cache policy.
 * doRequest sends that builder into a view or Glide target, get blocks for a sized bitmap, and
 * downloadFile fetches the original file. The request's listeners are fed from two places: the
 * ProgressStreamModelLoader callback for byte progress and a RequestListener for success and
 * failure.
 */
package com.velsavan.android.monet.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velsavan.android.monet.core.ILoadWorker;
import com.velsavan.android.monet.core.LoadListener;
import com.velsavan.android.monet.core.LoadRequest;
import com.velsavan.android.monet.core.key.IKeyGenerator;
import com.velsavan.android.monet.core.key.Md5KeyGenerator;
import com.velsavan.android.monet.core.target.NonTarget;
import com.velsavan.android.monet.core.transformation.Transformation;

import java.io.File;
import java.util.List;

/**
 * 基于 Glide 3 的加载器：url 经 ProgressStreamModelLoader 下载，进度交给请求的 LoadListener
 */
public class GlideLoadWorker implements ILoadWorker {
    /**
     * One MD5 generator shared by every loader this worker creates, so a url maps to the same
     * cache id each time.
     */
    private final IKeyGenerator mKeyGenerator = new Md5KeyGenerator();

    @Override
    @SuppressWarnings("unchecked")
    public void doRequest(final LoadRequest<?> request) {
        Object target = request.getTarget();
        // A NonTarget request starts no load here; such requests are meant for get or
        // downloadFile.
        if (target instanceof NonTarget) {
            return;
        }
        BitmapRequestBuilder<?, Bitmap> builder = build(request);
        if (target instanceof ImageView) {
            builder.into((ImageView) target);
        } else {
            // Any other target must be a Glide Target<Bitmap>; anything else fails the cast with
            // ClassCastException.
            builder.into((Target<Bitmap>) target);
        }
    }

    @Override
    public Bitmap get(LoadRequest<?> request, int w, int h) throws Exception {
        // Glide only shrinks by powers of two; the caller's own transformations size the bitmap themselves
        Bitmap bitmap = build(request).into(w, h).get();
        // With no transformations, the decoded bitmap is stretched to exactly w by h with
        // filtering, ignoring aspect ratio, so 800x600 asked as 200x200 comes back 200x200. With
        // transformations, the bitmap is returned as they produced it.
        return request.getTransformations() != null ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    @Override
    public File downloadFile(LoadRequest<?> request) {
        try {
            // Blocks until the untransformed original is on disk; byte progress reaches the
            // listeners through the loader.
            return requestManager(request).using(loader(request)).load(request.getUrl())
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            // Failures are reported with the request url and then rethrown, with checked
            // exceptions wrapped so the interface needs no throws clause.
            for (LoadListener listener : request.getProcessors()) {
                listener.onFailed(request.getUrl(), e);
            }
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    private BitmapRequestBuilder<?, Bitmap> build(final LoadRequest<?> request) {
        RequestManager manager = requestManager(request);
        // A non-null url goes through the progress loader; otherwise the resource id from getRes
        // is loaded, with no progress callbacks.
        BitmapRequestBuilder<?, Bitmap> builder = request.getUrl() != null
                ? manager.using(loader(request)).load(request.getUrl()).asBitmap()
                : manager.load(request.getRes()).asBitmap();
        // A drawable wins over a resource id, and id 0 means no placeholder; the same rule applies
        // to the error image below.
        if (request.getPlaceHolderDrawable() != null) {
            builder.placeholder(request.getPlaceHolderDrawable());
        } else if (request.getPlaceHolder() != 0) {
            builder.placeholder(request.getPlaceHolder());
        }
        if (request.getErrorDrawable() != null) {
            builder.error(request.getErrorDrawable());
        } else if (request.getError() != 0) {
            builder.error(request.getError());
        }
        if (request.getThumbnail() != null) {
            // The thumbnail uses its own loader with the same listeners, so progress calls may
            // come from both downloads.
            builder.thumbnail(manager.using(loader(request)).load(request.getThumbnail()).asBitmap());
        }
        if (request.getAnimId() != 0) {
            builder.animate(request.getAnimId());
        }
        if (request.getTransformations() != null) {
            Context context = request.getLoadContext().getContext();
            // Each Transformation is wrapped in order, and Glide applies them in that order.
            BitmapTransformation[] transformations = new BitmapTransformation[request.getTransformations().length];
            for (int i = 0; i < transformations.length; i++) {
                transformations[i] = new GlideTransformation(context, request.getTransformations()[i]);
            }
            builder.transform(transformations);
        }
        builder.skipMemoryCache(request.isSkipCacheMemory())
                .diskCacheStrategy(request.isCacheSource() ? DiskCacheStrategy.ALL : DiskCacheStrategy.RESULT);
        final List<LoadListener> listeners = request.getProcessors();
        if (!listeners.isEmpty()) {
            // Installed only when listeners exist, and each listener is called in its stored
            // order.
            builder.listener(new RequestListener<Object, Bitmap>() {
                @Override
                public boolean onException(Exception e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    for (LoadListener listener : listeners) {
                        listener.onFailed(String.valueOf(model), e);
                    }
                    // Returning false leaves Glide to show the error image on the target as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    for (LoadListener listener : listeners) {
                        listener.onSuccess(String.valueOf(model));
                    }
                    return false;
                }
            });
        }
        return builder;
    }

    private static RequestManager requestManager(LoadRequest<?> request) {
        // Glide ties the request to this context's lifecycle, so with an Activity context the
        // loads stop when the activity is destroyed.
        return Glide.with(request.getLoadContext().getContext());
    }

    private ProgressStreamModelLoader loader(LoadRequest<?> request) {
        final List<LoadListener> listeners = request.getProcessors();
        // A new loader per call, carrying the context, a relay of progress to the request's
        // listeners, and the shared key generator.
        return new ProgressStreamModelLoader(request.getLoadContext().getContext(),
                new ProgressStreamModelLoader.ProgressListener() {
                    @Override
                    public void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify) {
                        for (LoadListener listener : listeners) {
                            listener.progress(bytesRead, contentLength, done, isNotModify);
                        }
                    }
                }, mKeyGenerator);
    }

    private static class GlideTransformation extends BitmapTransformation {
        private final Transformation mTransformation;

        GlideTransformation(Context context, Transformation transformation) {
            super(context);
            mTransformation = transformation;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return mTransformation.transform(toTransform, outWidth, outHeight);
        }

        @Override
        public String getId() {
            // Passes on the id Glide uses in cache keys, so two transformations with the same id
            // share cached results.
            return mTransformation.getId();
        }
    }
}
