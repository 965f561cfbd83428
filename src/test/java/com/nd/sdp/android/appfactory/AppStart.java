/*
 * Starts the whole app for a manual look at one screen. A StandInServer serves the default data,
 * and the signed-in user is handed to the org SDK. Then the screen named by -Dscreen opens, its
 * visible texts are printed and a 480 by 800 screenshot is written. The server is stopped in a
 * finally block whatever the screen does.
 */
package com.nd.sdp.android.appfactory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social3.org.Org;
import com.nd.social3.org.OrgException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start command (see README): starts the stand-in server of stubs/ on port -Dstandin.port (8090,
 * the port the shipped host settings name); Robolectric creates the manifest's Application, which
 * starts the framework and the host; then the screen given by -Dscreen (an activity class name, or a cmp://
 * page opened through the host) opens, its texts are printed and a screenshot goes to -Dshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port is 8090 when the standin.port property is unset.
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 8090), StandInServer.DEFAULT_DATA);
        // Sign in: the UC component (not in this app) gives the org SDK the signed-in user on login.
        Thread signIn = new Thread(() -> {
            try {
                Org.getIOrgManager().setBizUid("com.nd.sdp.uc_component", UCManager.getInstance().getCurrentUserId());
            } catch (OrgException e) {
                throw new IllegalStateException(e);
            }
        });
        signIn.start();
        signIn.join();
        try {
            open();
        } finally {
            server.stop();
        }
    }

    private void open() throws Exception {
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.startsWith("cmp://")) {
            Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
            AppFactory.instance().goPage(launcher, screen);
            intent = Shadows.shadowOf(launcher).getNextStartedActivity();
            if (intent == null) {
                System.out.println("No screen opened for " + screen);
                return;
            }
        } else {
            // Any other value is taken as an activity class name within the app's context.
            intent = new Intent().setClassName(AppFactory.instance().getApplicationContext(), screen);
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Sleeps and idles 20 times, about two seconds, so that replies posted to the main thread
        // show before the texts are read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + cls.getName() + " shows:");
        printTexts(root);
        // The decor view is measured and laid out at exactly 480 by 800, the bitmap's size, so the
        // drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("shot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    /**
     * Walks the tree depth-first in child order and prints the non-empty text of every TextView,
     * including subclasses such as buttons and edit fields. An invisible or gone view is skipped
     * together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
