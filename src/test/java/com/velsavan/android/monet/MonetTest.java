/*
 * Tests image loading through RequestBuilder against a loopback HttpServer. The server serves a
 * red PNG for paths starting with /red, a green one for /green, 304 with no body for /nm.png and
 * 404 otherwise. Loads go into an ImageView, into any object through a registered
 * LoadTargetAdapter or a Glide target, synchronously via get and downloadOnly, and via the
 * download Observable. Results come back through the Recorder listener and view drawables. waitFor
 * polls while idling the main looper, so callbacks posted to the main thread run.
 */
package com.velsavan.android.monet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sun.net.httpserver.HttpServer;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadListener;
import com.velsavan.android.monet.core.WorkerManager;
import com.velsavan.android.monet.core.target.LoadTargetAdapter;
import com.velsavan.android.monet.core.transformation.Transformation;
import com.nd.sdp.android.appfactory.R;
import com.velsavan.android.monet.wrapper.RequestBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import rx.observers.TestSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Native graphics mode gives real bitmap encoding, decoding and pixel reads, which the PNG bytes
 * and every pixel assertion rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonetTest {
    private HttpServer mServer;
    private String mBase;
    private byte[] mRed;
    private Activity mActivity;

    /**
     * Records one long[4] per progress call: {bytesRead, contentLength, done as 1 or 0,
     * notModified as 1 or 0}. success and failed are volatile because a load thread writes them
     * while the test thread polls ended().
     */
    static class Recorder implements LoadListener {
        final List<long[]> progress = new ArrayList<>();
        volatile String success;
        volatile String failed;

        @Override
        public synchronized void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify) {
            progress.add(new long[]{bytesRead, contentLength, done ? 1 : 0, isNotModify ? 1 : 0});
        }

        @Override
        public void onSuccess(String url) {
            success = url;
        }

        @Override
        public void onFailed(String url, Exception e) {
            failed = url;
        }

        boolean ended() {
            return success != null || failed != null;
        }
    }

    /**
     * A plain object that is not a load target itself; the adapter registered in the second test
     * maps it to its ImageView.
     */
    static class Holder {
        ImageView imageView;
    }

    /**
     * A 40x30 bitmap filled with one color, encoded losslessly as PNG, so its center pixel (20,
     * 15) keeps that exact color.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Before
    public void setUp() throws Exception {
        mRed = png(Color.RED);
        final byte[] green = png(Color.GREEN);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.startsWith("/red") ? mRed : path.startsWith("/green") ? green : new byte[0];
            // /nm.png matches neither prefix, so it has an empty body but still gets 304; any
            // other empty body gives 404.
            int status = path.equals("/nm.png") ? 304 : body.length == 0 ? 404 : 200;
            // A length of -1 tells HttpServer that no body follows, as for the 304 and 404
            // replies; writing the empty array afterwards sends nothing.
            exchange.sendResponseHeaders(status, status == 304 ? -1 : body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        mBase = "http://localhost:" + mServer.getAddress().getPort();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /**
     * Each call replaces the activity's content with a fresh 40x30 ImageView, the same size as the
     * served PNGs.
     */
    private ImageView imageView() {
        ImageView view = new ImageView(mActivity);
        FrameLayout parent = new FrameLayout(mActivity);
        parent.addView(view, new ViewGroup.LayoutParams(40, 30));
        mActivity.setContentView(parent);
        return view;
    }

    /**
     * Checks up to 750 times, 20 ms apart (about 15 seconds), idling the main looper each time.
     * The final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    /**
     * Waits through waitFor rather than blocking on future.get, so the main looper keeps idling
     * while the call runs. future.get then returns the result or throws ExecutionException.
     */
    private static <T> T offMainThread(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Future<T> future = executor.submit(call);
        waitFor(future::isDone);
        executor.shutdown();
        return future.get();
    }

    /**
     * Assumes a BitmapDrawable. For a 40x30 bitmap it reads (20, 15), the exact pixel the test
     * transformation paints blue.
     */
    private static int centerPixel(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void intoImageViewShowsTheImageWithProgressAndTheErrorImageOnFailure() throws Exception {
        final ImageView view = imageView();
        final Recorder recorder = new Recorder();
        new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/red.png").listener(recorder).cacheSource()
                .transformation(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
                        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
                        // Paints (20, 15), the point centerPixel reads on a 40x30 bitmap, so a
                        // blue result there proves the transformed copy was displayed.
                        copy.setPixel(20, 15, Color.BLUE);
                        return copy;
                    }

                    @Override
                    public String getId() {
                        return "dot";
                    }
                }).into(view);
        waitFor(recorder::ended);
        assertEquals(mBase + "/red.png", recorder.success);
        assertEquals(Color.BLUE, centerPixel(view.getDrawable()));
        // The last progress event has bytesRead and contentLength both equal to the PNG size, done
        // set and notModified clear.
        long[] last = recorder.progress.get(recorder.progress.size() - 1);
        assertArrayEquals(new long[]{mRed.length, mRed.length, 1, 0}, last);

        final ImageView failing = imageView();
        final ColorDrawable error = new ColorDrawable(Color.GRAY);
        final Recorder missing = new Recorder();
        new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/missing.png").error(error).listener(missing)
                .into(failing);
        waitFor(missing::ended);
        // Waited on separately, because the error drawable may be set after the listener has
        // reported the failure.
        waitFor(() -> failing.getDrawable() == error);
        assertNull(missing.success);
    }

    @Test
    public void intoObjectUsesItsAdapterElseTheObjectAsTarget() throws Exception {
        // Registered on the shared WorkerManager instance, so from here on any Holder passed to
        // into(Object) loads into its imageView.
        WorkerManager.getInstance().getLoadTargetAdapterManager().register(Holder.class, new LoadTargetAdapter<Holder>() {
            @Override
            public Object adapt(Holder holder) {
                return holder.imageView;
            }
        });
        final Holder holder = new Holder();
        holder.imageView = imageView();
        // The cast selects the into(Object) overload, so the adapter lookup is used.
        new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/green.png").into((Object) holder);
        waitFor(() -> holder.imageView.getDrawable() != null);
        assertEquals(Color.GREEN, centerPixel(holder.imageView.getDrawable()));

        final Bitmap[] received = new Bitmap[1];
        // No adapter is registered for this type, so the SimpleTarget itself must receive the
        // bitmap.
        new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/red.png").into((Object) new SimpleTarget<Bitmap>(10, 10) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                received[0] = resource;
            }
        });
        waitFor(() -> received[0] != null);
    }

    @Test
    public void getDownloadOnlyAndDownloadFetchTheImage() throws Exception {
        final RequestBuilder builder = new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/red.png");
        // The 40x30 source comes back resized to exactly 30x20; its center (15, 10) is still red.
        Bitmap bitmap = offMainThread(() -> builder.get(30, 20));
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(15, 10));

        // The downloaded file holds the served bytes unchanged, not a re-encoded image.
        File file = offMainThread(builder::downloadOnly);
        assertArrayEquals(mRed, Files.readAllBytes(file.toPath()));
        File observed = offMainThread(() -> builder.download().toBlocking().single());
        assertArrayEquals(mRed, Files.readAllBytes(observed.toPath()));

        Recorder recorder = new Recorder();
        final RequestBuilder missing = new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/missing.png").listener(recorder);
        final TestSubscriber<File> subscriber = new TestSubscriber<>();
        // Only the subscribe call runs off the main thread. The failure must reach the subscriber
        // as exactly one error with no values, and the listener must report the URL as failed.
        offMainThread(() -> missing.download().subscribe(subscriber));
        subscriber.assertNoValues();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertEquals(mBase + "/missing.png", recorder.failed);
    }

    @Test
    public void drawableShowsTheResourceImage() throws Exception {
        final ImageView view = imageView();
        new RequestBuilder(new LoadContext(mActivity)).drawable(R.drawable.setting_language_icon_en).into(view);
        waitFor(() -> view.getDrawable() != null);
        Bitmap source = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.setting_language_icon_en);
        // The displayed image is compared with the same resource decoded directly by
        // BitmapFactory.
        assertEquals(source.getPixel(24, 24), centerPixel(view.getDrawable()));
    }

    @Test
    public void notModifiedReportsDoneAtOnceAndGivesNoImage() throws Exception {
        Recorder recorder = new Recorder();
        final RequestBuilder builder = new RequestBuilder(new LoadContext(mActivity)).url(mBase + "/nm.png").listener(recorder);
        // downloadOnly fails on a 304, and offMainThread's future.get wraps that failure in
        // ExecutionException.
        try {
            offMainThread(builder::downloadOnly);
            fail();
        } catch (ExecutionException expected) {
        }
        // The first progress event is {0, 0, 1, 1}: done at once with notModified set and nothing
        // read.
        assertArrayEquals(new long[]{0, 0, 1, 1}, recorder.progress.get(0));
        assertEquals(mBase + "/nm.png", recorder.failed);
    }
}
