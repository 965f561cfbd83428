/*
 * Reads the app's label and version name from the PackageManager.
 */
package com.sdp.nd.social.settingui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 应用名称与版本
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static String getAppName() {
        Context context = AppFactory.instance().getApplicationContext();
        // Uses the AppFactory application context, so callers pass no context.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * @return 版本名称，取不到时为 null
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the package is not found; callers must handle null.
            return null;
        }
    }
}
