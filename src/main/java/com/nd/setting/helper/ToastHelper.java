/*
 * Shows a short toast through the AppFactory application context, so callers need no Activity;
 * Toast must be shown from a thread with a Looper, normally the main thread.
 */
package com.nd.setting.helper;

import android.widget.Toast;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 在应用上下文上显示 Toast
 */
public final class ToastHelper {
    private ToastHelper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void showToast(String message) {
        Toast.makeText(AppFactory.instance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
