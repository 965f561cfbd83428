package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the app-factory host's web view helper: opens the URL with a VIEW intent.
 */
public final class AfWebViewUtils {
    private AfWebViewUtils() {
    }

    public static void startAfWebView(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
