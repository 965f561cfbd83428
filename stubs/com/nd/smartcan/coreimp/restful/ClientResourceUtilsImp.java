package com.nd.smartcan.coreimp.restful;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for the MAF core library's client helper: the user agent "&lt;package&gt;/&lt;version&gt; MAF Android/&lt;release&gt;".
 */
public class ClientResourceUtilsImp implements IClientResourceUtils {
    @Override
    public String getMafUserAgent(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return context.getPackageName() + "/" + version + " MAF Android/" + Build.VERSION.RELEASE;
    }
}
