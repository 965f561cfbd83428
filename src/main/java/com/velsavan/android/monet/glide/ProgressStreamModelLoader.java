/*
 * Loads images for Glide from URL strings over a shared OkHttp client and reports download
 * progress to a per-load listener. getResourceFetcher creates a ProgressDataFetcher whose loadData
 * takes a fresh numeric key, registers the listener under it in the static sScheduler map, and
 * tags the request with that key. ProgressInterceptor reads the tag back and wraps the response
 * body in a ProgressResponseBody, whose reads report running byte counts to sScheduler, which
 * forwards them to the listener for that tag. The listener is removed when a read reports done or
 * when cleanup runs.
 */
package com.velsavan.android.monet.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.MonetLogger;
import com.velsavan.android.monet.core.key.IKeyGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

class ProgressStreamModelLoader implements StreamModelLoader<String> {
    private Context context;
    private IKeyGenerator keyGenerator;
    private ProgressListener listener;

    public ProgressStreamModelLoader(@NonNull Context context, @NonNull ProgressListener listener, @NonNull IKeyGenerator keyGenerator) {
        this.listener = listener;
        // Keeps the application context instead of the caller's, so a short-lived context passed
        // in is not retained by the loader.
        this.context = context.getApplicationContext();
        this.keyGenerator = keyGenerator;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        // Width and height are not used, so the whole resource is downloaded whatever size is
        // requested.
        return new ProgressDataFetcher(context, model, listener, keyGenerator);
    }

    /**
     * Appends one line per header name with all its values as a list, e.g.
     * "\nHEADER:Accept=[image/webp]".
     */
    private static void printHeaders(StringBuilder sb, Headers headers) {
        for (String name : headers.names()) {
            sb.append("\nHEADER:");
            List<String> values = headers.values(name);
            sb.append(name).append("=").append(values.toString());
        }
    }

    public static class ProgressInterceptor implements Interceptor {
        private ProgressScheduler progressListener;

        public ProgressInterceptor(ProgressScheduler progressListener) {
            this.progressListener = progressListener;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            if (MonetLogger.debug()) {
                StringBuilder sb = new StringBuilder();
                sb.append("URL:").append(request.url());
                printHeaders(sb, request.headers());

                MonetLogger.dd(sb.toString());
            }

            // The tag is the key string that loadData set, read before proceeding so the wrapped
            // body can route progress to the listener registered under it.
            Object tag = request.tag();

            // 这里使用chain.proceed(...),发起实际的网络请求
            Response originalResponse = chain.proceed(request);

            if (MonetLogger.debug()) {
                StringBuilder sb = new StringBuilder();
                sb.append("\nRESPONSE:(").append(originalResponse.code()).append(")\n");
                printHeaders(sb, originalResponse.headers());

                MonetLogger.dd(sb.toString());
            }
            MonetLogger.d("Response:[" + originalResponse.code() + "]");

            // With sScheduler, this done call also removes the listener for this tag; the wrapped
            // body built below then sends no callbacks, because its not-modified flag is true.
            if (originalResponse.code() == 304) {
                // 命中缓存(304)时直接通知加载完成
                progressListener.progress(tag, 0, 0, true, true);
            }

            // 然后在拦截器中将拦截到的Response的body进行替换，
            // 从而返回自定的ProgressResponseBody对象并返回
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(tag, originalResponse.body(), originalResponse.code() == 304, progressListener))
                    .build();
        }
    }

    /**
     * Passes content type and length through from the original body and counts bytes as the caller
     * reads them.
     */
    public static class ProgressResponseBody extends ResponseBody {

        private BufferedSource mBufferedSource;          // 输入流
        private ResponseBody mSource;
        private ProgressScheduler mListener;
        private Object mTag;
        private boolean mIsNotModify;

        public ProgressResponseBody(Object tag, ResponseBody responseBody, boolean isNotModify, ProgressScheduler progressListener) {
            this.mListener = progressListener;
            this.mSource = responseBody;
            this.mTag = tag;
            this.mIsNotModify = isNotModify;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public MediaType contentType() {
            return mSource.contentType();
        }

        @Override
        public long contentLength() {
            return mSource.contentLength();     // 获取源始长度
        }

        @Override
        public BufferedSource source() {

            // Built lazily and only once, so repeated source() calls share one buffer and one
            // running byte total.
            if (mBufferedSource == null) {
                // 包装为ProgressSource
                mBufferedSource = Okio.buffer(convert(mSource.source()));
            }

            return mBufferedSource;
        }

        private Source convert(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;       // 统计给调用者的已读取字节数

                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // 调用原read函数
                    long bytesRead = super.read(sink, byteCount);

                    // read()函数返回值会返回具体读取的字节数,返回-1则表示读取完毕
                    // 每读一次将累加值回调给listener(如果有必要的话)
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Reports the running total on every read, and done once a read returns -1;
                    // e.g. reads of 8192, 1808 and then -1 on a 10000-byte body report 8192/10000,
                    // 10000/10000, then 10000/10000 done. contentLength is -1 when the server
                    // gives no length.
                    if (!mIsNotModify && mListener != null) {
                        mListener.progress(mTag, totalBytesRead, mSource.contentLength(), bytesRead == -1, mIsNotModify);
                    }

                    return bytesRead;
                }
            };
        }
    }

    static class ProgressDataFetcher implements DataFetcher<InputStream> {

        private ProgressListener listener;
        private String model;
        private InputStream stream;
        private Call progressCall;
        private IKeyGenerator keyGenerator;
        private Context mContext;
        private volatile boolean isCancelled;
        private String key;

        static volatile OkHttpClient sClient;
        static AtomicLong sAtomicLong = new AtomicLong();

        /**
         * One client is shared by every fetcher and always reports through sScheduler; the
         * volatile field plus the second null check inside the lock let only one thread build it.
         */
        static OkHttpClient getOkClient(Context context){
            if (sClient == null){
                synchronized (ProgressDataFetcher.class) {
                    if (sClient == null) {
                        sClient = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(sScheduler)).build();
                    }
                }
            }
            return sClient;
        }


        /**
         * Keys are "1", "2", … from a process-wide counter, so two loads of the same URL at once
         * still get separate listener entries.
         */
        private static String genKey() {
            long v = sAtomicLong.addAndGet(1);
            return String.valueOf(v);
        }

        /**
         * Routes progress by request key to the listener that loadData registered; a concurrent
         * map is used because fetchers register and remove keys while body reads look them up.
         */
        static ProgressScheduler sScheduler = new ProgressScheduler() {
            Map<String, ProgressListener> mListenerMap = new ConcurrentHashMap<String, ProgressListener>();

            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void put(String key, ProgressListener listener) {
                mListenerMap.put(key, listener);
            }

            @Override
            public void remove(String key) {
                if (mListenerMap.containsKey(key)) {
                    mListenerMap.remove(key);
                }
            }

            @Override
            public void progress(Object key, long bytesRead, long contentLength, boolean done, boolean isNotModify) {
                // Null or non-String tags are ignored; removing on done stops any later read from
                // reaching a finished listener.
                if (key != null && key instanceof String) {
                    ProgressListener listener = mListenerMap.get(key);
                    if (listener != null) {
                        listener.progress(bytesRead, contentLength, done, isNotModify);
                    }

                    if (done) {
                        remove((String) key);
                    }
                }
            }

            // The untagged form inherited from ProgressListener does nothing, since it carries no
            // key to route by.
            @Override
            public void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify) {
            }
        };

        public ProgressDataFetcher(@NonNull Context context, String model, @NonNull ProgressListener listener, IKeyGenerator keyGenerator) {
            this.model = model;
            this.listener = listener;
            this.mContext  = context;
            this.keyGenerator = keyGenerator;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            key = genKey();
            Request request = new Request.Builder()
                    .url(model)
                    .tag(key)
                    .build();
            // Registered before the call starts, so the first body read already finds the
            // listener.
            sScheduler.put(key, listener);

            try {
                progressCall = getOkClient(mContext).newCall(request);
                Response response = progressCall.execute();
                // Cancellation is only seen after execute returns; the response is then closed and
                // null is returned instead of a stream.
                if (isCancelled){
                    response.close();
                    return null;
                }
                // A non-2xx response becomes an IOException, which the catch below passes on to
                // Glide.
                if (response.isSuccessful()) {
                    // Reading this stream goes through ProgressResponseBody, so progress is
                    // reported as Glide decodes the image.
                    stream = response.body().byteStream();
                } else {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            return stream;
        }

        @Override
        public void cleanup() {
            // A failure while closing is swallowed; the call is still cancelled and the key
            // unregistered after it.
            if (stream != null){
                try {
                    stream.close();
                    stream = null;
                } catch (IOException e){
                    // ignore
                    stream = null;
                }
            }
            if (progressCall != null){
                progressCall.cancel();
            }
            sScheduler.remove(key);
        }

        @Override
        public String getId() {
            // The cache id comes from the key generator on the URL, not from the per-load counter
            // key, so repeated loads of one URL map to the same cache entry.
            return keyGenerator.gen(model);
        }

        @Override
        public void cancel() {
            // Only sets the flag that loadData checks once execute returns; a request already in
            // progress is not interrupted here.
            isCancelled = true;
        }
    }

    public interface ProgressListener {
        void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify);
    }

    /**
     * Adds key-tagged routing on top of ProgressListener: put and remove manage the
     * key-to-listener entries, and the tagged progress dispatches to them.
     */
    public interface ProgressScheduler extends ProgressListener {
        void put(String key, ProgressListener listener);

        void remove(String key);

        void progress(Object tag, long bytesRead, long contentLength, boolean done, boolean isNotModify);
    }
}
