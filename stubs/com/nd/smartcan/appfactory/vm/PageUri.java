package com.nd.smartcan.appfactory.vm;

import android.net.Uri;

/**
 * Stand-in for the app-factory host's page address, cmp://&lt;component id&gt;/&lt;page&gt;?&lt;query&gt;.
 */
public class PageUri {
    private final Uri mUri;

    public PageUri(String pageUrl) {
        mUri = Uri.parse(pageUrl);
    }

    public String getPluginId() {
        return mUri.getHost();
    }

    public String getPageName() {
        String path = mUri.getPath();
        return path == null ? "" : path.replaceFirst("^/", "");
    }

    public String getPageUrl() {
        return mUri.toString();
    }
}
