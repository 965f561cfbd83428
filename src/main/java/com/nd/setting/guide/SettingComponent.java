/*
 * Component entry point. onInit reads the component properties into the static cache thresholds
 * and into ComponentConfig, then replaces any pending cache-clearing alarm with one that fires
 * after one interval. goPage opens the about screen for the page name aboutUs and only logs a
 * warning for any other name.
 */
package com.nd.setting.guide;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.setting.module.cache.ClearCacheManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentConfigBean;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.util.concurrent.TimeUnit;

/**
 * 设置组件：读取组件属性，安排自动清理缓存的闹钟，打开关于页面
 */
public class SettingComponent extends ComponentBase {
    private static final String TAG = "SettingComponent";

    /**
     * Defaults are 100 MiB (104857600 bytes) and one day (86400000 ms); onInit passes the current
     * value as the fallback, so a missing property keeps the default. They are static so they can
     * be read without an instance.
     */
    private static long mMaxClearCacheTriggerValue = 100L * 1024 * 1024;
    private static long mClearCacheTimeInterval = TimeUnit.DAYS.toMillis(1);

    public SettingComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 缓存超过这个字节数时自动清理
     */
    public static long getmMaxClearCacheTriggerValue() {
        return mMaxClearCacheTriggerValue;
    }

    /**
     * 两次自动清理检查之间的毫秒数
     */
    public static long getClearCacheTimeInterval() {
        return mClearCacheTimeInterval;
    }

    @Override
    public void onInit() {
        ComponentConfigBean config = getComponentConfigBean();
        mMaxClearCacheTriggerValue = config.getPropertyLong("max_clear_cache_trigger_value", mMaxClearCacheTriggerValue);
        mClearCacheTimeInterval = config.getPropertyLong("clear_cache_time_interval", mClearCacheTimeInterval);
        // Missing string properties stay null; missing drawable names become 0.
        ComponentConfig.INSTANCE.setAbout(config.getProperty("about_us_text", null),
                config.getProperty("about_us_copyright", null),
                config.getProperty("about_us_copyright_en", null),
                drawable(config.getProperty("about_us_logo", null)),
                drawable(config.getProperty("about_download_img", null)),
                config.getProperty("about_us_comment_url", null),
                config.getProperty("about_us_usage_url", null));

        // Cancelling first clears any alarm left from an earlier start before the new one is set.
        ClearCacheManager.cancelClearCacheAlarm(getContext());
        ClearCacheManager.setClearCacheAlarm(getContext(), System.currentTimeMillis() + mClearCacheTimeInterval,
                mClearCacheTimeInterval);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if ("aboutUs".equals(pageUri.getPageName())) {
            context.startActivity(new Intent(context, SettingAboutActivity.class));
        } else {
            Log.w(TAG, "no such page: " + pageUri.getPageUrl());
        }
    }

    private int drawable(String name) {
        // Looks a drawable up by name in the app package; getIdentifier returns 0 when no such
        // resource exists, and a null name also gives 0.
        return name == null ? 0 : getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }
}
